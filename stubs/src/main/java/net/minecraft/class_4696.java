// Stand-in for Minecraft 1.16.5 (RenderLayers): glass renders cutout, every other block solid.
package net.minecraft;

public class class_4696
{
	public static class_1921 method_23679(class_2680 state)
	{
		return state.method_26204() == class_2246.field_10033 ? class_1921.method_23581() : class_1921.method_23577();
	}
}
