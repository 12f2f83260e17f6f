// Stand-in for Minecraft 1.16.5 (LadderBlock): a ladder facing away from the wall it is placed on (not waterloggable here).
package net.minecraft;

public class class_2399 extends class_2248
{
	public static final class_2753 field_11253 = class_2383.field_11177;

	public class_2399(class_4970.class_2251 settings)
	{
		super(settings);
		method_9590(method_9564().method_11657(field_11253, class_2350.field_11043));
	}

	public class_2680 method_9605(class_1750 context)
	{
		class_2350 side = context.method_8038();
		return side.method_10161() < 0 ? method_9564() : method_9564().method_11657(field_11253, side);
	}
}
