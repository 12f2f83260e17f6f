/*
 * Starts the game once through Main.start() and then looks up each piece of content by its
 * multibeds identifier, failing if a lookup finds nothing or a different object than the mod's own
 * fields hold.
 */
package dallelin.multibeds;

import static org.junit.jupiter.api.Assertions.*;

import net.fabricmc.fabric.api.client.rendereregistry.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.minecraft.class_1747;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5272;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

import dallelin.multibeds.common.block.BlockMultiBedBase;
import dallelin.multibeds.common.misc.EnumBedStyle;

// The entrypoints register blocks, items, block entity types and screen handler; the client its colours, predicate and renderer.
class StartTest
{
	@Test
	void entrypointsRegisterTheContent() throws Exception
	{
		Main.start();
		for (EnumBedStyle style : EnumBedStyle.values())
		{
			// Each bed style's block sits under its style name; the cast throws if that id holds
			// anything but a BlockMultiBedBase.
			BlockMultiBedBase bed = (BlockMultiBedBase) class_2378.field_11146.method_10223(new class_2960("multibeds", style.asString()));
			assertEquals(style, bed.getBedStyle());
			// The item of the same name must be a block item wrapping this very block instance,
			// checked by identity.
			assertSame(bed, ((class_1747) Main.item(style.asString()).method_7909()).method_7711());
			assertFalse(Main.item("builder_kit_" + style.asString()).method_7960());
			assertNotNull(ColorProviderRegistry.BLOCK.get(bed));
		}
		for (String name : new String[] { "ladder", "builder_kit_ladder", "embroidery_thread", "sheet_black", "pillowcase_white", "blanket_plain", "blanket_striped" })
			assertFalse(Main.item(name).method_7960(), name);
		// Identity checks tie the block entity registry entries to the fields in Values, so those
		// exact objects are the ones registered.
		assertSame(Values.TILE_BED, class_2378.field_11137.method_10223(new class_2960("multibeds:bed")));
		assertSame(Values.TILE_LADDER, class_2378.field_11137.method_10223(new class_2960("multibeds:ladder")));
		assertNotNull(class_2378.field_17429.method_10223(new class_2960("multibeds:blanket_loom")));
		// The thread's "fill" model predicate must be found under this id.
		assertNotNull(class_5272.method_27878(MultiBeds.THREAD, new class_2960("multibeds:fill")));
		assertNotNull(BlockEntityRendererRegistry.INSTANCE.get(Values.TILE_BED));
	}
}
