// Stand-in for Minecraft 1.16.5 (SpriteIdentifier): an atlas and a texture id, compared by both.
package net.minecraft;

import java.util.Objects;

/**
 * Unlike the game's class, this one cannot look up its sprite or render layer; it only holds the
 * two ids.
 */
public class class_4730
{
	private final class_2960 field_21769;
	private final class_2960 field_21770;

	public class_4730(class_2960 atlas, class_2960 texture)
	{
		field_21769 = atlas;
		field_21770 = texture;
	}

	public class_2960 method_24144()
	{
		return field_21769;
	}

	public class_2960 method_24147()
	{
		return field_21770;
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof class_4730 && field_21769.equals(((class_4730) other).field_21769) && field_21770.equals(((class_4730) other).field_21770);
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(field_21769, field_21770);
	}
}
