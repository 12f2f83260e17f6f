// Stand-in for Minecraft 1.16.5 (ModelPredicateProviderRegistry): item model predicates by item and id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5272
{
	private static final Map<class_1792, Map<class_2960, class_1800>> field_24448 = new HashMap<>();

	public static class_1800 method_27878(class_1792 item, class_2960 id)
	{
		return field_24448.getOrDefault(item, new HashMap<>()).get(id);
	}

	// Private in the game; Fabric's registry reaches it.
	public static void method_27879(class_1792 item, class_2960 id, class_1800 provider)
	{
		field_24448.computeIfAbsent(item, key -> new HashMap<>()).put(id, provider);
	}
}
