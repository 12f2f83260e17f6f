/*
 * Sheet or pillowcase item holding one fixed RGB16 colour, which it registers for tinting on the
 * client when built. getColorFor returns that colour for every stack and render index, so all its
 * layers share one tint.
 */
package dallelin.multibeds.common.item;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

import dallelin.core.common.DistExecutor;
import dallelin.core.common.IColored;
import dallelin.core.common.rgb16.RGB16;
import dallelin.multibeds.client.MultiBedsClient;

/**
 * A sheet or pillowcase of one dye colour.
 */
public class ItemPillowSheet extends ItemBedCustomization implements IColored
{
	private final RGB16 color;

	public ItemPillowSheet(EnumType type, RGB16 color, class_1792.class_1793 settings)
	{
		super(type, settings);
		this.color = color;
		DistExecutor.runWhenOn(EnvType.CLIENT, () -> () -> MultiBedsClient.colorize(this));
	}

	/**
	 * The stack is ignored: every stack of this item gives the same colour.
	 */
	public int getRenderColor(class_1799 stack)
	{
		return this.color.getColor();
	}

	@Override
	@Environment(EnvType.CLIENT)
	public int getColorFor(Data data, int renderIndex) //client
	{
		return this.getRenderColor(data.stack);
	}
}
