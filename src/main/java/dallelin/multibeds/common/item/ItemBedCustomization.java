package dallelin.multibeds.common.item;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1746;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;

import dallelin.core.common.Function;
import dallelin.multibeds.common.block.BlockMultiBedBase;
import dallelin.multibeds.common.tileentity.TileEntityMultiBed;

/**
 * The base of the items that dress a bed: used on one, they put themselves on it.
 */
public class ItemBedCustomization extends class_1792
{
	public enum EnumType
	{
		SHEET, PILLOW, BLANKET
	}

	private final EnumType type;

	public ItemBedCustomization(EnumType type, class_1792.class_1793 settings)
	{
		super(settings);
		this.type = type;
	}

	public EnumType getType()
	{
		return this.type;
	}

	@Override
	public class_1269 method_7884(class_1838 context)
	{
		class_1937 world = context.method_8045();
		if (!(world.method_8320(context.method_8037()).method_26204() instanceof BlockMultiBedBase)) return class_1269.field_5811;

		class_1799 stack = context.method_8041();
		class_1657 player = context.method_8036();

		if (!world.field_9236 && ItemBedCustomization.putOnBed(stack, player, world, context.method_8037(), context.method_8038(), true))
		{
			if (!player.field_7503.field_7477) stack.method_7934(1);
		}

		return class_1269.field_5812;
	}

	/**
	 * Puts a sheet, pillowcase, blanket or banner (one of stack) on both halves of the bed at pos.
	 * A blanket put on the head half is mirrored. The item it replaces goes back to the player
	 * when giveBack. False when pos is no bed or the item fits nothing.
	 */
	public static boolean putOnBed(class_1799 stack, class_1657 player, class_1937 world, class_2338 pos, class_2350 side, boolean giveBack)
	{
		TileEntityMultiBed[] tiles = BlockMultiBedBase.getTiles(world, pos);
		if (tiles == null || stack.method_7960()) return false;

		class_1792 item = stack.method_7909();
		EnumType type = item instanceof class_1746 ? EnumType.BLANKET : item instanceof ItemBedCustomization ? ((ItemBedCustomization) item).getType() : null;
		class_1799 replaced;

		if (type == EnumType.SHEET)
		{
			replaced = tiles[0].getSheetItem();
			if (!tiles[0].setSheetItem(stack)) return false;
			tiles[1].setSheetItem(stack);
		}
		else if (type == EnumType.PILLOW)
		{
			replaced = tiles[0].getPillowItem();
			if (!tiles[0].setPillowItem(stack)) return false;
			tiles[1].setPillowItem(stack);
		}
		else if (type == EnumType.BLANKET)
		{
			boolean mirror = !tiles[0].isBedFoot();
			replaced = tiles[0].getBlanketItem();
			if (!tiles[0].setBlanketItem(stack, mirror)) return false;
			tiles[1].setBlanketItem(stack, mirror);
		}
		else return false;

		// Both halves held one copy of the same item, so one goes back.
		if (giveBack && !replaced.method_7960()) player.method_7270(replaced.method_7972());

		for (TileEntityMultiBed tile : tiles)
		{
			tile.updateRenderData();
			Function.syncTile(tile);
		}

		return true;
	}
}
