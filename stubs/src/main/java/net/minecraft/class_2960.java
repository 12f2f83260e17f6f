// Stand-in for Minecraft 1.16.5 (Identifier): a namespaced id, "minecraft" by default.
package net.minecraft;

public class class_2960 implements Comparable<class_2960>
{
	protected final String field_13353;
	protected final String field_13355;

	public class_2960(String namespace, String path)
	{
		field_13353 = namespace.isEmpty() ? "minecraft" : namespace;
		field_13355 = path;
	}

	public class_2960(String id)
	{
		this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
	}

	public String method_12836()
	{
		return field_13353;
	}

	public String method_12832()
	{
		return field_13355;
	}

	public String toString()
	{
		return field_13353 + ":" + field_13355;
	}

	public boolean equals(Object o)
	{
		return o instanceof class_2960 && o.toString().equals(toString());
	}

	public int hashCode()
	{
		return toString().hashCode();
	}

	/**
	 * This stub sorts by namespace first, while Minecraft compares paths first, then namespaces.
	 */
	public int compareTo(class_2960 o)
	{
		return toString().compareTo(o.toString());
	}
}
