// Stand-in for Minecraft 1.16.5 (Registry): the registries the mod uses; BLOCK and ITEM default to air.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> implements Iterable<T>
{
	public static final class_2378<class_2248> field_11146 = new class_2378<>(true);
	public static final class_2378<class_1792> field_11142 = new class_2378<>(true);
	public static final class_2378<class_2591<?>> field_11137 = new class_2378<>(false);
	public static final class_2378<class_3917<?>> field_17429 = new class_2378<>(false);
	private final Map<class_2960, T> byId = new LinkedHashMap<>();
	private final Map<T, class_2960> ids = new IdentityHashMap<>();
	private final boolean defaulted;
	// Vanilla content registers itself on first use of any registry.
	private static final Object VANILLA = class_2246.field_10124;

	private class_2378(boolean defaulted)
	{
		this.defaulted = defaulted;
	}

	public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry)
	{
		registry.byId.put(id, entry);
		registry.ids.put(entry, id);
		// Fabric API's hook: a registered block item becomes its block's item.
		if (entry instanceof class_1747) class_1792.field_8003.put(((class_1747) entry).method_7711(), (class_1792) entry);
		return entry;
	}

	public class_2960 method_10221(T entry)
	{
		return ids.get(entry);
	}

	public T method_10223(class_2960 id)
	{
		T entry = byId.get(id);
		return entry == null && defaulted ? byId.get(new class_2960("air")) : entry;
	}

	public Iterator<T> iterator()
	{
		return byId.values().iterator();
	}
}
