package dallelin.multibeds.client.misc;

import static dallelin.multibeds.client.misc.EmbroideryHelper.*;
import static dallelin.multibeds.common.item.ItemEmbroideryThread.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Base64;

import org.apache.commons.lang3.tuple.Pair;
import org.junit.jupiter.api.Test;

import dallelin.multibeds.Values;
import dallelin.multibeds.common.misc.EnumSpreadArt;

// The data under the embroidery screen: canvas sizes and colours, compression and share tags.
class EmbroideryDataTest
{
	// Canvas rules: 12/16/24/32 squares with or without their alpha tail, else no base size and scale 16; a pixel's alpha bit after the indices, most significant bit first.
	@Test
	void canvasSizesAndColours()
	{
		for (int side : new int[] { 12, 16, 24, 32 })
		{
			assertEquals(side * side, getBaseCanvasArraySize(new byte[side * side + side * side / 8]));
			assertEquals(side, getCanvasScale(new byte[side * side]));
		}
		assertEquals(-1, getBaseCanvasArraySize(new byte[300]));
		assertEquals(16, getCanvasScale(new byte[300]));

		byte[] canvas = new byte[162];
		canvas[8] = canvas[9] = 5;
		canvas[145] = 0x40;
		assertEquals(Values.getColorFor(5, false), getColorAt(canvas, 8));
		assertEquals(Values.getColorFor(5, true), getColorAt(canvas, 9));
		assertEquals(Values.getColorFor(5, false), getColorAt(Arrays.copyOf(canvas, 144), 9));
		assertEquals(0, getColorAt(canvas, 10));
		assertEquals(0, getColorAt(canvas, 500));
	}

	// Round trips: a canvas shrinks and comes back; incompressible, truncated or empty data is kept raw; every art's share tag is a 16x16 canvas.
	@Test
	void compressionAndShareTags()
	{
		byte[] canvas = new byte[1152];
		canvas[3] = 7;
		canvas[1100] = 1;
		Pair<Boolean, byte[]> packed = compressArtWork(canvas);
		assertTrue(packed.getKey());
		assertTrue(packed.getValue().length < canvas.length);
		assertArrayEquals(canvas, decompressArtwork(packed.getValue()));

		byte[] raw = { 1, 2, 3, 4, 5, 6, 7, 8 };
		assertEquals(Pair.of(false, raw), compressArtWork(raw));
		assertSame(raw, decompressArtwork(raw));
		byte[] cut = Arrays.copyOf(packed.getValue(), packed.getValue().length - 6);
		assertSame(cut, decompressArtwork(cut));
		assertEquals(0, decompressArtwork(new byte[0]).length);

		for (EnumSpreadArt art : EnumSpreadArt.values())
			assertEquals(256, getBaseCanvasArraySize(decompressArtwork(Base64.getDecoder().decode(art.getShareTag()))));
	}
}
