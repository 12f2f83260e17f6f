package dallelin.multibeds.common.item;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;

/**
 * Turns the block held in the other hand into a bed of one style, or a ladder, made of it.
 */
public class ItemBuilderKit extends class_1792
{
	private final class_2248 result;

	public ItemBuilderKit(class_2248 result, class_1792.class_1793 settings)
	{
		super(settings);
		this.result = result;
	}

	public boolean handleRightClick(class_1937 world, class_1657 player, class_1268 hand)
	{
		class_1799 material = player.method_5998(hand == class_1268.field_5808 ? class_1268.field_5810 : class_1268.field_5808);
		if (!(material.method_7909() instanceof class_1747)) return false;

		if (!world.field_9236)
		{
			class_1799 texture = material.method_7972();
			texture.method_7939(1);
			// The ladder's item keeps its texture the same way, so one helper makes both.
			player.method_7270(ItemBlockMultiBed.createStack(this.result, texture));
			if (!player.field_7503.field_7477) material.method_7934(1);
		}

		return true;
	}
}
