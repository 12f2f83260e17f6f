// Replacement of the maker's core library: own code written from the mod's calls. The layer being rendered, so models can answer per layer.
package dallelin.core.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_2680;
import net.minecraft.class_4696;

@Environment(EnvType.CLIENT)
public class RenderHooks
{
	private static class_1921 activeLayer = class_1921.method_23577();

	public static class_1921 getActiveLayer()
	{
		return activeLayer;
	}

	public static void setActiveLayer(class_1921 layer)
	{
		activeLayer = layer;
	}

	public static boolean canRenderInLayer(class_2680 state, class_1921 layer)
	{
		return class_4696.method_23679(state) == layer;
	}
}
