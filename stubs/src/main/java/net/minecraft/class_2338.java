// Stand-in for Minecraft 1.16.5 (BlockPos): an immutable block position (Vec3i's getters folded in).
package net.minecraft;

public class class_2338
{
	public static final class_2338 field_10980 = new class_2338(0, 0, 0);
	private final int x;
	private final int y;
	private final int z;

	public class_2338(int x, int y, int z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int method_10263()
	{
		return x;
	}

	public int method_10264()
	{
		return y;
	}

	public int method_10260()
	{
		return z;
	}

	public class_2338 method_10069(int dx, int dy, int dz)
	{
		// This stub gives a new position even for a zero offset, where Minecraft returns the same
		// position.
		return new class_2338(x + dx, y + dy, z + dz);
	}

	public class_2338 method_10093(class_2350 direction)
	{
		return method_10069(direction.method_10148(), direction.method_10164(), direction.method_10165());
	}

	public class_2338 method_10084()
	{
		return method_10069(0, 1, 0);
	}

	public class_2338 method_10074()
	{
		return method_10069(0, -1, 0);
	}

	public boolean equals(Object o)
	{
		return o instanceof class_2338 && ((class_2338) o).x == x && ((class_2338) o).y == y && ((class_2338) o).z == z;
	}

	public int hashCode()
	{
		return (y + z * 31) * 31 + x;
	}

	public String toString()
	{
		return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}";
	}
}
