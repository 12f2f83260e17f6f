// Stand-in for Minecraft 1.16.5 (LiteralText): a plain string.
package net.minecraft;

public class class_2585 extends class_5250
{
	public static final class_2561 field_24366 = new class_2585("");
	private final String field_11862;

	public class_2585(String string)
	{
		field_11862 = string;
	}

	public String method_10851()
	{
		return field_11862;
	}
}
