// Stand-in for Minecraft 1.16.5 (AbstractBlock): block behaviour, settings and states (State folded in).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class class_4970
{
	public class_4970(class_2251 settings)
	{
	}

	public abstract class_1792 method_8389();

	public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit)
	{
		return class_1269.field_5811;
	}

	public class_2464 method_9604(class_2680 state)
	{
		return class_2464.field_11458;
	}

	public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 block, class_2338 fromPos, boolean notify)
	{
	}

	// No loot tables: a block drops one of its item.
	public List<class_1799> method_9560(class_2680 state, class_47.class_48 builder)
	{
		List<class_1799> drops = new ArrayList<>();
		drops.add(new class_1799(method_8389()));
		return drops;
	}

	// Settings hold nothing in the stand-in.
	public static class class_2251
	{
		public static class_2251 method_9630(class_4970 block)
		{
			return new class_2251();
		}

		public class_2251 method_22488()
		{
			return this;
		}
	}

	public abstract static class class_4971
	{
		private final class_2248 block;
		private final Map<class_2769<?>, Comparable<?>> entries;

		protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> entries)
		{
			this.block = block;
			this.entries = entries;
		}

		public class_2248 method_26204()
		{
			return block;
		}

		public boolean method_26215()
		{
			return block == class_2246.field_10124;
		}

		public <T extends Comparable<T>> T method_11654(class_2769<T> property)
		{
			Comparable<?> value = entries.get(property);
			if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
			return property.method_11902().cast(value);
		}

		// A property that the state lacks is added (the stand-in has no state manager).
		public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value)
		{
			Map<class_2769<?>, Comparable<?>> values = new HashMap<>(entries);
			values.put(property, value);
			return block.state(values);
		}

		public class_1269 method_26174(class_1937 world, class_1657 player, class_1268 hand, class_3965 hit)
		{
			return block.method_9534((class_2680) this, world, hit.method_17777(), player, hand, hit);
		}

		public List<class_1799> method_26189(class_47.class_48 builder)
		{
			return block.method_9560((class_2680) this, builder);
		}

		/**
		 * Unlike the game, properties print in HashMap order rather than a fixed order, and each
		 * value prints with its toString rather than the name the property gives it.
		 */
		public String toString()
		{
			StringBuilder s = new StringBuilder(block.toString());
			for (Map.Entry<class_2769<?>, Comparable<?>> e : entries.entrySet())
				s.append(s.indexOf("[") < 0 ? "[" : ",").append(e.getKey().method_11899()).append('=').append(e.getValue());
			return s.append(entries.isEmpty() ? "" : "]").toString();
		}
	}
}
