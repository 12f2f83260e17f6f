package dallelin.multibeds.client.gui;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_746;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dallelin.multibeds.MultiBeds;
import dallelin.multibeds.client.misc.EmbroideryHelper;
import dallelin.multibeds.common.block.BlockMultiBedBase;
import dallelin.multibeds.common.item.ItemBlockMultiBed;
import dallelin.multibeds.common.item.ItemEmbroideryThread;
import dallelin.multibeds.common.misc.EnumBedStyle;
import dallelin.multibeds.common.misc.EnumSpreadArt;
import dallelin.multibeds.common.tileentity.TileEntityMultiBed;

// The embroidery thread and the screen's select page, clicked at GuiEmbroidery's layout (panel at 125,55 of 480x270).
class GuiEmbroideryTest
{
	// List rows at x 221-333 from y 71, 12 px each; tabs at x 340 from y 87, 16 px each; small buttons at y 143; Apply and Remove at x 141.
	static final int ROW = 277, TAB = 348, BTN = 151, BIG = 173, APPLY = 175, REMOVE = 191;
	class_746 player;
	class_1937 world;
	class_310 client;
	class_437 screen;

	@BeforeEach
	void start() throws Exception
	{
		player = Main.start();
		world = player.method_5770();
		client = class_310.method_1551();
		// Each test starts without designs or favourites.
		for (String name : new ArrayList<>(EmbroideryHelper.getNames()))
			EmbroideryHelper.delete(name);
		for (String key : new ArrayList<>(EmbroideryHelper.getFavorites()))
			EmbroideryHelper.unfavorite(key);
	}

	@AfterEach
	void releaseKeys()
	{
		class_437.setModifierKeys(false, false, false);
	}

	static int row(int i)
	{
		return 77 + 12 * i;
	}

	// 0 built-in, 1 custom, 2 favourites, 3 session, 4 web.
	static int tab(int i)
	{
		return 95 + 16 * i;
	}

	boolean click(int x, int y)
	{
		return screen.method_25402(x, y, 0);
	}

	String clipboard()
	{
		return client.field_1774.method_1460();
	}

	static String tag(byte[] indices)
	{
		return Base64.getEncoder().encodeToString(ItemEmbroideryThread.compressArtWork(indices).getValue());
	}

	// A classic oak bed in front of the player; returns its foot.
	class_2338 bed()
	{
		class_2338 ground = new class_2338(0, 63, 0);
		world.method_8652(ground, class_2246.field_10161.method_9564(), 3);
		Main.use(player, world, ItemBlockMultiBed.createStack(MultiBeds.BEDS.get(EnumBedStyle.CLASSIC), new class_1799(class_2246.field_10161)), ground);
		return ground.method_10084();
	}

	void use(class_1799 stack, class_2338 pos)
	{
		Main.use(player, world, stack, pos);
		screen = client.field_1755;
	}

	void useInAir()
	{
		class_1799 thread = Main.item("embroidery_thread");
		player.method_6122(class_1268.field_5808, thread);
		player.field_13974.method_14256(player, world, thread, class_1268.field_5808);
		screen = client.field_1755;
	}

	GuiEmbroidery.ActivePage page()
	{
		return ((GuiEmbroidery) screen).activePage;
	}

	// The thread tells the player a bed needs a blanket, opens the screen on a dressed bed, and in the air opens it without a bed (Apply refused).
	@Test
	void threadOpensTheScreen()
	{
		class_2338 pos = bed();
		use(Main.item("embroidery_thread"), pos);
		assertNull(screen);
		assertEquals("This bed needs a blanket to embroider", player.messages.get(0).getString());
		use(Main.item("blanket_plain"), pos);
		use(Main.item("embroidery_thread"), pos);
		assertTrue(screen instanceof GuiEmbroidery);
		client.method_1507(null);
		useInAir();
		assertTrue(click(ROW, row(0)));
		assertFalse(click(BIG, APPLY));
		assertSame(screen, client.field_1755);
	}

	// The five tabs switch; Apply puts built-in or custom art on both halves and wears the thread; Remove takes it off.
	@Test
	void applyAndRemove()
	{
		class_2338 pos = bed();
		use(Main.item("blanket_plain"), pos);
		TileEntityMultiBed[] tiles = BlockMultiBedBase.getTiles(world, pos);
		byte[] canvas = new byte[256];
		canvas[17] = 42;
		EmbroideryHelper.save("Mine", ItemEmbroideryThread.compressArtWork(canvas).getValue());
		class_1799 thread = Main.item("embroidery_thread");
		use(thread, pos);
		for (int i = 1; i <= 5; i++)
			assertTrue(click(TAB, tab(i % 5)));
		click(ROW, row(0));
		assertTrue(click(BIG, APPLY));
		assertNull(client.field_1755);
		assertEquals(EnumSpreadArt.HEART, tiles[0].getArtType());
		assertEquals(EnumSpreadArt.HEART, tiles[1].getArtType());
		assertEquals(1, thread.method_7919());

		use(thread, pos);
		click(TAB, tab(1));
		click(ROW, row(1));
		click(BIG, APPLY);
		assertArrayEquals(canvas, tiles[0].getArtData().getSecond());
		assertArrayEquals(canvas, tiles[1].getArtData().getSecond());
		assertEquals(2, thread.method_7919());

		use(thread, pos);
		assertTrue(click(BIG, REMOVE));
		assertFalse(tiles[0].hasArt() || tiles[1].hasArt());
		assertEquals(2, thread.method_7919());
	}

	// Apply's and Remove's error tips, shown after 40 frames of hovering: no bed, thread used up, nothing selected, no art to remove.
	@Test
	void errorTips()
	{
		class_2338 pos = bed();
		use(Main.item("blanket_plain"), pos);
		TileEntityMultiBed[] tiles = BlockMultiBedBase.getTiles(world, pos);
		assertEquals("No bed selected", tip(null, true, null, APPLY));
		assertEquals("The thread is used up", tip(pos, false, tiles, APPLY));
		assertEquals("Nothing selected", tip(pos, true, tiles, APPLY));
		assertEquals("No art to remove", tip(pos, true, tiles, REMOVE));
	}

	// The tip drawn once the mouse has rested on the button for 41 frames; none before.
	String tip(class_2338 pos, boolean thread, TileEntityMultiBed[] tiles, int y)
	{
		String[] shown = new String[1];
		client.method_1507(screen = new GuiEmbroidery(pos, thread, tiles)
		{
			@Override
			public void method_30901(class_4587 matrices, List<class_2561> lines, int x, int y)
			{
				shown[0] = lines.get(0).getString();
			}
		});
		for (int i = 0; i < 41; i++)
		{
			assertNull(shown[0]);
			screen.method_25394(new class_4587(), BIG, y, 0);
		}
		return shown[0];
	}

	// New canvases of 12/16/24/32 by Ctrl/none/Alt/Shift, copy into the draw page or with Ctrl the scale page, favourite, unfavourite, delete with Alt; saved on close, loaded at the next start.
	@Test
	void manageDesigns() throws Exception
	{
		// Nothing left on disk by an earlier run.
		for (String file : new String[] { "designs.txt", "favorites.txt" })
			Files.deleteIfExists(FabricLoader.getInstance().getGameDir().resolve("multibeds/" + file));
		useInAir();
		click(TAB, tab(1));
		boolean[] ctrl = { true, false, false, false }, shift = { false, false, false, true }, alt = { false, false, true, false };
		int[] sizes = { 12, 16, 24, 32 };
		for (int i = 0; i < 4; i++)
		{
			class_437.setModifierKeys(ctrl[i], shift[i], alt[i]);
			click(ROW, row(0));
			// One pixel, then Save (Alt replaces the last "unnamed") and Exit.
			click(132, 87);
			class_437.setModifierKeys(false, false, true);
			click(330, 56);
			click(346, 56);
			assertEquals(sizes[i] * sizes[i], ItemEmbroideryThread.decompressArtwork(EmbroideryHelper.get("unnamed")).length);
		}
		class_437.setModifierKeys(false, false, false);
		click(ROW, row(1));
		click(165, BTN);
		assertEquals(GuiEmbroidery.ActivePage.DRAW, page());
		click(346, 56);
		class_437.setModifierKeys(true, false, false);
		click(165, BTN);
		assertEquals(GuiEmbroidery.ActivePage.SCALE, page());
		click(346, 71);
		class_437.setModifierKeys(false, false, false);
		click(197, BTN);
		click(TAB, tab(0));
		click(ROW, row(0));
		click(181, BTN);
		assertEquals(Arrays.asList("per:unnamed", "inc:heart"), new ArrayList<>(EmbroideryHelper.getFavorites()));

		assertTrue(screen.method_25404(256, 0, 0));
		assertNull(client.field_1755);
		EmbroideryHelper.INSTANCE.loadData();
		assertEquals(1024, ItemEmbroideryThread.decompressArtwork(EmbroideryHelper.get("unnamed")).length);
		assertEquals(2, EmbroideryHelper.getFavorites().size());

		// Reopened on the favourites tab: unfavourite the design, then delete it (only with Alt).
		useInAir();
		click(ROW, row(0));
		click(157, BTN);
		assertEquals(Arrays.asList("inc:heart"), new ArrayList<>(EmbroideryHelper.getFavorites()));
		click(TAB, tab(1));
		click(ROW, row(1));
		assertFalse(click(149, BTN));
		class_437.setModifierKeys(false, false, true);
		assertTrue(click(149, BTN));
		assertTrue(EmbroideryHelper.getNames().isEmpty());
	}

	// The share tag goes to the clipboard and pastes back into the session list; Alt sends it to nearby players, Alt+Shift to all, through the server.
	@Test
	void shareDesigns()
	{
		class_746 far = new class_746(player.field_13995, world);
		far.method_5814(1000, 64, 0);
		class_746 near = new class_746(player.field_13995, world);
		byte[] canvas = new byte[576];
		canvas[100] = 7;
		EmbroideryHelper.save("Shared", ItemEmbroideryThread.compressArtWork(canvas).getValue());
		useInAir();
		click(TAB, tab(1));
		click(ROW, row(1));
		assertTrue(click(181, BTN));
		assertEquals("shared:" + tag(canvas), clipboard());

		click(TAB, tab(3));
		click(ROW, row(0));
		int pasted = 1 + EmbroideryHelper.getSessionItems().size();
		assertTrue(click(ROW, row(pasted)));
		class_437.setModifierKeys(false, false, true);
		click(181, BTN);
		assertArrayEquals(canvas, ItemEmbroideryThread.decompressArtwork(EmbroideryHelper.getSessionItem("shared")));
		assertEquals(Arrays.asList(new class_2960("multibeds:share_tag")), near.field_13987.sent);
		assertTrue(far.field_13987.sent.isEmpty());
		class_437.setModifierKeys(false, true, true);
		click(181, BTN);
		assertEquals(1, far.field_13987.sent.size());
		assertEquals(2, near.field_13987.sent.size());
	}

	// The designs listed at the address named by web_list_url fill the web tab; one of no known canvas is left out; copy opens one whose indices read as a zlib header.
	@Test
	void webList(@TempDir Path dir) throws Exception
	{
		Path list = dir.resolve("list.txt");
		Path config = FabricLoader.getInstance().getGameDir().resolve("config/multibeds.properties");
		byte[] one = Arrays.copyOf(new byte[] { 8, 29, 3, 0, 0, 0, 0, 1 }, 576);
		Files.write(list, Arrays.asList("one:" + tag(one), "bad:AAAA", "two : " + tag(new byte[144])));
		Files.createDirectories(config.getParent());
		Files.write(config, Arrays.asList("web_list_url=" + list.toUri()));
		EmbroideryHelper.INSTANCE.loadData();
		Files.delete(config);
		useInAir();
		assertTrue(click(TAB, tab(4)));
		assertTrue(click(ROW, row(0)));
		assertTrue(click(ROW, row(1)));
		assertFalse(click(ROW, row(2)));
		assertEquals(Arrays.asList("one", "two"), new ArrayList<>(EmbroideryHelper.getWebItems()));
		click(ROW, row(0));
		click(173, BTN);
		assertEquals(GuiEmbroidery.ActivePage.DRAW, page());
	}

	// Favourite keys: a name holding ':', an unknown prefix, inc: of NONE or CUSTOM and a per: without data are left out of the tab.
	@Test
	void favouriteKeys()
	{
		for (String key : new String[] { "per:a:b", "xyz:c", "inc:none", "inc:custom", "per:good", "inc:star" })
			EmbroideryHelper.favorite(key, new byte[256]);
		EmbroideryHelper.favorite("per:empty", new byte[0]);
		useInAir();
		String ids = "";
		for (int i = 0; click(ROW, row(i)); i++)
		{
			click(189, BTN);
			ids += clipboard().split(":")[0] + " ";
		}
		assertEquals("good star ", ids);
	}

	// Paste: "name:tag" (quotes and spaces stripped), a bare tag named pst:<time>, the tag after the last ':'; a tag that isn't a design is refused.
	@Test
	void pasteParsing()
	{
		byte[] canvas = new byte[144];
		canvas[5] = 9;
		String tag = tag(canvas);
		useInAir();
		click(TAB, tab(3));
		for (String clip : new String[] { "\" My Art : " + tag.substring(0, 4) + " " + tag.substring(4) + "\"", tag, "x:!!", "y:AAAA", "a:b:" + tag })
		{
			client.field_1774.method_1455(clip);
			assertTrue(click(ROW, row(0)));
		}
		String ids = "";
		for (int i = 1 + EmbroideryHelper.getSessionItems().size(); click(ROW, row(i)); i++)
		{
			click(181, BTN);
			String[] parts = clipboard().split(":");
			ids += parts[0] + " ";
			assertEquals(tag, parts[parts.length - 1]);
		}
		assertEquals("my art pst a ", ids);
	}
}
