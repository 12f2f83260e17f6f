// Stand-in for Minecraft 1.16.5 (NbtElement): a value in an NBT tree.
package net.minecraft;

public interface class_2520
{
	class_2520 method_10707();
}
