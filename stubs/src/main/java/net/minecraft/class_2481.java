// Stand-in for Minecraft 1.16.5 (NbtByte): a byte (and boolean) NBT value.
package net.minecraft;

public class class_2481 implements class_2520
{
	public final byte value;

	public class_2481(byte value)
	{
		this.value = value;
	}

	public class_2520 method_10707()
	{
		return this;
	}

	public String toString()
	{
		return value + "b";
	}
}
