/*
 * Registers the mod's blocks, items and block entity types at startup, each under the multibeds
 * namespace through the register helper, then hooks its events and loot changes. onInitialize
 * fills BEDS with one block per EnumBedStyle and sets LADDER and THREAD; the block entity types
 * are built from BEDS and LADDER, so those must be registered first. MultiBedsClient reads BEDS
 * and LADDER for its colour provider, so they must be filled before that code runs.
 */
package dallelin.multibeds;

import java.util.EnumMap;
import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_4970;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import dallelin.core.common.loot.LootHooks;
import dallelin.core.common.rgb16.RGB16;
import dallelin.multibeds.common.block.BlockLadderBase;
import dallelin.multibeds.common.block.BlockMultiBedBase;
import dallelin.multibeds.common.inventory.ContainerProviders;
import dallelin.multibeds.common.item.ItemBedCustomization.EnumType;
import dallelin.multibeds.common.item.ItemBlanket;
import dallelin.multibeds.common.item.ItemBlockLadder;
import dallelin.multibeds.common.item.ItemBlockMultiBed;
import dallelin.multibeds.common.item.ItemBuilderKit;
import dallelin.multibeds.common.item.ItemEmbroideryThread;
import dallelin.multibeds.common.item.ItemPillowSheet;
import dallelin.multibeds.common.misc.EnumBedStyle;
import dallelin.multibeds.common.misc.EnumBlanket;
import dallelin.multibeds.common.misc.EventHandler;
import dallelin.multibeds.common.network.NetworkHandler;
import dallelin.multibeds.common.tileentity.TileEntityLadder;
import dallelin.multibeds.common.tileentity.TileEntityMultiBed;

public class MultiBeds implements ModInitializer
{
	public static final Logger LOGGER = LogManager.getLogger("multibeds");

	/**
	 * EnumMap iterates in style order, so BEDS.values() hands the beds to the bed block entity
	 * type in that order.
	 */
	public static final Map<EnumBedStyle, BlockMultiBedBase> BEDS = new EnumMap<EnumBedStyle, BlockMultiBedBase>(EnumBedStyle.class);
	public static final Map<EnumBlanket, ItemBlanket> BLANKETS = new EnumMap<EnumBlanket, ItemBlanket>(EnumBlanket.class);
	/**
	 * Null until onInitialize runs; the ladder's block entity type and the client colour provider
	 * read it afterwards.
	 */
	public static BlockLadderBase LADDER;
	public static ItemEmbroideryThread THREAD;

	@Override
	public void onInitialize()
	{
		for (EnumBedStyle style : EnumBedStyle.values())
		{
			// The block, its item and its builder kit use the same style name, and the bed block
			// is registered first so both items can wrap it.
			BlockMultiBedBase bed = register(class_2378.field_11146, style.asString(), new BlockMultiBedBase(style, blockSettings()));
			BEDS.put(style, bed);
			// Beds stack to one, as vanilla beds do.
			register(class_2378.field_11142, style.asString(), new ItemBlockMultiBed(bed, itemSettings().method_7889(1)));
			register(class_2378.field_11142, "builder_kit_" + style.asString(), new ItemBuilderKit(bed, itemSettings().method_7889(1)));
		}

		LADDER = register(class_2378.field_11146, "ladder", new BlockLadderBase(blockSettings()));
		register(class_2378.field_11142, "ladder", new ItemBlockLadder(LADDER, itemSettings()));
		register(class_2378.field_11142, "builder_kit_ladder", new ItemBuilderKit(LADDER, itemSettings().method_7889(1)));

		// Built with FabricItemSettings rather than itemSettings, but passes the same group value.
		THREAD = register(class_2378.field_11142, "embroidery_thread", new ItemEmbroideryThread(new FabricItemSettings().group(class_1761.field_7928)));

		for (RGB16 color : RGB16.values())
		{
			register(class_2378.field_11142, "sheet_" + color.getName(), new ItemPillowSheet(EnumType.SHEET, color, itemSettings()));
			register(class_2378.field_11142, "pillowcase_" + color.getName(), new ItemPillowSheet(EnumType.PILLOW, color, itemSettings()));
		}

		// NONE is a bare bed and BANNER a banner item; every other kind is a blanket item.
		for (EnumBlanket kind : EnumBlanket.values())
			if (kind.ordinal() > EnumBlanket.BANNER.ordinal())
				BLANKETS.put(kind, register(class_2378.field_11142, "blanket_" + kind.method_15434(), new ItemBlanket(kind, itemSettings())));

		// The bed block entity type covers every block in BEDS, so it has to come after the style
		// loop that fills the map.
		Values.TILE_BED = register(class_2378.field_11137, "bed", class_2591.class_2592.method_20528(TileEntityMultiBed::new, BEDS.values().toArray(new class_2248[0])).method_11034(null));
		Values.TILE_LADDER = register(class_2378.field_11137, "ladder", class_2591.class_2592.method_20528(TileEntityLadder::new, LADDER).method_11034(null));

		// Done only after every block, item and block entity type exists.
		ContainerProviders.register();
		NetworkHandler.initialise();

		UseBlockCallback.EVENT.register(EventHandler::playerRightClickBlock);
		UseItemCallback.EVENT.register(EventHandler::playerRightClickItem);
		LootHooks.register(EventHandler::modifyLoot);
	}

	// Wooden furniture: planks' strength and sound, but not a full cube, so neighbours stay drawn.
	private static class_4970.class_2251 blockSettings()
	{
		return class_4970.class_2251.method_9630(class_2246.field_10161).method_22488();
	}

	private static class_1792.class_1793 itemSettings()
	{
		// A fresh settings object on each call, so method_7889(1) on one item's settings leaves
		// the others unchanged.
		return new class_1792.class_1793().method_7892(class_1761.field_7928);
	}

	/**
	 * Returns the value with its own type, so LADDER keeps BlockLadderBase and THREAD keeps
	 * ItemEmbroideryThread without a cast.
	 */
	private static <T> T register(class_2378<? super T> registry, String name, T value)
	{
		// The id is multibeds:<name>, e.g. "builder_kit_ladder" becomes
		// multibeds:builder_kit_ladder; "ladder" is used in three different registries.
		return class_2378.method_10230(registry, new class_2960("multibeds", name), value);
	}
}
