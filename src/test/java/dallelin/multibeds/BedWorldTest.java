package dallelin.multibeds;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1935;
import net.minecraft.class_1937;
import net.minecraft.class_2244;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2378;
import net.minecraft.class_2399;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2742;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_437;
import net.minecraft.class_746;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

import dallelin.core.common.rgb16.RGB16;
import dallelin.core.common.tileentity.IExtraRenderDataProvider;
import dallelin.multibeds.common.inventory.ContainerProviders;
import dallelin.multibeds.common.item.ItemBlockMultiBed;
import dallelin.multibeds.common.item.ItemEmbroideryThread;
import dallelin.multibeds.common.misc.EnumBedStyle;
import dallelin.multibeds.common.misc.EnumBlanket;
import dallelin.multibeds.common.misc.EnumSpreadArt;
import dallelin.multibeds.common.network.NetworkHandler;
import dallelin.multibeds.common.network.PacketEmbroidery;

// Beds, ladders and banners in the world, each played as a player would from Main.start().
class BedWorldTest
{
	static final class_2338 FOOT = new class_2338(0, 64, 0), HEAD = FOOT.method_10093(class_2350.field_11035);

	static class_1799 bed(EnumBedStyle style, class_1935 texture)
	{
		return ItemBlockMultiBed.createStack(MultiBeds.BEDS.get(style), new class_1799(texture));
	}

	// A glass bed used on the block below pos (planks if air there); the player faces south, so the head is south of pos.
	static class_1799 place(class_746 player, class_2338 pos, EnumBedStyle style)
	{
		class_1937 world = player.method_5770();
		if (world.method_8320(pos.method_10074()).method_26215()) world.method_8652(pos.method_10074(), class_2246.field_10161.method_9564(), 3);
		class_1799 stack = bed(style, class_2246.field_10033);
		Main.use(player, world, stack, pos.method_10074());
		return stack;
	}

	static class_2487 nbt(class_1937 world, class_2338 pos)
	{
		return world.method_8321(pos).method_11007(new class_2487());
	}

	static String data(class_1937 world, class_2338 pos, String key)
	{
		return ((class_2487) ((IExtraRenderDataProvider) world.method_8321(pos)).getExtraRenderData()).method_10558(key);
	}

	static String id(class_2487 tag, String key)
	{
		return tag.method_10562(key).method_10558("id");
	}

	static List<String> inventory(class_1657 player)
	{
		List<String> ids = new ArrayList<>();
		for (class_1799 stack : player.field_7514.field_7547)
			if (!stack.method_7960()) ids.add(class_2378.field_11142.method_10221(stack.method_7909()).toString());
		return ids;
	}

	static List<String> tooltip(class_1799 stack)
	{
		List<class_2561> lines = new ArrayList<>();
		stack.method_7909().method_7851(stack, null, lines, () -> false);
		List<String> text = new ArrayList<>();
		for (class_2561 line : lines)
			text.add(line.getString());
		return text;
	}

	// Saves the block entity, sets its block anew and loads the saved NBT into the new one, as a chunk reload does.
	static void assertReloads(class_1937 world, class_2338 pos)
	{
		class_2487 saved = nbt(world, pos);
		class_2680 state = world.method_8320(pos);
		world.method_8652(pos, class_2246.field_10124.method_9564(), 0);
		world.method_8652(pos, state, 0);
		world.method_8321(pos).method_11014(state, saved);
		assertEquals(saved.toString(), nbt(world, pos).toString());
	}

	// The creative entry and a crafted bed carry oak planks, a textured one keeps its own; tooltip lists the texture and what the bed carries; tint from the texture.
	@Test
	void bedItem() throws Exception
	{
		class_746 player = Main.start();
		class_1792 item = Main.item("classic").method_7909();
		class_2371<class_1799> creative = class_2371.method_10211();
		item.method_7850(class_1761.field_7928, creative);
		class_1799 crafted = new class_1799(item), glass = bed(EnumBedStyle.CLASSIC, class_2246.field_10033);
		assertEquals(Arrays.asList(" * /!\\ No texture /!\\", " ** Default texture: block.minecraft.oak_planks"), tooltip(crafted));
		item.method_7843(crafted, player.method_5770(), player);
		item.method_7843(glass, player.method_5770(), player);
		assertEquals(Arrays.asList(" * block.minecraft.oak_planks"), tooltip(creative.get(0)));
		assertEquals(Arrays.asList(" * block.minecraft.glass"), tooltip(glass));

		class_2487 tag = ItemBlockMultiBed.getNBTTag(crafted);
		class_1799 blanket = Main.item("blanket_plain");
		ItemEmbroideryThread.setArtwork(blanket, EnumSpreadArt.HEART, null);
		tag.method_10566("sheet_item", Main.item("sheet_red").method_7953(new class_2487()));
		tag.method_10566("blanket_item", blanket.method_7953(new class_2487()));
		assertEquals(Arrays.asList(" * block.minecraft.oak_planks", " + Sheet: Red Sheet", " + Blanket: Plain Blanket", "Art: Heart"), tooltip(crafted));

		class_1799 red = bed(EnumBedStyle.CLASSIC, Main.item("sheet_red").method_7909());
		assertEquals(new RGB16("red").getColor(), class_310.method_1551().field_1760.method_1704(red, 0));
		assertEquals(0xFFFFFF, class_310.method_1551().field_1760.method_1704(red, 1));
	}

	// A placed bed has both halves with the item's texture; its NBT saves and loads; broken from the foot, the head goes too and drops one bed that places back with what it carried.
	@Test
	void placeBed() throws Exception
	{
		class_746 player = Main.start();
		class_1937 world = player.method_5770();
		assertTrue(place(player, FOOT, EnumBedStyle.CLASSIC).method_7960());
		assertEquals(class_2742.field_12560, world.method_8320(HEAD).method_11654(class_2244.field_9967));
		for (class_2338 pos : new class_2338[] { FOOT, HEAD })
			assertEquals("minecraft:glass", id(nbt(world, pos), "texture_item"));
		assertReloads(world, FOOT);
		assertEquals("minecraft:glass", id((class_2487) ((IExtraRenderDataProvider) world.method_8321(FOOT)).getExtraRenderData(), "bed_material"));

		class_1799 banner = new class_1799(class_1802.field_8539);
		ItemEmbroideryThread.setArtwork(banner, EnumSpreadArt.HEART, null);
		player.method_5660(true);
		Main.use(player, world, banner, HEAD);
		player.method_5660(false);
		String saved = nbt(world, HEAD).toString();
		world.method_22352(FOOT, true);
		assertTrue(world.method_8320(HEAD).method_26215());
		assertEquals(1, world.droppedStacks.size());
		assertEquals(Arrays.asList(" * block.minecraft.glass", " + Blanket: block.minecraft.white_banner", "Art: Heart"), tooltip(world.droppedStacks.get(0)));
		Main.use(player, world, world.droppedStacks.get(0), FOOT.method_10074());
		assertEquals(saved, nbt(world, HEAD).toString());
	}

	// Each half's model type follows the beds placed beside and above it.
	@Test
	void bunksAndRows() throws Exception
	{
		class_746 player = Main.start();
		class_1937 world = player.method_5770();
		class_2338 east = FOOT.method_10069(1, 0, 0);
		place(player, FOOT, EnumBedStyle.CLASSIC);
		for (class_2338 pos : new class_2338[] { FOOT, HEAD })
			assertEquals("single#single", data(world, pos, "bed_type"));
		place(player, east, EnumBedStyle.CLASSIC);
		place(player, FOOT.method_10084(), EnumBedStyle.CLASSIC);
		for (class_2338 pos : new class_2338[] { FOOT, HEAD })
			assertEquals("bunk_bottom#right", data(world, pos, "bed_type"));
		assertEquals("left#left", data(world, east, "bed_type"));
		assertEquals("bunk_top#bunk_top", data(world, HEAD.method_10084(), "bed_type"));
	}

	// Sheet, pillowcase and blanket dress both halves; a banner used sneaking becomes the blanket; replaced items come back.
	@Test
	void dressBed() throws Exception
	{
		class_746 player = Main.start();
		class_1937 world = player.method_5770();
		place(player, FOOT, EnumBedStyle.CLASSIC);
		for (String name : new String[] { "sheet_red", "sheet_blue", "pillowcase_blue", "blanket_plain" })
			Main.use(player, world, Main.item(name), FOOT);
		class_1799 banner = new class_1799(class_1802.field_8539);
		player.method_5660(true);
		Main.use(player, world, banner, FOOT);
		player.method_5660(false);
		assertTrue(banner.method_7960());
		for (class_2338 pos : new class_2338[] { FOOT, HEAD })
		{
			class_2487 tag = nbt(world, pos);
			assertEquals("multibeds:sheet_blue", id(tag, "sheet_item"));
			assertEquals("multibeds:pillowcase_blue", id(tag, "pillow_item"));
			assertEquals("minecraft:white_banner", id(tag, "blanket_item"));
			assertEquals("banner", data(world, pos, "blanket_type"));
			assertEquals(new RGB16("blue").getColor(), class_310.method_1551().method_1505().method_1697(world.method_8320(pos), world, pos, 1));
		}
		assertEquals(Arrays.asList("multibeds:sheet_red", "multibeds:blanket_plain"), inventory(player));
	}

	// A blanket used on a loom opens the blanket loom; a clicked kind reweaves it; closing gives it back.
	@Test
	void blanketLoom() throws Exception
	{
		class_746 player = Main.start();
		class_1937 world = player.method_5770();
		world.method_8652(FOOT, class_2246.field_10083.method_9564(), 3);
		Main.use(player, world, Main.item("blanket_plain"), FOOT);
		class_437 screen = class_310.method_1551().field_1755;
		assertTrue(screen instanceof ContainerProviders.BlanketLoomScreen);
		assertEquals(Arrays.asList(), inventory(player));
		// Kinds are rows of 12 from the top of the 166 high background, by ordinal.
		assertTrue(screen.method_25402(screen.field_22789 / 2, (screen.field_22790 - 166) / 2 + 12 * EnumBlanket.QUILTED.ordinal() + 6, 0));
		screen.method_25404(256, 0, 0);
		assertNull(class_310.method_1551().field_1755);
		assertEquals(Arrays.asList("multibeds:blanket_quilted"), inventory(player));
	}

	// A builder kit on a block or in the air turns the block in the other hand into a bed or ladder of it; nothing in that hand, nothing made.
	@Test
	void builderKit() throws Exception
	{
		class_746 player = Main.start();
		class_1937 world = player.method_5770();
		world.method_8652(FOOT, class_2246.field_10161.method_9564(), 3);
		player.method_6122(class_1268.field_5810, new class_1799(class_2246.field_10033, 2));
		Main.use(player, world, Main.item("builder_kit_modern"), FOOT);
		class_1799 kit = Main.item("builder_kit_ladder");
		player.method_6122(class_1268.field_5808, kit);
		for (int i = 0; i < 2; i++)
			player.field_13974.method_14256(player, world, kit, class_1268.field_5808);
		assertTrue(player.method_5998(class_1268.field_5810).method_7960());
		assertEquals(Arrays.asList("multibeds:builder_kit_ladder", "multibeds:modern", "multibeds:ladder"), inventory(player));
		for (int slot = 1; slot < 3; slot++)
			assertEquals(class_1802.field_8280, ItemBlockMultiBed.getTextureStack(player.field_7514.method_5438(slot)).method_7909());
	}

	// A ladder keeps its item's texture, takes its type from the ladder placed above it, and reloads from NBT.
	@Test
	void ladder() throws Exception
	{
		class_746 player = Main.start();
		class_1937 world = player.method_5770();
		class_2338 low = FOOT.method_10093(class_2350.field_11035);
		for (int y = 0; y < 2; y++)
		{
			class_2338 wall = FOOT.method_10069(0, y, 0);
			world.method_8652(wall, class_2246.field_10161.method_9564(), 3);
			class_1799 stack = ItemBlockMultiBed.createStack(MultiBeds.LADDER, new class_1799(class_2246.field_10033));
			player.method_6122(class_1268.field_5808, stack);
			player.field_13974.method_14262(player, world, stack, class_1268.field_5808, new class_3965(class_2350.field_11035, wall));
			assertEquals(y == 0 ? "single" : "bottom", data(world, low, "ladder_type"));
		}
		assertEquals(class_2350.field_11035, world.method_8320(low).method_11654(class_2399.field_11253));
		assertEquals("top", data(world, low.method_10084(), "ladder_type"));
		assertEquals("minecraft:glass", id(nbt(world, low), "texture_item"));
		assertReloads(world, low);

		// Broken, it drops one ladder of its texture, which places back the same.
		String saved = nbt(world, low).toString();
		world.method_22352(low, true);
		class_1799 drop = world.droppedStacks.get(0);
		assertEquals(1, world.droppedStacks.size());
		player.method_6122(class_1268.field_5808, drop);
		player.field_13974.method_14262(player, world, drop, class_1268.field_5808, new class_3965(class_2350.field_11035, FOOT));
		assertEquals(saved, nbt(world, low).toString());
	}

	// A banner embroidered on a bed, taken back, placed and broken drops with its art.
	@Test
	void brokenBannerKeepsEmbroidery() throws Exception
	{
		class_746 player = Main.start();
		class_1937 world = player.method_5770();
		class_2338 stand = new class_2338(4, 64, 0);
		place(player, FOOT, EnumBedStyle.CLASSIC);
		player.method_5660(true);
		Main.use(player, world, new class_1799(class_1802.field_8539), FOOT);
		player.method_5660(false);
		player.method_6122(class_1268.field_5808, Main.item("embroidery_thread"));
		NetworkHandler.sendToServer(new PacketEmbroidery(FOOT, EnumSpreadArt.HEART));
		Main.use(player, world, Main.item("blanket_plain"), FOOT);
		class_1799 banner = player.field_7514.field_7547.stream().filter(stack -> stack.method_7909() == class_1802.field_8539).findFirst().get();
		world.method_8652(stand.method_10074(), class_2246.field_10161.method_9564(), 3);
		Main.use(player, world, banner, stand.method_10074());
		world.method_22352(stand, true);
		assertEquals(EnumSpreadArt.HEART, ItemEmbroideryThread.getArtwork(world.droppedStacks.get(0)));
	}
}
