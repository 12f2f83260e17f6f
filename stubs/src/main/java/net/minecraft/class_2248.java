// Stand-in for Minecraft 1.16.5 (Block): a block type; states are made on demand and shared.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dallelin.core.common.loot.LootHooks;

public class class_2248 extends class_4970 implements class_1935
{
	private final Map<Map<class_2769<?>, Comparable<?>>, class_2680> states = new HashMap<>();
	private class_2680 field_10646;

	public class_2248(class_4970.class_2251 settings)
	{
		super(settings);
		field_10646 = state(new HashMap<>());
	}

	class_2680 state(Map<class_2769<?>, Comparable<?>> values)
	{
		return states.computeIfAbsent(values, v -> new class_2680(this, v));
	}

	public final class_2680 method_9564()
	{
		return field_10646;
	}

	protected final void method_9590(class_2680 state)
	{
		field_10646 = state;
	}

	public class_2680 method_9605(class_1750 context)
	{
		return method_9564();
	}

	public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack)
	{
	}

	// The drops of a broken block, passed through the core library's loot hook as its mixin does.
	public static List<class_1799> method_9562(class_2680 state, class_1937 world, class_2338 pos, class_2586 blockEntity)
	{
		// The pos argument is ignored in this stub; Minecraft also puts the origin, a random
		// source and an empty tool into the loot context.
		class_47.class_48 builder = new class_47.class_48(world).method_312(class_181.field_1224, state).method_306(class_181.field_1228, blockEntity);
		List<class_1799> drops = state.method_26189(builder);
		LootHooks.modifyLoot(drops, builder.method_309());
		return drops;
	}

	public class_1792 method_8389()
	{
		return class_1792.method_7867(this);
	}

	public String method_9539()
	{
		class_2960 id = class_2378.field_11146.method_10221(this);
		return "block." + id.method_12836() + "." + id.method_12832();
	}

	public String toString()
	{
		return "Block{" + class_2378.field_11146.method_10221(this) + "}";
	}
}
