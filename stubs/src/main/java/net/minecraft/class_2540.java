// Stand-in for Minecraft 1.16.5 (PacketByteBuf): a plain byte buffer (no netty); BlockPos as three ints.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class class_2540
{
	private byte[] data = new byte[32];
	private int writerIndex;
	private int readerIndex;

	public class_2540 writeByte(int value)
	{
		if (writerIndex == data.length) data = Arrays.copyOf(data, data.length * 2 + 1);
		data[writerIndex++] = (byte) value;
		return this;
	}

	public byte readByte()
	{
		if (readerIndex >= writerIndex) throw new IndexOutOfBoundsException("No more bytes in the buffer");
		return data[readerIndex++];
	}

	public class_2540 writeBoolean(boolean value)
	{
		return writeByte(value ? 1 : 0);
	}

	public boolean readBoolean()
	{
		return readByte() != 0;
	}

	public class_2540 writeInt(int value)
	{
		for (int shift = 24; shift >= 0; shift -= 8)
			writeByte(value >> shift);
		return this;
	}

	public int readInt()
	{
		int value = 0;
		for (int i = 0; i < 4; i++)
			value = value << 8 | readByte() & 255;
		return value;
	}

	public class_2540 method_10804(int value)
	{
		while ((value & -128) != 0)
		{
			writeByte(value & 127 | 128);
			value >>>= 7;
		}
		return writeByte(value);
	}

	/**
	 * This stub has no length check, while Minecraft throws "VarInt too big" past five bytes.
	 */
	public int method_10816()
	{
		int value = 0;
		for (int shift = 0;; shift += 7)
		{
			byte b = readByte();
			value |= (b & 127) << shift;
			if ((b & 128) == 0) return value;
		}
	}

	public class_2540 method_10807(class_2338 pos)
	{
		return writeInt(pos.method_10263()).writeInt(pos.method_10264()).writeInt(pos.method_10260());
	}

	public class_2338 method_10811()
	{
		return new class_2338(readInt(), readInt(), readInt());
	}

	public class_2540 method_10813(byte[] bytes)
	{
		method_10804(bytes.length);
		for (byte b : bytes)
			writeByte(b);
		return this;
	}

	public byte[] method_10795()
	{
		byte[] bytes = new byte[method_10816()];
		for (int i = 0; i < bytes.length; i++)
			bytes[i] = readByte();
		return bytes;
	}

	public class_2540 method_10814(String string)
	{
		return method_10813(string.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * This stub has no length limit, while Minecraft caps strings at 32767 characters and throws
	 * DecoderException beyond that.
	 */
	public String method_19772()
	{
		return new String(method_10795(), StandardCharsets.UTF_8);
	}
}
