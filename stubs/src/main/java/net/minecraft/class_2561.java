// Stand-in for Minecraft 1.16.5 (Text): chat text; getString gives the resolved string.
package net.minecraft;

public interface class_2561
{
	String getString();
}
