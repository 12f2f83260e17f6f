package dallelin.multibeds;

import java.awt.Color;

import net.minecraft.class_2591;

import dallelin.multibeds.common.tileentity.TileEntityLadder;
import dallelin.multibeds.common.tileentity.TileEntityMultiBed;

public class Values
{
	public static class_2591<TileEntityMultiBed> TILE_BED;
	public static class_2591<TileEntityLadder> TILE_LADDER;

	/**
	 * ARGB of a palette index as the draw page lays it out: 21 columns by 12 rows, index = 1 +
	 * 21 * row + column. Rows 0-10 run the hues from pale through full to dark, row 11 is grey
	 * from black to white. 0 (and anything past 252) is an empty pixel.
	 */
	public static int getColorFor(int index, boolean alpha)
	{
		if (index < 1 || index > 252) return 0;

		int row = (index - 1) / 21, column = (index - 1) % 21;
		int rgb;

		if (row == 11)
			rgb = (column * 255 / 20) * 0x010101;
		else
		{
			float hue = column / 21F;
			// Rows 0-5 raise the saturation at full brightness, rows 6-10 darken the full colour.
			float saturation = row <= 5 ? 0.2F + 0.16F * row : 1F;
			float brightness = row <= 5 ? 1F : 1F - 0.13F * (row - 5);
			rgb = Color.HSBtoRGB(hue, saturation, brightness) & 0xFFFFFF;
		}

		// The see-through form keeps the colour at half opacity.
		return (alpha ? 0x80000000 : 0xFF000000) | rgb;
	}
}
