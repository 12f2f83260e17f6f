// Replacement of the maker's core library: own code written from the mod's calls. The 16 dye colours by name, with the game's dye RGB values.
package dallelin.core.common.rgb16;

public class RGB16
{
	// DyeColor order.
	private static final String[] NAMES = { "white", "orange", "magenta", "light_blue", "yellow", "lime", "pink", "gray", "light_gray", "cyan", "purple", "blue", "brown", "green", "red", "black" };
	private static final int[] COLORS = { 0xF9FFFE, 0xF9801D, 0xC74EBD, 0x3AB3DA, 0xFED83D, 0x80C71F, 0xF38BAA, 0x474F52, 0x9D9D97, 0x169C9C, 0x8932B8, 0x3C44AA, 0x835432, 0x5E7C16, 0xB02E26, 0x1D1D21 };

	private final String name;
	private final int color;

	public RGB16(String dyeName)
	{
		int i = NAMES.length - 1;
		while (i >= 0 && !NAMES[i].equals(dyeName)) i--;
		if (i < 0) throw new IllegalArgumentException("Not a dye colour: " + dyeName);
		this.name = dyeName;
		this.color = COLORS[i];
	}

	public int getColor()
	{
		return color;
	}

	public String getName()
	{
		return name;
	}

	public static RGB16[] values()
	{
		RGB16[] all = new RGB16[NAMES.length];
		for (int i = 0; i < all.length; i++) all[i] = new RGB16(NAMES[i]);
		return all;
	}
}
