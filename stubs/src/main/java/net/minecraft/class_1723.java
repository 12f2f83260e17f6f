// Stand-in for Minecraft 1.16.5 (PlayerScreenHandler): only the block atlas id; the player's screen handler itself isn't used.
package net.minecraft;

public class class_1723
{
	public static final class_2960 field_21668 = new class_2960("textures/atlas/blocks.png");
}
