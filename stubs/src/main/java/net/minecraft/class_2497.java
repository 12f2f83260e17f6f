// Stand-in for Minecraft 1.16.5 (NbtInt): an int NBT value.
package net.minecraft;

public class class_2497 implements class_2520
{
	public final int value;

	public class_2497(int value)
	{
		this.value = value;
	}

	public class_2520 method_10707()
	{
		return this;
	}

	public String toString()
	{
		return String.valueOf(value);
	}
}
