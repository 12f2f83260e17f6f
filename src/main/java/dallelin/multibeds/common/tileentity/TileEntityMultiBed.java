/*
 * Block entity for a customizable bed that holds a texture stack plus optional sheet, pillow and
 * blanket stacks, and derives colours, blanket type and artwork from them. buildNBT saves the
 * non-empty stacks, and processNBT restores them through the same setters used elsewhere, so
 * derived fields are recomputed on load rather than stored. Render data is a compound built lazily
 * from this state and from matching beds above, below and beside it, and is cached until
 * updateRenderData clears it. The material colour has its own client-side cache. Both caches are
 * cleared only by processNBT or by explicit calls, never by the setters.
 */
package dallelin.multibeds.common.tileentity;

import com.mojang.datafixers.util.Pair;

import java.util.Arrays;

import net.fabricmc.api.EnvType;
import net.minecraft.class_1746;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2244;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2573;
import net.minecraft.class_2680;
import net.minecraft.class_2742;
import net.minecraft.class_2960;
import net.minecraft.class_310;

import dallelin.core.common.DistExecutor;
import dallelin.core.common.UseContext;
import dallelin.core.common.rgb16.RGB16;
import dallelin.core.common.tileentity.IExtraRenderDataProvider;
import dallelin.core.common.tileentity.TileEntityBase;
import dallelin.multibeds.Values;
import dallelin.multibeds.common.block.BlockMultiBedBase;
import dallelin.multibeds.common.item.ItemBedCustomization;
import dallelin.multibeds.common.item.ItemBlanket;
import dallelin.multibeds.common.item.ItemEmbroideryThread;
import dallelin.multibeds.common.item.ItemPillowSheet;
import dallelin.multibeds.common.misc.EnumBedStyle;
import dallelin.multibeds.common.misc.EnumBlanket;
import dallelin.multibeds.common.misc.EnumSpreadArt;

public class TileEntityMultiBed extends TileEntityBase implements IExtraRenderDataProvider
{
	public TileEntityMultiBed()
	{
		super(Values.TILE_BED);
	}

	/**
	 * Default colour for the sheet and the pillow, restored whenever either is removed.
	 */
	final static private RGB16 RGB_WHITE = new RGB16("white");

	private class_1799 itemBedTexture = class_1799.field_8037;
	private class_1799 itemSheet = class_1799.field_8037;
	private class_1799 itemPillow = class_1799.field_8037;
	private class_1799 itemBlanket = class_1799.field_8037;
	private boolean mirror = false;
	private int sheetColor = RGB_WHITE.getColor();
	private int pillowColor = RGB_WHITE.getColor();
	private EnumBlanket spreadBlanket = EnumBlanket.NONE;
	private EnumSpreadArt spreadArt = EnumSpreadArt.NONE;
	/**
	 * Assigned a new value only inside the client-side runWhenOn block for banner blankets; the
	 * other blanket path and removeBlanket set it back to null.
	 */
	private class_2573 bannerEntity = null;
	/**
	 * Set from outside through setArtLocation; nothing in this class derives it, and removeArt
	 * clears it.
	 */
	private class_2960 artLocation = null;
	/**
	 * Holds the hex key and the indices for CUSTOM artwork only, and is null for every other art
	 * type.
	 */
	private Pair<String, byte[]> artData = null;

	@Override
	public void buildNBT(class_2487 nbtTag)
	{
		// Each stack is written only when it is non-empty, so an empty slot leaves its key absent,
		// and processNBT treats that absence as removal.
		if (!itemBedTexture.method_7960())
		{
			class_2487 stack = new class_2487();
			itemBedTexture.method_7953(stack);
			nbtTag.method_10566("texture_item", stack);
		}

		if (!itemSheet.method_7960())
		{
			class_2487 stack = new class_2487();
			itemSheet.method_7953(stack);
			nbtTag.method_10566("sheet_item", stack);
		}

		if (!itemPillow.method_7960())
		{
			class_2487 stack = new class_2487();
			itemPillow.method_7953(stack);
			nbtTag.method_10566("pillow_item", stack);
		}

		if (!itemBlanket.method_7960())
		{
			class_2487 stack = new class_2487();
			itemBlanket.method_7953(stack);
			nbtTag.method_10566("blanket_item", stack);
			// mirror is saved only alongside a blanket, which matches processNBT reading it only
			// in the blanket branch.
			nbtTag.method_10556("mirror", mirror);
		}
	}

	@Override
	public void processNBT(class_2487 nbtTag)
	{
		// Unlike the three slots below, an absent texture key keeps the current texture instead of
		// clearing it.
		if (nbtTag.method_10545("texture_item"))
			itemBedTexture = class_1799.method_7915(nbtTag.method_10562("texture_item"));

		// Loading through the setters recomputes colours, blanket type and art from the loaded
		// stacks. If a key is present but the setter rejects its stack, the earlier value stays in
		// place.
		if (nbtTag.method_10545("sheet_item"))
			setSheetItem(class_1799.method_7915(nbtTag.method_10562("sheet_item")));
		else removeSheet();

		if (nbtTag.method_10545("pillow_item"))
			setPillowItem(class_1799.method_7915(nbtTag.method_10562("pillow_item")));
		else removePillow();

		if (nbtTag.method_10545("blanket_item"))
			setBlanketItem(class_1799.method_7915(nbtTag.method_10562("blanket_item")), nbtTag.method_10577("mirror"));
		else removeBlanket();

		// The texture may have changed, so its colour is taken again too.
		isColorCached = false;
		updateRenderData();
	}

	public void setBedTextureBlock(class_1799 texture)
	{
		this.itemBedTexture = texture;
	}

	public class_1799 getBedTextureBlock()
	{
		return this.itemBedTexture;
	}

	public boolean isBedFoot()
	{
		return this.method_11010().method_11654(class_2244.field_9967) == class_2742.field_12557;
	}

	public class_2350 getFacing()
	{
		return this.method_11010().method_11654(BlockMultiBedBase.field_11177);
	}

	/*==============================================*
	 |					SHEET						|
	 *==============================================*/
	public boolean hasSheet()
	{
		return !itemSheet.method_7960();
	}

	public void removeSheet()
	{
		itemSheet = class_1799.field_8037;
		sheetColor = RGB_WHITE.getColor();
	}

	/**
	 * Accepts only a non-empty ItemPillowSheet of type SHEET; otherwise it returns false and
	 * leaves the current sheet and colour unchanged. The colour is read from the given stack at
	 * this moment, and render data is not invalidated here.
	 */
	public boolean setSheetItem(class_1799 stack)
	{
		if (!stack.method_7960())
		{
			class_1792 item = stack.method_7909();

			if (item instanceof ItemPillowSheet && ((ItemPillowSheet) item).getType() == ItemBedCustomization.EnumType.SHEET)
			{
				itemSheet = stack.method_7972().method_7971(1);
				sheetColor = ((ItemPillowSheet) item).getRenderColor(stack);
				return true;
			}
		}

		return false;
	}

	public class_1799 getSheetItem()
	{
		return this.itemSheet;
	}

	public int getSheetColor()
	{
		return this.sheetColor;
	}

	/*==============================================*
	 |					PILLOW						|
	 *==============================================*/
	public boolean hasPillow()
	{
		return !itemPillow.method_7960();
	}

	public void removePillow()
	{
		itemPillow = class_1799.field_8037;
		pillowColor = RGB_WHITE.getColor();
	}

	/**
	 * Same rules as setSheetItem, but for type PILLOW and the pillow colour.
	 */
	public boolean setPillowItem(class_1799 stack)
	{
		if (!stack.method_7960())
		{
			class_1792 item = stack.method_7909();

			if (item instanceof ItemPillowSheet && ((ItemPillowSheet) item).getType() == ItemBedCustomization.EnumType.PILLOW)
			{
				itemPillow = stack.method_7972().method_7971(1);
				pillowColor = ((ItemPillowSheet) item).getRenderColor(stack);
				return true;
			}
		}

		return false;
	}

	public class_1799 getPillowItem()
	{
		return this.itemPillow;
	}

	public int getPillowColor()
	{
		return this.pillowColor;
	}

	/*==============================================*
	 |					BLANKET						|
	 *==============================================*/
	public boolean hasBlanket()
	{
		return !itemBlanket.method_7960();
	}

	/**
	 * Clearing the blanket also clears the art, because setBlanketItem takes the art from the
	 * blanket stack.
	 */
	public void removeBlanket()
	{
		itemBlanket = class_1799.field_8037;
		spreadBlanket = EnumBlanket.NONE;
		bannerEntity = null;
		removeArt();
	}

	public EnumBlanket getBlanketType()
	{
		return this.spreadBlanket;
	}

	/**
	 * Accepts two kinds of item: a class_1746 item becomes a BANNER blanket, and an ItemBlanket
	 * takes its type from the stack. Anything else, or an empty stack, returns false and changes
	 * nothing. Both paths take the artwork from the same stack through setArt.
	 */
	public boolean setBlanketItem(class_1799 stack, boolean mirror)
	{
		if (!stack.method_7960())
		{
			class_1792 item = stack.method_7909();

			if (item instanceof class_1746)
			{
				itemBlanket = stack.method_7972().method_7971(1);
				spreadBlanket = EnumBlanket.BANNER;
				this.mirror = mirror;

				// The lambda reads the caller's stack parameter, not the stored itemBlanket.
				DistExecutor.runWhenOn(EnvType.CLIENT, () -> () -> {
					bannerEntity = new class_2573();
					bannerEntity.method_10913(stack, ((class_1746) stack.method_7909()).method_7706());
				});

				setArt(stack);
				return true;
			}
			else
			{
				if (item instanceof ItemBlanket)
				{
					itemBlanket = stack.method_7972().method_7971(1);
					spreadBlanket = ItemBlanket.getBlanket(stack);
					this.mirror = mirror;
					bannerEntity = null;
					setArt(stack);
					return true;
				}
			}
		}

		return false;
	}

	public class_1799 getBlanketItem()
	{
		return this.itemBlanket;
	}

	public boolean isMirrored()
	{
		return mirror;
	}

	/*==============================================*
	 |					ART		 					|
	 *==============================================*/
	public boolean hasArt()
	{
		return getArtType() != EnumSpreadArt.NONE;
	}

	public void removeArt()
	{
		artData = null;
		artLocation = null;
		spreadArt = EnumSpreadArt.NONE;
	}

	/**
	 * removeArt runs first so that data from an earlier CUSTOM artwork cannot outlive a switch to
	 * another kind. This also clears artLocation, so it must be set again after new art. An empty
	 * stack returns false and leaves the current art untouched.
	 */
	public boolean setArt(class_1799 stack)
	{
		if (!stack.method_7960())
		{
			removeArt();
			spreadArt = ItemEmbroideryThread.getArtwork(stack);

			if (getArtType() == EnumSpreadArt.CUSTOM)
			{
				byte[] indices = ItemEmbroideryThread.getArtworkIndices(stack);
				// Worked example: indices {1, 2} hash to 31*(31*1+1)+2 = 994, which gives the key
				// "3e2". Equal arrays always give equal keys, but different arrays can share one.
				// A negative hash comes out as eight hex digits.
				String artTextureKey = Integer.toHexString(Arrays.hashCode(indices));
				artData = Pair.of(artTextureKey, indices);
			}

			return true;
		}

		return false;
	}

	public EnumSpreadArt getArtType()
	{
		return this.spreadArt;
	}

	public class_2573 getBannerEntity()
	{
		return this.bannerEntity;
	}

	public Pair<String, byte[]> getArtData()
	{
		return artData;
	}

	public void setArtLocation(class_2960 location)
	{
		this.artLocation = location;
	}

	public class_2960 getCustomArt()
	{
		return this.artLocation;
	}

	/*==============================================*/

	private boolean isColorCached = false;
	/**
	 * Default white, kept until the client computes a colour.
	 */
	private int materialColor = 0xFFFFFF;

	public int getMaterialColor()
	{
		// Computed on the client and reused until processNBT loads new data. On the server
		// it stays at the 0xFFFFFF default.
		DistExecutor.runWhenOn(EnvType.CLIENT, () -> () -> {
			if (!isColorCached)
			{
				// Marked first: a texture block that is itself a bed or ladder asks this block
				// entity again, and then gets the colour so far.
				isColorCached = true;
				materialColor = class_310.method_1551().method_1505().method_1697(
						UseContext.getBlockPlacementStateFor(this.getBedTextureBlock(), this.method_10997()),
						this.method_10997(), this.method_11016(), 0);
			}
		});

		return this.materialColor;
	}

	/*==============================================*/

	private class_2487 cachedRenderData = null;

	/**
	 * Only drops the cache; getExtraRenderData rebuilds it on its next call.
	 */
	public void updateRenderData()
	{
		cachedRenderData = null;
	}

	@Override
	public Object getExtraRenderData()
	{
		// Built once and then reused. Changes made through the setters are not seen until
		// updateRenderData runs.
		if (cachedRenderData == null)
		{
			class_2487 nbtTag = new class_2487();
			// The bed type depends on neighbouring blocks, so a change next to the bed also stays
			// unseen until the cache is cleared.
			nbtTag.method_10582("bed_type", this.getModelType());

			class_1799 bedTextureBlock = this.getBedTextureBlock();
			if (!bedTextureBlock.method_7960())
			{
				class_2487 material = new class_2487();
				bedTextureBlock.method_7953(material);
				nbtTag.method_10566("bed_material", material);
			}

			nbtTag.method_10556("has_sheet", this.hasSheet());
			nbtTag.method_10556("has_pillowcase", this.hasPillow());
			nbtTag.method_10582("blanket_type", this.getBlanketType().method_15434());
			nbtTag.method_10582("art_type", this.getArtType().method_15434());

			cachedRenderData = nbtTag;
		}

		return cachedRenderData;
	}

	/**
	 * Builds a "first#second" string. When the bed is stacked and also side by side, the result is
	 * the bunk type plus the gang type. For example, a matching bed below and a match only on the
	 * method_10170 side give "bunk_top#left". When stacked only, both halves are the bunk type;
	 * otherwise both halves are the gang type, so no matches give "single#single". The cast throws
	 * ClassCastException if this block is not a BlockMultiBedBase.
	 */
	public String getModelType()
	{
		class_2680 state = this.method_11010();
		class_1937 world = this.method_10997();
		class_2338 pos = this.method_11016();
		BlockMultiBedBase block = (BlockMultiBedBase) state.method_26204();
		EnumBedStyle style = block.getBedStyle();

		String typeBunk = "single";
		String typeGang = "single";

		if (style.isBunkable())
		{
			boolean down = isSame(state, world.method_8320(pos.method_10074()), style);
			boolean up = isSame(state, world.method_8320(pos.method_10084()), style);

			// A match both below and above gives "bunk_middle", a match below only gives
			// "bunk_top", and a match above only gives "bunk_bottom".
			typeBunk = down && up ? "bunk_middle" : down ? "bunk_top" : up ? "bunk_bottom" : "single";
		}

		if (style.isGangable())
		{
			class_2350 facing = state.method_11654(BlockMultiBedBase.field_11177);
			boolean left = isSame(state, world.method_8320(pos.method_10093(facing.method_10160())), style);
			boolean right = isSame(state, world.method_8320(pos.method_10093(facing.method_10170())), style);

			// A match only on the method_10160 side yields "right", and a match only on the
			// method_10170 side yields "left".
			typeGang = left && right ? "middle" : left ? "right" : right ? "left" : "single";
		}

		if (!typeBunk.equalsIgnoreCase("single"))
			return !typeGang.equalsIgnoreCase("single") ? (typeBunk + "#" + typeGang) : (typeBunk + "#" + typeBunk);
		else return typeGang + "#" + typeGang;
	}

	/**
	 * A neighbour matches when it is a BlockMultiBedBase with the same field_9967 value, the same
	 * facing and the same style. The instanceof check comes first, so the property reads never run
	 * on other blocks.
	 */
	private boolean isSame(class_2680 state, class_2680 oState, EnumBedStyle style)
	{
		class_2248 oBlock = oState.method_26204();
		/* @formatter:off */
        return	(oBlock instanceof BlockMultiBedBase) &&
                oState.method_11654(BlockMultiBedBase.field_9967).equals(state.method_11654(BlockMultiBedBase.field_9967)) &&
                oState.method_11654(BlockMultiBedBase.field_11177).equals(state.method_11654(BlockMultiBedBase.field_11177)) &&
                ((BlockMultiBedBase) oBlock).getBedStyle() == style;
		/* @formatter:on */
	}
}
