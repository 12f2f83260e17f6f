// Stand-in for Minecraft 1.16.5 (BlockRenderType): how a block is drawn.
package net.minecraft;

public enum class_2464
{
	field_11456, field_11458
}
