package dallelin.multibeds.common.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_181;
import net.minecraft.class_2244;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2742;
import net.minecraft.class_47;
import net.minecraft.class_4970;

import dallelin.core.common.Function;
import dallelin.core.common.tileentity.TileEntityBase;
import dallelin.multibeds.common.item.ItemBlockMultiBed;
import dallelin.multibeds.common.misc.EnumBedStyle;
import dallelin.multibeds.common.tileentity.TileEntityLadder;
import dallelin.multibeds.common.tileentity.TileEntityMultiBed;

public class BlockMultiBedBase extends class_2244 implements class_2343
{
	private final EnumBedStyle style;

	public BlockMultiBedBase(EnumBedStyle style, class_4970.class_2251 settings)
	{
		// The colour only matters to vanilla's bed renderer, which these beds don't use.
		super(class_1767.field_7952, settings);
		this.style = style;
	}

	public EnumBedStyle getBedStyle()
	{
		return this.style;
	}

	@Override
	public class_2586 method_10123(class_1922 world)
	{
		return new TileEntityMultiBed();
	}

	@Override
	public class_2464 method_9604(class_2680 state)
	{
		// Vanilla beds draw through their block entity renderer; these are baked models.
		return class_2464.field_11458;
	}

	@Override
	public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack)
	{
		// Places the head half.
		super.method_9567(world, pos, state, placer, stack);

		TileEntityMultiBed[] tiles = BlockMultiBedBase.getTiles(world, pos);
		if (tiles != null)
		{
			// The block item filled only the placed half from the stack; the other half gets the
			// same texture and contents.
			class_2487 tag = new class_2487();
			tiles[0].buildNBT(tag);
			tiles[1].processNBT(tag);
			Function.syncTile(tiles[1]);
		}
	}

	@Override
	public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 block, class_2338 fromPos, boolean notify)
	{
		super.method_9612(state, world, pos, block, fromPos, notify);
		BlockMultiBedBase.refresh(world, pos);
	}

	@Override
	public List<class_1799> method_9560(class_2680 state, class_47.class_48 builder)
	{
		// Only the head drops, as the game's beds do, so a broken bed gives one item.
		return state.method_11654(field_9967) == class_2742.field_12560 ? BlockMultiBedBase.drop(this, builder) : new ArrayList<>();
	}

	/**
	 * One item of the block whose BlockEntityTag holds what the block entity saves, so placing it
	 * brings back its texture and what it carried.
	 */
	static List<class_1799> drop(class_2248 block, class_47.class_48 builder)
	{
		class_1799 stack = new class_1799(block);
		class_2586 tile = builder.method_305(class_181.field_1228);
		if (tile instanceof TileEntityBase) ((TileEntityBase) tile).buildNBT(ItemBlockMultiBed.getNBTTag(stack));

		List<class_1799> drops = new ArrayList<>();
		drops.add(stack);
		return drops;
	}

	/**
	 * Drops the cached render data of a bed or ladder at pos, whose model type depends on its
	 * neighbours, and syncs it so clients rebuild theirs too.
	 */
	static void refresh(class_1937 world, class_2338 pos)
	{
		class_2586 tile = world.method_8321(pos);

		if (tile instanceof TileEntityMultiBed)
			((TileEntityMultiBed) tile).updateRenderData();
		else if (tile instanceof TileEntityLadder)
			((TileEntityLadder) tile).updateRenderData();
		else return;

		Function.syncTile((TileEntityBase) tile);
	}

	/**
	 * Both halves of the bed at pos: [0] the half at pos, [1] the other one; null when pos is no
	 * bed or either block entity is missing.
	 */
	public static TileEntityMultiBed[] getTiles(class_1937 world, class_2338 pos)
	{
		class_2680 state = world.method_8320(pos);
		if (!(state.method_26204() instanceof BlockMultiBedBase)) return null;

		class_2350 facing = state.method_11654(field_11177);
		// The head lies toward the facing, the foot behind it.
		class_2338 otherPos = pos.method_10093(state.method_11654(field_9967) == class_2742.field_12557 ? facing : facing.method_10153());
		class_2586 tile = world.method_8321(pos), other = world.method_8321(otherPos);

		if (tile instanceof TileEntityMultiBed && other instanceof TileEntityMultiBed)
			return new TileEntityMultiBed[] { (TileEntityMultiBed) tile, (TileEntityMultiBed) other };

		return null;
	}
}
