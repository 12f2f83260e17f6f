// Stand-in for Minecraft 1.16.5 (BlockColors): colour providers by block, then those registered with Fabric; -1 (no tint) without one.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;

public class class_324
{
	private final Map<class_2248, class_322> providers = new HashMap<>();

	public int method_1697(class_2680 state, class_1920 world, class_2338 pos, int tintIndex)
	{
		class_322 provider = providers.getOrDefault(state.method_26204(), ColorProviderRegistry.BLOCK.get(state.method_26204()));
		return provider == null ? -1 : provider.getColor(state, world, pos, tintIndex);
	}

	public void method_1690(class_322 provider, class_2248... blocks)
	{
		for (class_2248 block : blocks)
			providers.put(block, provider);
	}
}
