// Stand-in for Minecraft 1.16.5 (StringIdentifiable): a value with a string name.
package net.minecraft;

public interface class_3542
{
	String method_15434();
}
