/*
 * Blanket kinds; byName matches case-insensitively and falls back to NONE, and method_15434 gives
 * the lower-case name, which byName reads back.
 */
package dallelin.multibeds.common.misc;

import java.util.Locale;

import net.minecraft.class_3542;

public enum EnumBlanket implements class_3542
{
	NONE, BANNER, PLAIN, QUILTED, PATCHWORK, STRIPED;

	public static EnumBlanket byName(String name)
	{
		for (EnumBlanket blanket : values())
			if (blanket.name().equalsIgnoreCase(name)) return blanket;

		return NONE;
	}

	@Override
	public String method_15434()
	{
		return this.name().toLowerCase(Locale.ROOT);
	}
}
