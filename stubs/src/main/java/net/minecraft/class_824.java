// Stand-in for Minecraft 1.16.5 (BlockEntityRenderDispatcher): the dispatcher handed to block entity renderers when they are made.
package net.minecraft;

public class class_824
{
	public static final class_824 field_4346 = new class_824();

	private class_824()
	{
	}
}
