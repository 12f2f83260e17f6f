// Stand-in for Fabric API (fabric-object-builder-api-v1 FabricModelPredicateProviderRegistry): adds an item model predicate.
package net.fabricmc.fabric.api.object.builder.v1.client.model;

import net.minecraft.class_1792;
import net.minecraft.class_1800;
import net.minecraft.class_2960;
import net.minecraft.class_5272;

public final class FabricModelPredicateProviderRegistry
{
	public static void register(class_1792 item, class_2960 id, class_1800 provider)
	{
		class_5272.method_27879(item, id, provider);
	}
}
