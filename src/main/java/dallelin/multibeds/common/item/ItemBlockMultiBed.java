/*
 * Item form of a multi-bed block that keeps a texture item stack, stored as a compound under
 * texture_item inside the stack's BlockEntityTag sub-tag. createStack and method_7843 write that
 * entry. When no texture is given or stored, they use a default stack built from
 * class_2246.field_10161. getTextureStack and the tooltip read the entry back and fall back to the
 * same default when it is missing. getColorFor tints render layer 0 with the item color of the
 * stored texture, and the constructor registers that coloring on the client only.
 */
package dallelin.multibeds.common.item;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_2588;
import net.minecraft.class_2680;

import org.jetbrains.annotations.Nullable;

import dallelin.core.client.ClientAccessors;
import dallelin.core.common.DistExecutor;
import dallelin.core.common.IColored;
import dallelin.multibeds.client.MultiBedsClient;

public class ItemBlockMultiBed extends class_1747 implements IColored, TagData
{
	public ItemBlockMultiBed(class_2248 block, class_1792.class_1793 properties)
	{
		super(block, properties);
		// Passed through DistExecutor so the client-only MultiBedsClient call is made only in the
		// client environment.
		DistExecutor.runWhenOn(EnvType.CLIENT, () -> () -> MultiBedsClient.colorize(this));
	}

	@Override
	public void method_7850(final class_1761 group, final class_2371<class_1799> items)
	{
		if (this.method_7877(group))
		{
			// Adds a single entry: this item's block with the default texture, built through
			// createStack so the texture entry is already present.
			items.add(ItemBlockMultiBed.createStack(this.method_7711(), new class_1799(class_2246.field_10161)));
		}
	}

	@Override
	public void method_7843(class_1799 stack, class_1937 world, class_1657 player)
	{
		class_2487 tag = this.getTag(stack);
		// Writes a texture only when none is stored, so an existing texture is kept; the default
		// matches the one createStack falls back to.
		if (!tag.method_10545(ItemBlockMultiBed.getTextureKey()))
		{
			class_1799 textureStack = new class_1799(class_2246.field_10161);
			class_2487 texture = new class_2487();
			textureStack.method_7953(texture);
			tag.method_10566(ItemBlockMultiBed.getTextureKey(), texture);
		}
	}

	@Override
	protected boolean method_7708(class_1750 context, class_2680 state)
	{
		// The flag value 18 is passed straight to method_8652, and the boolean that call returns
		// becomes the placement result.
		return context.method_8045().method_8652(context.method_8037(), state, 18);
	}

	@Override
	@Environment(EnvType.CLIENT)
	public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 advanced) //client
	{
		if (!stack.method_7960())
		{
			class_2487 tag = this.getTag(stack);
			class_1799 textureStack;
			// Three cases: a stored texture that decodes to a stack gives one name line; one that
			// decodes to an empty stack gives a warning plus the default's name; no entry at all
			// gives a warning and the default line.
			if (tag.method_10545(ItemBlockMultiBed.getTextureKey()))
			{
				textureStack = class_1799.method_7915(tag.method_10562(ItemBlockMultiBed.getTextureKey()));

				if (!textureStack.method_7960())
				{
					tooltip.add(new class_2585(" * ").method_10852(new class_2588(textureStack.method_7922())));
				}
				else
				{
					textureStack = new class_1799(class_2246.field_10161);

					tooltip.add(new class_2585(" * /!\\ ").method_10852(new class_2588("info.multibeds.invalid_texture")).method_10852(new class_2585(" /!\\")));
					tooltip.add(new class_2585(" ** ").method_10852(new class_2588(textureStack.method_7922())));
					tooltip.add(new class_2585(" ** ").method_10852(new class_2588("info.multibeds.default_texture")).method_10852(new class_2588(textureStack.method_7922())));
				}
			}
			else
			{
				textureStack = new class_1799(class_2246.field_10161);

				tooltip.add(new class_2585(" * /!\\ ").method_10852(new class_2588("info.multibeds.no_texture")).method_10852(new class_2585(" /!\\")));
				tooltip.add(new class_2585(" ** ").method_10852(new class_2588("info.multibeds.default_texture")).method_10852(new class_2588(textureStack.method_7922())));
			}

			// addInformation from TagData appends its own lines after the texture lines.
			this.addInformation(stack, tooltip);
		}
	}

	public static class_1799 createStack(final class_2248 block, class_1799 textureStack)
	{
		// A null block, or a block whose stack comes out empty, yields field_8037 instead of a bed
		// stack.
		if (block != null)
		{
			class_1799 bedStack = new class_1799(block);
			if (!bedStack.method_7960())
			{
				class_2487 tag = ItemBlockMultiBed.getNBTTag(bedStack);
				// An empty texture argument is replaced by the default, so every stack built here
				// carries a non-empty texture entry.
				if (textureStack.method_7960()) textureStack = new class_1799(class_2246.field_10161);
				class_2487 texture = new class_2487();
				textureStack.method_7953(texture);
				tag.method_10566(ItemBlockMultiBed.getTextureKey(), texture);

				return bedStack;
			}
		}

		return class_1799.field_8037;
	}

	/**
	 * Returns the default stack for an empty bed stack or a missing entry. A stored entry is
	 * decoded as-is and may be empty, which the tooltip reports as invalid.
	 */
	public static class_1799 getTextureStack(final class_1799 bedStack)
	{
		if (!bedStack.method_7960())
		{
			class_2487 tag = ItemBlockMultiBed.getNBTTag(bedStack);
			if (tag.method_10545(ItemBlockMultiBed.getTextureKey()))
			{
				return class_1799.method_7915(tag.method_10562(ItemBlockMultiBed.getTextureKey()));
			}
		}

		return new class_1799(class_2246.field_10161);
	}

	public static String getTextureKey() {return "texture_item";}

	/**
	 * getTag, createStack and getTextureStack all go through here, so every texture read and write
	 * uses the BlockEntityTag sub-tag.
	 */
	public static class_2487 getNBTTag(final class_1799 stack)
	{
		return stack.method_7911("BlockEntityTag");
	}

	@Override
	public class_2487 getTag(final class_1799 stack)
	{
		return ItemBlockMultiBed.getNBTTag(stack);
	}

	/**
	 * Key strings handed to TagData for the bed's other parts, stored in the same compound as the
	 * texture.
	 */
	@Override
	public String getMirrorKey() {return "mirror";}

	@Override
	public String getBlanketKey() {return "blanket_item";}

	@Override
	public String getPillowKey() {return "pillow_item";}

	@Override
	public String getSheetKey() {return "sheet_item";}

	@Override
	@Environment(EnvType.CLIENT)
	public int getColorFor(Data data, int renderIndex) //client
	{
		// Only layer 0 takes the texture stack's item color at its index 0; any other layer gets
		// 0xffffff, white, so it stays untinted.
		if (renderIndex == 0)
		{
			return ClientAccessors.getItemColors().method_1704(ItemBlockMultiBed.getTextureStack(data.stack), 0);
		}
		else
		{
			return 0xffffff;
		}
	}
}
