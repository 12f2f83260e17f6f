// Stand-in for Minecraft 1.16.5 (Property): a named block state property.
package net.minecraft;

import java.util.Collection;

/**
 * This stub compares by identity; Minecraft compares name and type.
 */
public abstract class class_2769<T extends Comparable<T>>
{
	private final Class<T> field_24742;
	private final String field_24743;

	protected class_2769(String name, Class<T> type)
	{
		field_24743 = name;
		field_24742 = type;
	}

	public String method_11899()
	{
		return field_24743;
	}

	public Class<T> method_11902()
	{
		return field_24742;
	}

	public String toString()
	{
		return field_24743;
	}
}
