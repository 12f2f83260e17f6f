// Replacement of the maker's core library: own code written from the mod's calls. Modifiers that may change every block's generated drops.
package dallelin.core.common.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.class_1799;
import net.minecraft.class_47;

public class LootHooks
{
	private static final List<BiConsumer<List<class_1799>, class_47>> MODIFIERS = new ArrayList<>();

	public static void register(BiConsumer<List<class_1799>, class_47> modifier)
	{
		MODIFIERS.add(modifier);
	}

	public static void modifyLoot(List<class_1799> loot, class_47 context)
	{
		for (BiConsumer<List<class_1799>, class_47> modifier : MODIFIERS)
			modifier.accept(loot, context);
	}
}
