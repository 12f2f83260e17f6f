// Stand-in for Minecraft 1.16.5 (ItemColorProvider): an item stack's tint colour.
package net.minecraft;

public interface class_326
{
	int getColor(class_1799 stack, int tintIndex);
}
