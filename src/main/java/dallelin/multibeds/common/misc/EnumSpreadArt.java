package dallelin.multibeds.common.misc;

import java.util.Base64;
import java.util.Locale;

import net.minecraft.class_3542;

import dallelin.multibeds.common.item.ItemEmbroideryThread;

public enum EnumSpreadArt implements class_3542
{
	NONE, CUSTOM, HEART, STAR, CREEPER, FLOWER;

	public static EnumSpreadArt byIndex(int index)
	{
		// The index comes from a packet, so anything out of range is no art.
		return index >= 0 && index < values().length ? values()[index] : NONE;
	}

	public static EnumSpreadArt byName(String name)
	{
		// Blankets store toString(), render data stores method_15434(); both are read.
		for (EnumSpreadArt art : values())
			if (art.toString().equals(name) || art.method_15434().equals(name)) return art;

		return NONE;
	}

	@Override
	public String method_15434()
	{
		return this.name().toLowerCase(Locale.ROOT);
	}

	public String getShareTag()
	{
		// The built-in designs are drawn by their textures; their share tag is a blank 16x16
		// canvas, so copying one gives an empty canvas to draw on.
		return Base64.getEncoder().encodeToString(ItemEmbroideryThread.compressArtWork(new byte[256]).getValue());
	}
}
