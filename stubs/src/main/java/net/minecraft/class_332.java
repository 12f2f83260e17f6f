// Stand-in for Minecraft 1.16.5 (DrawableHelper): the drawing calls the mod and its helpers make; nothing is drawn.
package net.minecraft;

public abstract class class_332
{
	public static void method_25294(class_4587 matrices, int x1, int y1, int x2, int y2, int color)
	{
	}

	public static void method_25300(class_4587 matrices, class_327 textRenderer, String text, int centerX, int y, int color)
	{
	}

	public static void method_25290(class_4587 matrices, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight)
	{
	}

	protected void method_25296(class_4587 matrices, int x1, int y1, int x2, int y2, int colorStart, int colorEnd)
	{
	}

	public void method_25302(class_4587 matrices, int x, int y, int u, int v, int width, int height)
	{
	}
}
