package dallelin.multibeds.client.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import dallelin.multibeds.common.misc.EnumBlanket;
import dallelin.multibeds.common.misc.EnumSpreadArt;

/**
 * Texture ids of the bed's cloth parts. The frame takes its material's texture instead.
 */
@Environment(EnvType.CLIENT)
public class Parts
{
	/** Every texture below, so ModelBed asks for them all before baking. */
	public static final List<class_2960> BED_TEXTURES;
	
	static
	{
		List<class_2960> list = new ArrayList<class_2960>();
		list.add(new class_2960(getSheetTexture()));
		list.add(new class_2960(getPillowTexture()));
		// NONE draws no blanket and BANNER is drawn by RenderArtOnBed, so neither has a texture.
		for (EnumBlanket kind : EnumBlanket.values()) if (kind != EnumBlanket.NONE && kind != EnumBlanket.BANNER) list.add(new class_2960(getBlanketTexture(kind)));
		// CUSTOM art is a dynamic texture made by RenderArtOnBed.
		for (EnumSpreadArt art : EnumSpreadArt.values()) if (art != EnumSpreadArt.NONE && art != EnumSpreadArt.CUSTOM) list.add(new class_2960(getArtTexture(art)));
		BED_TEXTURES = Collections.unmodifiableList(list);
	}
	
	public static String getSheetTexture() { return "multibeds:block/sheet"; }
	
	public static String getPillowTexture() { return "multibeds:block/pillowcase"; }
	
	public static String getBlanketTexture(EnumBlanket kind) { return "multibeds:block/blanket_" + kind.method_15434(); }
	
	/** Same path as the file the embroidery screen shows: textures/block/art/<art>.png. */
	public static String getArtTexture(EnumSpreadArt art) { return "multibeds:block/art/" + art.method_15434(); }
}
