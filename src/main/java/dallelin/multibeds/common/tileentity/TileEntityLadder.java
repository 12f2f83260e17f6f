/*
 * Block entity for a ladder whose look comes from a stored texture item, saved under
 * "texture_item". Render data is built lazily as a compound with the model type and the material
 * stack, and is kept until updateRenderData clears it. processNBT clears both that cache and the
 * colour cache, so loaded or synced data is rendered afresh. The model type depends on same-facing
 * ladder blocks above and below, and getMaterialColor computes a colour once on the client from
 * the texture item's placement state.
 */
package dallelin.multibeds.common.tileentity;

import net.fabricmc.api.EnvType;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_310;

import dallelin.core.common.DistExecutor;
import dallelin.core.common.UseContext;
import dallelin.core.common.tileentity.IExtraRenderDataProvider;
import dallelin.core.common.tileentity.TileEntityBase;
import dallelin.multibeds.Values;
import dallelin.multibeds.common.block.BlockLadderBase;

public class TileEntityLadder extends TileEntityBase implements IExtraRenderDataProvider
{
	private class_1799 itemLadderTexture = class_1799.field_8037;
	private boolean isColorCached = false;
	private int materialColor = 0xFFFFFF;
	private class_2487 cachedRenderData;

	public TileEntityLadder()
	{
		super(Values.TILE_LADDER);
	}

	@Override
	public void buildNBT(class_2487 nbtTag)
	{
		// An empty texture writes no key, and processNBT then leaves the previous item in place
		// rather than resetting it.
		if (!itemLadderTexture.method_7960())
		{
			class_2487 stack = new class_2487();
			itemLadderTexture.method_7953(stack);
			nbtTag.method_10566("texture_item", stack);
		}
	}

	@Override
	public void processNBT(class_2487 nbtTag)
	{
		if (nbtTag.method_10545("texture_item"))
			itemLadderTexture = class_1799.method_7915(nbtTag.method_10562("texture_item"));

		isColorCached = false;
		updateRenderData();
	}

	public void setLadderTextureBlock(class_1799 stack)
	{
		// Changes neither the colour cache nor the render data; callers must call updateRenderData
		// for the new look to show.
		itemLadderTexture = stack;
	}

	public class_1799 getLadderTextureBlock()
	{
		return itemLadderTexture;
	}

	public int getMaterialColor()
	{
		DistExecutor.runWhenOn(EnvType.CLIENT, () -> () -> {
			if (!isColorCached)
			{
				// Marked first, as the bed's: a bed or ladder texture asks this block entity again.
				isColorCached = true;
				materialColor = class_310.method_1551().method_1505().method_1697(UseContext.getBlockPlacementStateFor(getLadderTextureBlock(), method_10997()), method_10997(), method_11016(), 0);
			}
		});

		// On the server, or before the first client computation, this is the default 0xFFFFFF.
		return materialColor;
	}

	public void updateRenderData()
	{
		cachedRenderData = null;
	}

	@Override
	public Object getExtraRenderData()
	{
		if (cachedRenderData == null)
		{
			class_2487 nbtTag = new class_2487();
			nbtTag.method_10582("ladder_type", getModelType());

			class_1799 ladderTextureBlock = getLadderTextureBlock();
			if (!ladderTextureBlock.method_7960())
			{
				class_2487 material = new class_2487();
				ladderTextureBlock.method_7953(material);
				nbtTag.method_10566("ladder_material", material);
			}

			cachedRenderData = nbtTag;
		}

		return cachedRenderData;
	}

	public String getModelType()
	{
		class_2350 direction = method_11010().method_11654(BlockLadderBase.field_11253);
		class_1937 world = method_10997();
		class_2338 pos = method_11016();

		if (world != null)
		{
			boolean up = isSame(direction, world.method_8320(pos.method_10084()));
			boolean down = isSame(direction, world.method_8320(pos.method_10074()));
			// Example: matching ladders above and below give "middle", only above gives "bottom",
			// only below gives "top", and neither gives "single".
			return up ? (down ? "middle" : "bottom") : (down ? "top" : "single");
		}

		return "single";
	}

	private boolean isSame(class_2350 direction, class_2680 oState)
	{
		class_2248 oBlock = oState.method_26204();
		// Only ladders facing the same direction count, so a differently facing ladder next to
		// this one leaves it a top, bottom or single piece.
		return oBlock instanceof BlockLadderBase && oState.method_11654(BlockLadderBase.field_11253).equals(direction);
	}
}
