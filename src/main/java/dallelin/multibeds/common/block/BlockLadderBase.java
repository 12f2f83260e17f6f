/*
 * Block that gives each placed instance a TileEntityLadder. After its parent has handled
 * method_9612, BlockMultiBedBase.refresh rebuilds and syncs that block entity's render data. Its
 * drops come from BlockMultiBedBase.drop: one item of this block holding the block entity's saved
 * data.
 */
package dallelin.multibeds.common.block;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2399;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_47;
import net.minecraft.class_4970;

import dallelin.multibeds.common.tileentity.TileEntityLadder;

public class BlockLadderBase extends class_2399 implements class_2343
{
	public BlockLadderBase(class_4970.class_2251 settings)
	{
		super(settings);
	}

	@Override
	public class_2586 method_10123(class_1922 world)
	{
		// Its texture comes from the item's BlockEntityTag, which the block item copies in.
		return new TileEntityLadder();
	}

	@Override
	public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 block, class_2338 fromPos, boolean notify)
	{
		super.method_9612(state, world, pos, block, fromPos, notify);
		// Runs after the parent's handling, so the render data is rebuilt from what the parent
		// left; refresh returns early unless the block entity at pos is a bed or a ladder.
		BlockMultiBedBase.refresh(world, pos);
	}

	@Override
	public List<class_1799> method_9560(class_2680 state, class_47.class_48 builder)
	{
		// With no head and foot halves, every broken ladder drops its one item; if the loot
		// context holds no TileEntityBase, that item carries no saved data.
		return BlockMultiBedBase.drop(this, builder);
	}
}
