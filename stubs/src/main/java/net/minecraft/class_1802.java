// Stand-in for Minecraft 1.16.5 (Items): the vanilla items the mod and the example use.
package net.minecraft;

public class class_1802
{
	// The game's AirBlockItem is a plain item, not a block item.
	public static final class_1792 field_8162 = register(class_2246.field_10124, new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8118 = block(class_2246.field_10161, class_1761.field_7931);
	public static final class_1792 field_8280 = block(class_2246.field_10033, class_1761.field_7931);
	public static final class_1792 field_8772 = block(class_2246.field_10083, class_1761.field_7928);
	public static final class_1792 field_8539 = register(class_2246.field_10154, new class_1746(class_2246.field_10154, new class_1792.class_1793().method_7889(16).method_7892(class_1761.field_7928)));

	private static class_1792 block(class_2248 block, class_1761 group)
	{
		return register(block, new class_1747(block, new class_1792.class_1793().method_7892(group)));
	}

	private static class_1792 register(class_2248 block, class_1792 item)
	{
		return class_2378.method_10230(class_2378.field_11142, class_2378.field_11146.method_10221(block), item);
	}
}
