package dallelin.multibeds.client.gui;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_746;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

import dallelin.multibeds.client.misc.EmbroideryHelper;
import dallelin.multibeds.common.item.ItemEmbroideryThread;

// The draw and scale pages of GuiEmbroidery (screen 480x270: draw page at 120,42, its canvas at 131,86; scale page at 120,57).
class EmbroideryPagesTest
{
	private class_437 screen;

	// A thread used in the air opens the screen; the custom tab's first row makes a canvas (16, ctrl 12) on the draw page.
	private void open(boolean ctrl) throws Exception
	{
		class_746 player = Main.start();
		class_1799 thread = Main.item("embroidery_thread");
		player.method_6122(class_1268.field_5808, thread);
		player.field_13974.method_14256(player, player.method_5770(), thread, class_1268.field_5808);
		screen = class_310.method_1551().field_1755;
		click(345, 108);
		class_437.setModifierKeys(ctrl, false, false);
		click(277, 77);
		class_437.setModifierKeys(false, false, false);
	}

	private boolean click(double x, double y)
	{
		return screen.method_25402(x, y, 0);
	}

	private void px(int pixel)
	{
		px(pixel, 16);
	}

	private void px(int pixel, int size)
	{
		click(135 + 128D / size * (pixel % size), 90 + 128D / size * (pixel / size));
	}

	private void keys(int... codes)
	{
		for (int code : codes)
			screen.method_16803(code, 0, 0);
	}

	private void altClick(double x, double y)
	{
		class_437.setModifierKeys(false, false, true);
		click(x, y);
		class_437.setModifierKeys(false, false, false);
	}

	// Retypes the name as a player does (each key also released).
	private void name(String text)
	{
		click(180, 72);
		for (int i = 0; i < 20; i++)
			screen.method_25404(259, 0, 0);
		for (char c : text.toCharArray())
		{
			screen.method_25400(c, 0);
			screen.method_16803(Character.toUpperCase(c), 0, 0);
		}
	}

	private static byte[] design(String name)
	{
		return ItemEmbroideryThread.decompressArtwork(EmbroideryHelper.get(name));
	}

	// Saves the draw page's canvas over "0tp" and reads it back.
	private byte[] saved()
	{
		name("0tp");
		altClick(330, 56);
		return design("0tp");
	}

	private static String painted(byte[] indices, int size)
	{
		List<Integer> pixels = new ArrayList<>();
		for (int i = 0; i < size * size; i++)
			if (indices[i] != 0)
				pixels.add(i);
		return pixels.toString();
	}

	// Tools, palette, colour swap, shortcuts on release, name typing, save and exit rules.
	@Test
	void drawPage() throws Exception
	{
		open(false);
		EmbroideryHelper.delete("0tpEdit");
		click(274, 167);
		px(0);
		screen.method_25402(143, 90, 1);
		click(272, 150);
		px(2);
		keys(88);
		px(3);
		click(310, 150);
		px(0);
		click(326, 150);
		px(1);
		keys(87);
		px(4);
		name("");
		click(330, 56);
		assertFalse(EmbroideryHelper.has(""));
		// E and D released while typing must not pick tools.
		name("0tpEdit");
		click(338, 56);
		assertFalse(screen.method_25422());
		click(330, 56);
		assertArrayEquals(new byte[] { 0, -4, -4, 3, -4 }, Arrays.copyOf(design("0tpedit"), 5));
		click(346, 56);
		assertTrue(screen.method_25422());

		click(277, 77);
		name("0tpEdit");
		px(7);
		click(330, 56);
		assertEquals(0, design("0tpEdit")[7]);
		altClick(330, 56);
		assertEquals("[7]", painted(design("0tpEdit"), 16));
		px(8);
		click(346, 56);
		assertFalse(screen.method_25422());
		altClick(346, 56);
		assertTrue(screen.method_25422());
	}

	// Mirror modes (M), flips, rotations and nudging with wrap (buttons, arrow keys).
	@Test
	void drawPageCanvasGeometry() throws Exception
	{
		open(false);
		keys(77);
		px(17);
		assertEquals("[17, 225]", painted(saved(), 16));
		keys(77);
		px(34);
		assertEquals("[17, 34, 45, 225]", painted(saved(), 16));
		keys(77);
		px(51);
		assertEquals("[17, 34, 45, 51, 60, 195, 204, 225]", painted(saved(), 16));

		open(false);
		px(1);
		px(32);
		click(342, 111);
		assertEquals("[14, 47]", painted(saved(), 16));
		click(342, 127);
		assertEquals("[223, 254]", painted(saved(), 16));
		click(326, 111);
		assertEquals("[224, 242]", painted(saved(), 16));
		click(326, 127);
		assertEquals("[223, 254]", painted(saved(), 16));
		click(276, 113);
		assertEquals("[207, 238]", painted(saved(), 16));
		keys(264, 264);
		assertEquals("[14, 239]", painted(saved(), 16));
		keys(263);
		assertEquals("[13, 238]", painted(saved(), 16));
		keys(262, 262, 262);
		assertEquals("[0, 225]", painted(saved(), 16));
	}

	// Alpha (A): drawing grows the array by its tail and sets bits; erasing and plain drawing clear them; the swap tool matches colour and alpha.
	@Test
	void drawPageAlphaBits() throws Exception
	{
		open(false);
		px(5);
		assertEquals(256, saved().length);
		keys(65);
		px(68);
		px(33);
		px(153);
		byte[] indices = saved();
		assertEquals(288, indices.length);
		assertEquals(0x08, indices[264]);
		assertEquals(0x40, indices[260]);
		keys(69);
		px(68);
		keys(65, 87);
		px(33);
		indices = saved();
		assertEquals(0, indices[68] | indices[264] | indices[260]);
		assertEquals(-24, indices[33]);
		click(286, 167);
		keys(67);
		px(153);
		indices = saved();
		assertEquals("-24 -24 6 0", indices[5] + " " + indices[33] + " " + indices[153] + " " + indices[275]);
	}

	// Undo and redo (ctrl+Z/Y on release, buttons): 16 levels, a new edit clears redo.
	@Test
	void drawPageUndoRedo() throws Exception
	{
		open(false);
		for (int i = 0; i < 17; i++)
			px(i);
		for (int i = 0; i < 17; i++)
			screen.method_16803(90, 0, 2);
		assertEquals("[0]", painted(saved(), 16));
		screen.method_16803(89, 0, 2);
		click(310, 95);
		click(294, 95);
		px(100);
		click(310, 95);
		assertEquals("[0, 1, 100]", painted(saved(), 16));
	}

	// A 12 design "0tps": (0,0), (5,6) in alpha, (11,11); ctrl+copy opens it on the scale page.
	private void openScale(boolean draw) throws Exception
	{
		if (draw)
		{
			open(true);
			EmbroideryHelper.delete("0tps");
			name("0tps");
			px(0, 12);
			keys(65);
			px(77, 12);
			keys(65);
			px(143, 12);
			click(330, 56);
			click(346, 56);
		}
		click(277, 89 + 12 * new ArrayList<>(EmbroideryHelper.getNames()).indexOf("0tps"));
		class_437.setModifierKeys(true, false, false);
		click(160, 146);
		class_437.setModifierKeys(false, false, false);
	}

	// Canvas size and scale keys, save into the draw page, exit.
	@Test
	void scalePage() throws Exception
	{
		openScale(true);
		assertFalse(screen.method_25422());
		// 3: canvas 24; +, +, -: 2x; Enter: into the draw page.
		keys(51, 61, 61, 45, 257);
		byte[] indices = saved();
		assertEquals(648, indices.length);
		assertEquals("[0, 1, 24, 25, 298, 299, 322, 323, 550, 551, 574, 575]", painted(indices, 24));
		assertArrayEquals(new byte[] { 0x30, 0, 0, 0x30 }, Arrays.copyOfRange(indices, 613, 617));
		click(346, 56);
		openScale(false);
		keys(256);
		assertTrue(screen.method_25422());
	}

	// 2x of a 12 canvas onto 16: centred crop, crop nudges clamped at 0 and at the size gap, alpha tail carried.
	@Test
	void scalePageCropAndScale() throws Exception
	{
		openScale(true);
		click(240, 123);
		click(300, 194);
		click(330, 71);
		byte[] indices = saved();
		assertEquals(288, indices.length);
		assertEquals("[134, 135, 150, 151]", painted(indices, 16));
		assertArrayEquals(new byte[] { 3, 0, 3 }, Arrays.copyOfRange(indices, 272, 275));
		click(346, 56);
		openScale(false);
		// 2: canvas 16; +: 2x; up 5 and right 9 times; Enter.
		keys(50, 61, 265, 265, 265, 265, 265, 262, 262, 262, 262, 262, 262, 262, 262, 262, 257);
		assertEquals("[194, 195, 210, 211]", painted(saved(), 16));
	}
}
