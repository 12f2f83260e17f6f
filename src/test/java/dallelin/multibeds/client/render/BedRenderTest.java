/*
 * Drives the bed and ladder client rendering through a started client. Main.start gives a player
 * whose world takes the placed blocks, and Main.use applies a stack to a position. bed places
 * planks, then a bed on them, then each cloth in turn. layers renders one block once per layer,
 * switching the layer RenderHooks reports before each pass, and joins the sprite paths of the
 * quads it gathers. Both tests call Main.start first and store the player and world in fields,
 * because bed, layers and render read those fields.
 */
package dallelin.multibeds.client.render;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.fabricmc.fabric.api.client.rendereregistry.v1.BlockEntityRendererRegistry;
import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_746;
import net.minecraft.class_777;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

import dallelin.core.client.RenderHooks;
import dallelin.multibeds.MultiBeds;
import dallelin.multibeds.Values;
import dallelin.multibeds.client.misc.EmbroideryHelper;
import dallelin.multibeds.client.model.ModelBed;
import dallelin.multibeds.client.model.ModelLadder;
import dallelin.multibeds.common.item.ItemBlockMultiBed;
import dallelin.multibeds.common.item.ItemEmbroideryThread;
import dallelin.multibeds.common.misc.EnumBedStyle;
import dallelin.multibeds.common.misc.EnumSpreadArt;
import dallelin.multibeds.common.tileentity.TileEntityMultiBed;

// The client's block models and the bed's block entity renderer.
class BedRenderTest
{
	private class_746 player;
	private class_1937 world;

	private static class_1799 stack(class_2248 block, class_2248 texture)
	{
		// The second block's stack is the material the bed is made from; planks and glass here are
		// why their textures turn up in the sprite lists.
		return ItemBlockMultiBed.createStack(block, new class_1799(texture));
	}

	// Places a classic oak bed on planks at x (foot at y 64) and uses the cloth on it (sneaking for a banner).
	private class_2338 bed(int x, class_1799... cloths)
	{
		// The planks go one below the bed, at y 63. Main.use is aimed at the ground position for
		// the bed, and each cloth is aimed at the block above it, which is the returned foot.
		class_2338 ground = new class_2338(x, 63, 0);
		world.method_8652(ground, class_2246.field_10161.method_9564(), 3);
		Main.use(player, world, stack(MultiBeds.BEDS.get(EnumBedStyle.CLASSIC), class_2246.field_10161), ground);
		for (class_1799 cloth : cloths)
		{
			// Sneaking is on only while a banner is used, and it is switched off after the loop so
			// that later uses don't sneak.
			player.method_5660(cloth.method_7909() == class_1802.field_8539);
			Main.use(player, world, cloth, ground.method_10084());
		}
		player.method_5660(false);
		return ground.method_10084();
	}

	private static String sprites(List<class_777> quads)
	{
		List<String> ids = new ArrayList<>();
		// Entries keep quad order, so the expected strings also fix the order in which a model
		// emits its parts.
		for (class_777 quad : quads)
			ids.add(quad.field_4176.method_4598().method_12832());
		return ids.toString();
	}

	private static class_1087 model(class_1937 world, class_2338 pos)
	{
		return class_310.method_1551().method_1541().method_3349(world.method_8320(pos));
	}

	// The sprites renderBlock gives per layer: solid, cutout, translucent.
	private String layers(class_2338 pos)
	{
		// Each layer adds one bracketed list. For example, "[a][][b]" means sprite a in solid,
		// nothing in cutout and b in translucent.
		String out = "";
		for (class_1921 layer : new class_1921[] { class_1921.method_23577(), class_1921.method_23581(), class_1921.method_23583() })
		{
			// The models pick their parts by reading RenderHooks, so the layer has to be set
			// before each render call.
			RenderHooks.setActiveLayer(layer);
			class_4588 consumer = new class_4588();
			class_310.method_1551().method_1541().method_3355(world.method_8320(pos), pos, world, new class_4587(), consumer, true, new Random());
			out += sprites(consumer.quads);
		}
		// Restores the solid layer, which is also the stub's starting value, so later model calls
		// outside this helper see solid.
		RenderHooks.setActiveLayer(class_1921.method_23577());
		return out;
	}

	// The provider's bed and ladder models give their parts per layer from the render data; item models with transforms; caches rebuilt on reload.
	@Test
	void models() throws Exception
	{
		player = Main.start();
		world = player.method_5770();
		class_1799 blanket = Main.item("blanket_quilted");
		ItemEmbroideryThread.setArtwork(blanket, EnumSpreadArt.HEART, null);
		// The cloths go on in order: a sheet, a pillowcase, and then the blanket that carries the
		// heart art.
		class_2338 foot = bed(0, Main.item("sheet_red"), Main.item("pillowcase_blue"), blanket);
		assertTrue(model(world, foot) instanceof ModelBed.Baked);
		assertEquals("[block/oak_planks, block/oak_planks, block/sheet, block/blanket_quilted][][block/art/heart]", layers(foot));
		// The neighbouring block in the player's direction shows the pillowcase as well, but no
		// art in any layer.
		assertEquals("[block/oak_planks, block/oak_planks, block/sheet, block/pillowcase, block/blanket_quilted][][]", layers(foot.method_10093(player.method_5735())));
		class_2338 ladder = new class_2338(5, 64, 0);
		world.method_8652(ladder.method_10074(), class_2246.field_10161.method_9564(), 3);
		Main.use(player, world, stack(MultiBeds.LADDER, class_2246.field_10033), ladder.method_10074());
		assertTrue(model(world, ladder) instanceof ModelLadder.Baked);
		// A glass ladder has only cutout sprites, so its solid and translucent lists are empty.
		assertEquals("[][block/glass][]", layers(ladder));

		// Item models come from the block model's overrides. The world and entity are null, so the
		// override works from the stack alone.
		class_1087 item = model(world, foot).method_4710().method_3495(null, stack(MultiBeds.BEDS.get(EnumBedStyle.VINTAGE), class_2246.field_10033), null, null);
		assertEquals("[block/white_wool, block/white_wool, block/glass, block/glass]", sprites(item.method_4707(null, null, null)));
		// Checks one scale component of a display transform: 0.5 for a bed item and 0.625 for a
		// ladder item.
		assertEquals(0.5F, item.method_4709().field_4300.field_4285.method_4943());
		item = model(world, ladder).method_4710().method_3495(null, stack(MultiBeds.LADDER, class_2246.field_10033), null, null);
		assertEquals("[block/glass]", sprites(item.method_4707(null, null, null)));
		assertEquals(0.625F, item.method_4709().field_4300.field_4285.method_4943());

		class_777 before = model(world, foot).method_4707(world.method_8320(foot), null, null).get(0);
		// After this reload, the first quad's sprite has to be a different object, which shows
		// that the baked model rebuilt its cached quads.
		class_310.method_1551().method_1521();
		assertNotSame(before.field_4176, model(world, foot).method_4707(world.method_8320(foot), null, null).get(0).field_4176);
	}

	/**
	 * Buffers are created only for the layers a render asks for, so after render the map's keys
	 * show exactly which layers were used. render clears the map first.
	 */
	private final Map<class_1921, class_4588> buffers = new HashMap<>();

	private TileEntityMultiBed render(class_2338 pos)
	{
		buffers.clear();
		TileEntityMultiBed bed = (TileEntityMultiBed) world.method_8321(pos);
		BlockEntityRendererRegistry.INSTANCE.get(Values.TILE_BED).method_3569(bed, 0, new class_4587(), layer -> buffers.computeIfAbsent(layer, key -> new class_4588()), 0, 0);
		return bed;
	}

	// A banner blanket drawn; custom art drawn with a texture made from its indices, shared by equal art, remade after a reload.
	@Test
	void artOnBed() throws Exception
	{
		player = Main.start();
		world = player.method_5770();
		// 288 bytes is 256 index bytes plus a 32-byte alpha tail, which makes a 16-wide canvas.
		// The 0x80 at index 256 sets pixel 0's alpha bit, since bits run most significant first.
		byte[] art = new byte[288];
		art[0] = 1;
		art[17] = -4;
		art[255] = 22;
		art[256] = (byte) 0x80;
		class_1799 banner = new class_1799(class_1802.field_8539);
		ItemEmbroideryThread.setArtwork(banner, EnumSpreadArt.CUSTOM, art);
		class_2338 foot = bed(0, banner);
		class_2960 location = render(foot).getCustomArt();
		// The banner blanket draws one quad in the banner-pattern layer. The custom art draws four
		// vertices in a layer built on its own texture location.
		assertEquals(1, buffers.get(class_1921.method_23580(new class_2960("textures/atlas/banner_patterns.png"))).quads.size());
		assertEquals(4, buffers.get(class_1921.method_23580(location)).vertices);
		class_1011 image = ((class_1043) class_310.method_1551().method_1531().method_4619(location)).method_4525();
		assertEquals(16, image.method_4307());
		for (int pixel : new int[] { 0, 17, 255 })
		{
			int argb = EmbroideryHelper.getColorAt(art, pixel);
			// The expected pixel swaps the red and blue bytes of the ARGB value and keeps alpha
			// and green. For example, 0xFF112233 becomes 0xFF332211. Pixel 17 sits at (1, 1) and
			// pixel 255 at (15, 15).
			assertEquals(argb & 0xFF00FF00 | argb >> 16 & 0xFF | (argb & 0xFF) << 16, image.method_4315(pixel % 16, pixel / 16));
		}

		class_1799 blanket = Main.item("blanket_plain");
		// A clone with equal bytes, on another bed, has to give the same location, so textures are
		// shared by content rather than by array identity.
		ItemEmbroideryThread.setArtwork(blanket, EnumSpreadArt.CUSTOM, art.clone());
		class_2338 other = bed(3, blanket);
		assertEquals(location, render(other).getCustomArt());
		// The neighbouring block of that bed asks for no layer at all, so only the foot draws the
		// art.
		render(other.method_10093(player.method_5735()));
		assertTrue(buffers.isEmpty());

		class_310.method_1551().method_1521();
		// The reload drops the texture at the old location, and the next render registers a fresh
		// one under a new location.
		assertNull(class_310.method_1551().method_1531().method_4619(location));
		class_2960 remade = render(foot).getCustomArt();
		assertNotEquals(location, remade);
		assertNotNull(class_310.method_1551().method_1531().method_4619(remade));
	}
}
