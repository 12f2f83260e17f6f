// Stand-in for Minecraft 1.16.5 (LootContextParameters): the loot context keys of block drops.
package net.minecraft;

public class class_181
{
	public static final class_169<class_2680> field_1224 = new class_169<>(new class_2960("block_state"));
	public static final class_169<class_2586> field_1228 = new class_169<>(new class_2960("block_entity"));
}
