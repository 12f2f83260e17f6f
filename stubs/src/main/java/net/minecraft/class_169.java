// Stand-in for Minecraft 1.16.5 (LootContextParameter): a typed key of a loot context.
package net.minecraft;

public class class_169<T>
{
	private final class_2960 field_1162;

	public class_169(class_2960 id)
	{
		field_1162 = id;
	}

	public String toString()
	{
		return "<parameter " + field_1162 + ">";
	}
}
