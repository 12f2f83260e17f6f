// Stand-in for Minecraft 1.16.5 (NativeImage): an image's ABGR pixels, kept in an array.
package net.minecraft;

public class class_1011 implements AutoCloseable
{
	private final int field_4991;
	private final int field_4989;
	private final int[] pixels;

	public class_1011(int width, int height, boolean useStb)
	{
		field_4991 = width;
		field_4989 = height;
		pixels = new int[width * height];
	}

	public int method_4307()
	{
		return field_4991;
	}

	public int method_4323()
	{
		return field_4989;
	}

	public void method_4305(int x, int y, int color)
	{
		pixels[x + y * field_4991] = color;
	}

	public int method_4315(int x, int y)
	{
		return pixels[x + y * field_4991];
	}

	/**
	 * Does nothing, while the game's image frees its native pixel memory on close.
	 */
	@Override
	public void close()
	{
	}
}
