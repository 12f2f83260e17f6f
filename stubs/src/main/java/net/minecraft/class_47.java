// Stand-in for Minecraft 1.16.5 (LootContext): the parameters of a loot roll (no luck, random or tables).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_47
{
	private final Map<class_169<?>, Object> field_925;

	private class_47(Map<class_169<?>, Object> parameters)
	{
		field_925 = parameters;
	}

	@SuppressWarnings("unchecked")
	public <T> T method_296(class_169<T> parameter)
	{
		return (T) field_925.get(parameter);
	}

	public static class class_48
	{
		private final Map<class_169<?>, Object> field_932 = new HashMap<>();

		// The world isn't kept: no loot tables to roll.
		public class_48(class_1937 world)
		{
		}

		public <T> class_48 method_312(class_169<T> parameter, T value)
		{
			field_932.put(parameter, value);
			return this;
		}

		public <T> class_48 method_306(class_169<T> parameter, T value)
		{
			if (value == null) field_932.remove(parameter);
			else field_932.put(parameter, value);
			return this;
		}

		@SuppressWarnings("unchecked")
		public <T> T method_305(class_169<T> parameter)
		{
			return (T) field_932.get(parameter);
		}

		// No context types in the stand-in.
		public class_47 method_309()
		{
			return new class_47(new HashMap<>(field_932));
		}
	}
}
