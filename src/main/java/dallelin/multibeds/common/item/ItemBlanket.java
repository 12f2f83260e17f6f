package dallelin.multibeds.common.item;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

import dallelin.multibeds.common.misc.EnumBlanket;

/**
 * A blanket of one kind; the blanket loom weaves one kind into another.
 */
public class ItemBlanket extends ItemBedCustomization
{
	private final EnumBlanket blanket;

	public ItemBlanket(EnumBlanket blanket, class_1792.class_1793 settings)
	{
		super(EnumType.BLANKET, settings);
		this.blanket = blanket;
	}

	public static EnumBlanket getBlanket(class_1799 stack)
	{
		return stack.method_7909() instanceof ItemBlanket ? ((ItemBlanket) stack.method_7909()).blanket : EnumBlanket.NONE;
	}
}
