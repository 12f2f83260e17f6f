// Stand-in for Minecraft 1.16.5 (ItemColors): colour providers by item, then those registered with Fabric; -1 (no tint) without one.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;

public class class_325
{
	private final Map<class_1792, class_326> providers = new HashMap<>();

	public int method_1704(class_1799 stack, int tintIndex)
	{
		class_326 provider = providers.getOrDefault(stack.method_7909(), ColorProviderRegistry.ITEM.get(stack.method_7909()));
		return provider == null ? -1 : provider.getColor(stack, tintIndex);
	}

	public void method_1708(class_326 provider, class_1935... items)
	{
		for (class_1935 item : items)
			providers.put(item.method_8389(), provider);
	}
}
