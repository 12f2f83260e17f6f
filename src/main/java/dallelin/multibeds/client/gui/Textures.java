package dallelin.multibeds.client.gui;

import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

/**
 * The GUI sheets, each named after its constant: EMBROIDERY_DRAW is
 * multibeds:textures/gui/embroidery_draw.png.
 */
@Environment(EnvType.CLIENT)
public enum Textures
{
	EMBROIDERY,
	EMBROIDERY_DRAW,
	EMBROIDERY_SCALE;
	
	private final class_2960 location = new class_2960("multibeds", "textures/gui/" + name().toLowerCase(Locale.ROOT) + ".png");
	
	public class_2960 get()
	{
		return this.location;
	}
}
