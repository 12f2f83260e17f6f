// Stand-in for Fabric API (fabric-rendering-v1 BlockEntityRendererRegistry): renderer factories by block entity type; get makes the renderer once.
package net.fabricmc.fabric.api.client.rendereregistry.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_824;
import net.minecraft.class_827;

public final class BlockEntityRendererRegistry
{
	public static final BlockEntityRendererRegistry INSTANCE = new BlockEntityRendererRegistry();
	private final Map<class_2591<?>, Function<class_824, ? extends class_827<?>>> factories = new HashMap<>();
	private final Map<class_2591<?>, class_827<?>> renderers = new HashMap<>();

	public <E extends class_2586> void register(class_2591<E> type, Function<class_824, class_827<E>> factory)
	{
		factories.put(type, factory);
		renderers.remove(type);
	}

	// Stand-in: the renderer the dispatcher would use for the type; null without a factory.
	@SuppressWarnings("unchecked")
	public <E extends class_2586> class_827<E> get(class_2591<E> type)
	{
		if (!renderers.containsKey(type) && factories.containsKey(type))
			renderers.put(type, factories.get(type).apply(class_824.field_4346));
		return (class_827<E>) renderers.get(type);
	}
}
