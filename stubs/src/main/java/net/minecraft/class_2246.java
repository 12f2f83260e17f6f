// Stand-in for Minecraft 1.16.5 (Blocks): the vanilla blocks the mod and the example use.
package net.minecraft;

public class class_2246
{
	public static final class_2248 field_10124 = register("air", new class_2248(null));
	public static final class_2248 field_10161 = register("oak_planks", new class_2248(null));
	public static final class_2248 field_10033 = register("glass", new class_2248(null));
	public static final class_2248 field_10083 = register("loom", new class_2406(null));
	public static final class_2248 field_10154 = register("white_banner", new class_2215(class_1767.field_7952, null));
	// Items and block entity types follow once every block exists.
	private static final Object[] VANILLA = { class_1802.field_8162, class_2591.field_11905 };

	private static class_2248 register(String id, class_2248 block)
	{
		return class_2378.method_10230(class_2378.field_11146, new class_2960(id), block);
	}
}
