// Stand-in for RenderSystem (Minecraft 1.16.5): the render state calls the mod makes; nothing is drawn, so each does nothing.
package com.mojang.blaze3d.systems;

public class RenderSystem
{
	public static void color4f(float red, float green, float blue, float alpha)
	{
	}

	public static void enableBlend()
	{
	}

	public static void disableBlend()
	{
	}

	public static void defaultBlendFunc()
	{
	}
}
