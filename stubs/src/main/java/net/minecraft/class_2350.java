// Stand-in for Minecraft 1.16.5 (Direction): the six directions.
package net.minecraft;

public enum class_2350 implements class_3542
{
	field_11033(-1, 0, -1, 0), field_11036(-1, 0, 1, 0), field_11043(2, 0, 0, -1), field_11035(0, 0, 0, 1), field_11039(1, -1, 0, 0), field_11034(3, 1, 0, 0);

	private static final String[] NAMES = { "down", "up", "north", "south", "west", "east" };
	private final int horizontal;
	private final int x;
	private final int y;
	private final int z;

	class_2350(int horizontal, int x, int y, int z)
	{
		this.horizontal = horizontal;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static class_2350 method_10139(int horizontal)
	{
		// In this stub -1 gives east, while Minecraft takes the absolute remainder, which gives
		// west.
		return new class_2350[] { field_11035, field_11039, field_11043, field_11034 }[horizontal & 3];
	}

	public static class_2350 method_10150(double yaw)
	{
		return method_10139((int) Math.floor(yaw / 90.0 + 0.5));
	}

	public int method_10161()
	{
		return horizontal;
	}

	public float method_10144()
	{
		return (horizontal & 3) * 90;
	}

	public class_2350 method_10153()
	{
		return values()[ordinal() ^ 1];
	}

	/**
	 * In this stub up and down give south, while Minecraft throws IllegalStateException.
	 */
	public class_2350 method_10170()
	{
		return method_10139(horizontal + 1);
	}

	public class_2350 method_10160()
	{
		return method_10139(horizontal + 3);
	}

	public int method_10148()
	{
		return x;
	}

	public int method_10164()
	{
		return y;
	}

	public int method_10165()
	{
		return z;
	}

	public String method_15434()
	{
		return NAMES[ordinal()];
	}

	public String toString()
	{
		return method_15434();
	}
}
