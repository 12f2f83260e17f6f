// Stand-in for Minecraft 1.16.5 (BlockRenderView): a block view that renders and tints; the world is one.
package net.minecraft;

public interface class_1920 extends class_1922
{
}
