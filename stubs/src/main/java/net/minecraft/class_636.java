// Stand-in for Minecraft 1.16.5 (ClientPlayerInteractionManager): a screen button click reaches the server's screen handler directly.
package net.minecraft;

public class class_636
{
	public void method_2900(int syncId, int buttonId)
	{
		class_746 player = class_310.method_1551().field_1724;
		if (player.field_7512 != null && player.field_7512.field_7763 == syncId)
			player.field_7512.method_7604(player, buttonId);
	}
}
