// Stand-in for Fabric API (fabric-screen-handler-api-v1 ScreenRegistry): screen factories by screen handler type; open shows the screen when the server opens a handler.
package net.fabricmc.fabric.api.client.screenhandler.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3917;
import net.minecraft.class_437;

public final class ScreenRegistry
{
	private static final Map<class_3917<?>, Factory<?, ?>> FACTORIES = new HashMap<>();

	public static <H extends class_1703, S extends class_437> void register(class_3917<? extends H> type, Factory<H, S> factory)
	{
		FACTORIES.put(type, factory);
	}

	// Stand-in for the open-screen packet: the client screen shares the server's handler.
	@SuppressWarnings("unchecked")
	public static void open(class_3917<?> type, class_1703 handler, class_1661 inventory, class_2561 title)
	{
		Factory<class_1703, ?> factory = (Factory<class_1703, ?>) FACTORIES.get(type);
		if (factory != null && class_310.method_1551() != null)
			class_310.method_1551().method_1507(factory.create(handler, inventory, title));
	}

	@FunctionalInterface
	public interface Factory<H extends class_1703, S extends class_437>
	{
		S create(H handler, class_1661 inventory, class_2561 title);
	}
}
