// Stand-in for Fabric API (fabric-rendering-v1 ColorProviderRegistry): item and block colour providers, asked by the game's colour tables.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_1935;
import net.minecraft.class_2248;
import net.minecraft.class_322;
import net.minecraft.class_326;

/**
 * A final class with a private constructor here, while Fabric declares ColorProviderRegistry as an
 * interface.
 */
public final class ColorProviderRegistry<T, P>
{
	public static final ColorProviderRegistry<class_1935, class_326> ITEM = new ColorProviderRegistry<>(class_1935::method_8389);
	public static final ColorProviderRegistry<class_2248, class_322> BLOCK = new ColorProviderRegistry<>(block -> block);
	private final Map<Object, P> providers = new HashMap<>();
	private final Function<T, Object> key;

	private ColorProviderRegistry(Function<T, Object> key)
	{
		this.key = key;
	}

	@SafeVarargs
	public final void register(P provider, T... objects)
	{
		for (T object : objects)
			providers.put(key.apply(object), provider);
	}

	public P get(T object)
	{
		return providers.get(key.apply(object));
	}
}
