package dallelin.multibeds;

import static dallelin.multibeds.BedWorldTest.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1800;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2244;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2742;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_5272;
import net.minecraft.class_746;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

import dallelin.core.common.rgb16.RGB16;
import dallelin.multibeds.common.item.ItemBedCustomization;
import dallelin.multibeds.common.item.ItemBlockMultiBed;
import dallelin.multibeds.common.item.ItemEmbroideryThread;
import dallelin.multibeds.common.misc.EnumBedStyle;
import dallelin.multibeds.common.misc.EnumSpreadArt;
import dallelin.multibeds.common.network.NetworkHandler;
import dallelin.multibeds.common.network.PacketEmbroidery;
import dallelin.multibeds.common.tileentity.TileEntityMultiBed;

// The rules that beds, ladders, the thread and its packet rest on.
class BedRulesTest
{
	// A bed's NBT without slot keys empties those slots; the full NBT brings them back, a banner's mirror and art included.
	@Test
	void bedNbtWithMissingKeys() throws Exception
	{
		class_746 player = Main.start();
		class_1937 world = player.method_5770();
		place(player, FOOT, EnumBedStyle.CLASSIC);
		class_1799 banner = new class_1799(class_1802.field_8539);
		ItemEmbroideryThread.setArtwork(banner, EnumSpreadArt.STAR, null);
		Main.use(player, world, Main.item("sheet_red"), HEAD);
		Main.use(player, world, Main.item("pillowcase_red"), HEAD);
		// A banner put on the head half is mirrored.
		player.method_5660(true);
		Main.use(player, world, banner, HEAD);
		player.method_5660(false);
		TileEntityMultiBed tile = (TileEntityMultiBed) world.method_8321(FOOT);
		class_2487 full = nbt(world, FOOT), bare = new class_2487();
		bare.method_10566("texture_item", full.method_10580("texture_item"));
		assertEquals("star", data(world, FOOT, "art_type"));

		tile.method_11014(world.method_8320(FOOT), bare);
		class_2487 loaded = nbt(world, FOOT);
		for (String key : new String[] { "sheet_item", "pillow_item", "blanket_item", "mirror" })
			assertFalse(loaded.method_10545(key), key);
		assertEquals("minecraft:glass", id(loaded, "texture_item"));
		assertEquals(new RGB16("white").getColor(), tile.getSheetColor());
		assertEquals("none", data(world, FOOT, "art_type"));
		assertEquals("none", data(world, FOOT, "blanket_type"));

		tile.method_11014(world.method_8320(FOOT), full);
		assertEquals(full.toString(), nbt(world, FOOT).toString());
		assertTrue(tile.isMirrored());
		assertEquals("star", data(world, FOOT, "art_type"));
	}

	private static void put(class_1937 world, int x, int y, int z, EnumBedStyle style, class_2350 facing, class_2742 part)
	{
		// Without neighbour updates: a lone half would break.
		world.method_8652(new class_2338(x, y, z), MultiBeds.BEDS.get(style).method_9564().method_11657(class_2244.field_11177, facing).method_11657(class_2244.field_9967, part), 2);
	}

	private static String type(class_1937 world, int x, int y, int z)
	{
		return ((TileEntityMultiBed) world.method_8321(new class_2338(x, y, z))).getModelType();
	}

	// Bunks go bottom/middle/top and rows right/middle/left; other styles, facings or parts don't join; slabs row but don't bunk, cots do neither.
	@Test
	void bunkAndRowModelTypes() throws Exception
	{
		class_1937 world = Main.start().method_5770();
		class_2350 south = class_2350.field_11035;
		class_2742 foot = class_2742.field_12557;
		for (int y = 64; y < 67; y++)
			put(world, 0, y, 0, EnumBedStyle.CLASSIC, south, foot);
		put(world, 0, 67, 0, EnumBedStyle.CLASSIC, class_2350.field_11034, foot);
		for (int x = 0; x < 3; x++)
			put(world, x, 64, 10, EnumBedStyle.CLASSIC, south, foot);
		put(world, 3, 64, 10, EnumBedStyle.MODERN, south, foot);
		put(world, -1, 64, 10, EnumBedStyle.CLASSIC, south, class_2742.field_12560);
		for (int i = 0; i < 3; i++)
		{
			put(world, 5 + i / 2, 64 + i % 2, 0, EnumBedStyle.SLAB, south, foot);
			put(world, 8 + i / 2, 64 + i % 2, 0, EnumBedStyle.COT, south, foot);
		}
		assertEquals(Arrays.asList("bunk_bottom#bunk_bottom", "bunk_middle#bunk_middle", "bunk_top#bunk_top", "single#single"),
				Arrays.asList(type(world, 0, 64, 0), type(world, 0, 65, 0), type(world, 0, 66, 0), type(world, 0, 67, 0)));
		assertEquals(Arrays.asList("single#single", "right#right", "middle#middle", "left#left", "single#single"),
				Arrays.asList(type(world, -1, 64, 10), type(world, 0, 64, 10), type(world, 1, 64, 10), type(world, 2, 64, 10), type(world, 3, 64, 10)));
		assertEquals("right#right", type(world, 5, 64, 0));
		assertEquals("single#single", type(world, 8, 64, 0));
	}

	// A bed made of a ladder, or a ladder of a bed, asks its own block entity for its colour again and gets the colour so far.
	@Test
	void colourOfBedOrLadderTexture() throws Exception
	{
		class_746 player = Main.start();
		class_1937 world = player.method_5770();
		world.method_8652(FOOT.method_10074(), class_2246.field_10161.method_9564(), 3);
		Main.use(player, world, bed(EnumBedStyle.CLASSIC, MultiBeds.LADDER), FOOT.method_10074());
		class_2338 wall = new class_2338(5, 64, 0), ladder = wall.method_10093(class_2350.field_11035);
		world.method_8652(wall, class_2246.field_10161.method_9564(), 3);
		class_1799 stack = ItemBlockMultiBed.createStack(MultiBeds.LADDER, bed(EnumBedStyle.CLASSIC, class_2246.field_10033));
		player.method_6122(class_1268.field_5808, stack);
		player.field_13974.method_14262(player, world, stack, class_1268.field_5808, new class_3965(class_2350.field_11035, wall));
		for (class_2338 pos : new class_2338[] { FOOT, ladder })
			assertEquals(0xFFFFFF, class_310.method_1551().method_1505().method_1697(world.method_8320(pos), world, pos, 0));
	}

	// putOnBed refuses a spot that isn't a whole bed and an item that fits nothing, and changes nothing then.
	@Test
	void putOnBedRefusals() throws Exception
	{
		class_746 player = Main.start();
		class_1937 world = player.method_5770();
		place(player, FOOT, EnumBedStyle.CLASSIC);
		Main.use(player, world, Main.item("sheet_red"), FOOT);
		String before = nbt(world, FOOT).toString();
		class_1799 sheet = Main.item("sheet_blue");
		Main.use(player, world, sheet, FOOT.method_10074());
		assertEquals(1, sheet.method_7947());
		assertFalse(ItemBedCustomization.putOnBed(sheet, player, world, FOOT.method_10074(), class_2350.field_11036, true));
		assertFalse(ItemBedCustomization.putOnBed(new class_1799(class_2246.field_10161), player, world, FOOT, class_2350.field_11036, true));
		world.method_8652(HEAD, class_2246.field_10124.method_9564(), 0);
		assertFalse(ItemBedCustomization.putOnBed(sheet, player, world, FOOT, class_2350.field_11036, true));
		assertEquals(before, nbt(world, FOOT).toString());
		// Only the refused sheet, still in hand: nothing came back.
		assertEquals(Arrays.asList("multibeds:sheet_blue"), inventory(player));
	}

	// The thread's damage stops one short of breaking it; its fill predicate follows the damage down to 0.1, then 0 at the last point.
	@Test
	void threadDamageAndFill() throws Exception
	{
		class_746 player = Main.start();
		class_1799 thread = Main.item("embroidery_thread");
		class_1800 fill = class_5272.method_27878(MultiBeds.THREAD, new class_2960("multibeds:fill"));
		assertEquals(1F, fill.call(thread, null, null));
		thread.method_7974(12);
		assertEquals(0.52F, fill.call(thread, null, null), 1e-6F);
		thread.method_7974(23);
		assertEquals(0.1F, fill.call(thread, null, null), 1e-6F);
		for (int i = 0; i < 30; i++)
			thread.method_7956(1, player, entity -> fail("broken"));
		assertEquals(24, thread.method_7919());
		assertEquals(1, thread.method_7947());
		assertEquals(0F, fill.call(thread, null, null));
	}

	// Art is kept in a blanket's tag and under a banner's BlockEntityTag/ModAddedData/multibeds; custom indices read back compressed or raw; a preset or NONE drops them.
	@Test
	void artworkOnBlanketAndBanner() throws Exception
	{
		Main.start();
		class_1799 blanket = Main.item("blanket_plain"), banner = new class_1799(class_1802.field_8539);
		byte[] blank = new byte[256], small = { 1, 2, 3 };
		ItemEmbroideryThread.setArtwork(blanket, EnumSpreadArt.CUSTOM, blank);
		assertTrue(blanket.method_7969().method_10577("compressed"));
		assertArrayEquals(blank, ItemEmbroideryThread.getArtworkIndices(blanket));
		ItemEmbroideryThread.setArtwork(banner, EnumSpreadArt.CUSTOM, small);
		class_2487 stored = banner.method_7941("BlockEntityTag").method_10562("ModAddedData").method_10562("multibeds");
		assertEquals("CUSTOM", stored.method_10558("artwork"));
		assertFalse(stored.method_10577("compressed"));
		assertArrayEquals(small, ItemEmbroideryThread.getArtworkIndices(banner));
		ItemEmbroideryThread.setArtwork(banner, EnumSpreadArt.HEART, small);
		assertEquals(EnumSpreadArt.HEART, ItemEmbroideryThread.getArtwork(banner));
		assertEquals(0, ItemEmbroideryThread.getArtworkIndices(banner).length);
		ItemEmbroideryThread.setArtwork(blanket, EnumSpreadArt.NONE, null);
		assertEquals(EnumSpreadArt.NONE, ItemEmbroideryThread.getArtwork(blanket));
		assertEquals("{}", blanket.method_7969().toString());
	}

	// PacketEmbroidery through NetworkHandler: custom art on both halves and one wear of the thread; ignored with no thread in hand or from too far; NONE removes the art unworn (thread in the off hand).
	@Test
	void embroideryPacket() throws Exception
	{
		class_746 player = Main.start();
		class_1937 world = player.method_5770();
		place(player, FOOT, EnumBedStyle.CLASSIC);
		Main.use(player, world, Main.item("blanket_plain"), FOOT);
		class_1799 thread = Main.item("embroidery_thread");
		player.method_6122(class_1268.field_5808, thread);
		byte[] art = new byte[256];
		art[17] = 5;
		NetworkHandler.sendToServer(new PacketEmbroidery(FOOT, EnumSpreadArt.CUSTOM, art));
		for (class_2338 pos : new class_2338[] { FOOT, HEAD })
		{
			assertArrayEquals(art, ItemEmbroideryThread.getArtworkIndices(((TileEntityMultiBed) world.method_8321(pos)).getBlanketItem()));
			assertEquals("custom", data(world, pos, "art_type"));
		}
		assertEquals(1, thread.method_7919());
		player.method_6122(class_1268.field_5808, class_1799.field_8037);
		NetworkHandler.sendToServer(new PacketEmbroidery(FOOT, EnumSpreadArt.HEART));
		assertEquals("custom", data(world, FOOT, "art_type"));
		player.method_6122(class_1268.field_5810, thread);
		player.method_5814(0.5, 64, 9);
		NetworkHandler.sendToServer(new PacketEmbroidery(FOOT, EnumSpreadArt.NONE));
		assertEquals("custom", data(world, FOOT, "art_type"));
		player.method_5814(0.5, 64, -1.5);
		NetworkHandler.sendToServer(new PacketEmbroidery(FOOT, EnumSpreadArt.NONE));
		for (class_2338 pos : new class_2338[] { FOOT, HEAD })
			assertEquals("none", data(world, pos, "art_type"));
		assertEquals(1, thread.method_7919());
	}
}
