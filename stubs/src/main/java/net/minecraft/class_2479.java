// Stand-in for Minecraft 1.16.5 (NbtByteArray): a byte array NBT value.
package net.minecraft;

public class class_2479 implements class_2520
{
	public final byte[] value;

	public class_2479(byte[] value)
	{
		this.value = value;
	}

	public class_2520 method_10707()
	{
		return new class_2479(value.clone());
	}

	public String toString()
	{
		StringBuilder s = new StringBuilder("[B;");
		for (int i = 0; i < value.length; i++)
			s.append(i > 0 ? "," : "").append(value[i]).append('B');
		return s.append(']').toString();
	}
}
