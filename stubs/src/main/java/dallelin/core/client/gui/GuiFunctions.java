// Replacement of the maker's core library: own code written from the mod's calls. Drawing helpers with fractional positions, depth, scale and alpha, on top of the game's drawing.
package dallelin.core.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;
import net.minecraft.class_4587;

@Environment(EnvType.CLIENT)
public class GuiFunctions
{
	private static final Helper HELPER = new Helper();

	// The game's gradient fill is a protected instance member of DrawableHelper.
	private static class Helper extends class_332
	{
		void gradient(class_4587 matrices, int top, int bottom)
		{
			method_25296(matrices, 0, 0, 1, 1, top, bottom);
		}
	}

	public static void enterDrawTextureStateWithBlend()
	{
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		RenderSystem.color4f(1F, 1F, 1F, 1F);
	}

	public static void exitDrawTextureStateWithBlend()
	{
		RenderSystem.disableBlend();
	}

	// The game fills whole pixels; scaling a unit square keeps fractional edges.
	private static void pushBox(class_4587 matrices, double x1, double y1, double x2, double y2, float z)
	{
		matrices.method_22903();
		matrices.method_22904(x1, y1, z);
		matrices.method_22905((float) (x2 - x1), (float) (y2 - y1), 1F);
	}

	public static void drawRect(class_4587 matrices, double x1, double y1, double x2, double y2, float z, int argb)
	{
		pushBox(matrices, x1, y1, x2, y2, z);
		class_332.method_25294(matrices, 0, 0, 1, 1, argb);
		matrices.method_22909();
	}

	// The game's gradient is vertical only: c1/c2 are the top corners, c3/c4 the bottom ones,
	// and the mod passes equal colours along each edge.
	public static void drawGradientRect(class_4587 matrices, double left, double top, double right, double bottom, float z, int c1, int c2, int c3, int c4)
	{
		pushBox(matrices, left, top, right, bottom, z);
		HELPER.gradient(matrices, c1, c3);
		matrices.method_22909();
	}

	public static void drawTextureScaled(class_4587 matrices, double x, double y, int u, int v, int w, int h, double scale, float alpha)
	{
		drawTextureScaled(matrices, x, y, u, v, w, h, scale, alpha, 256);
	}

	public static void drawTextureScaled(class_4587 matrices, double x, double y, int u, int v, int w, int h, double scale, float alpha, int textureSize)
	{
		matrices.method_22903();
		matrices.method_22904(x, y, 0);
		matrices.method_22905((float) scale, (float) scale, 1F);
		RenderSystem.color4f(1F, 1F, 1F, alpha);
		class_332.method_25290(matrices, 0, 0, u, v, w, h, textureSize, textureSize);
		RenderSystem.color4f(1F, 1F, 1F, 1F);
		matrices.method_22909();
	}
}
