// Stand-in for Minecraft 1.16.5 (TextRenderer): every character is 6 pixels wide; drawing does nothing.
package net.minecraft;

public class class_327
{
	public int method_1727(String text)
	{
		return 6 * text.length();
	}
}
