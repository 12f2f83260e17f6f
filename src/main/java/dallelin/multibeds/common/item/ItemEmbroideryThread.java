/*
 * Embroidery thread item that caps its own wear, opens the embroidery screen on the client, and
 * stores a spread artwork on item stacks. Artwork data sits under the artwork, compressed and
 * indices keys of the compound from getStorageTag. setArtwork and writeEmbroideryData write those
 * keys, while getArtwork and getArtworkIndices read them. Custom index arrays go through
 * compressArtWork on write and decompressArtwork on read, and the deflated bytes are kept only
 * when they are smaller. The fill predicate and the screen's usable flag use the same threshold as
 * damageItem.
 */
package dallelin.multibeds.common.item;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.function.Consumer;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1746;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_2588;
import net.minecraft.class_310;

import org.apache.commons.lang3.tuple.Pair;
import org.jetbrains.annotations.Nullable;

import dallelin.core.common.DistExecutor;
import dallelin.multibeds.client.MultiBedsClient;
import dallelin.multibeds.client.gui.GuiEmbroidery;
import dallelin.multibeds.common.block.BlockMultiBedBase;
import dallelin.multibeds.common.misc.EnumSpreadArt;
import dallelin.multibeds.common.tileentity.TileEntityMultiBed;

public class ItemEmbroideryThread extends class_1792
{
	public ItemEmbroideryThread(FabricItemSettings settings)
	{
		// Capacity is 25, and every wear step is decided by damageItem.
		super(settings.maxDamage(25).customDamage(ItemEmbroideryThread::damageItem));
		DistExecutor.runWhenOn(EnvType.CLIENT, () -> () -> MultiBedsClient.addItemPredicate(this, "fill", (stack, world, entity) ->
		{
			float value = (float) ((double) stack.method_7919() / stack.method_7936());
			// Example with method_7936 at 25: method_7919 at 10 gives 1 - 0.4 = 0.6, at 23 gives
			// 0.08 raised to 0.1, and at 24 the difference is 1, so fill is 0.
			return stack.method_7936() - stack.method_7919() <= 1 ? 0.0f : Math.max(0.1F, 1.0f - value);
		}));
	}

	public static int damageItem(class_1799 stack, int amount, class_1309 entity, Consumer<class_1309> onBroken)
	{
		// Returns 1 only while method_7919 plus one stays below method_7936, otherwise 0. With 25
		// the value stops at 24, so the stack is never used up. amount is ignored.
		return (stack.method_7919() + 1) < stack.method_7936() ? 1 : 0;
	}

	@Override
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand)
	{
		class_1799 stack = player.method_5998(hand);
		// The screen opens only on the client, and both sides report success with the held stack.
		DistExecutor.runWhenOn(EnvType.CLIENT, () -> () -> this.openGUI(player, stack, world, null));
		return class_1271.method_22427(stack);
	}

	@Override
	public class_1269 method_7884(class_1838 context)
	{
		class_1799 stack = context.method_8041();
		DistExecutor.runWhenOn(EnvType.CLIENT, () -> () -> this.openGUI(context.method_8036(), stack, context.method_8045(), context.method_8037()));
		return class_1269.field_5812;
	}

	@Environment(EnvType.CLIENT)
	private void openGUI(class_1657 player, class_1799 stack, class_1937 world, class_2338 pos)
	{
		// Tiles are looked up only when a block was clicked; a use in the air passes a null pos,
		// so tiles stays null and the screen opens without a bed.
		TileEntityMultiBed[] tiles = world != null && pos != null ? BlockMultiBedBase.getTiles(world, pos) : null;
		// With tiles present, entries 0 and 1 must both have a blanket or the player gets an error
		// message instead. The screen's flag is true while method_7919 is below method_7936 minus
		// one, the same cutoff as damageItem.
		if (tiles == null || (tiles[0].hasBlanket() && tiles[1].hasBlanket()))
			class_310.method_1551().method_1507(new GuiEmbroidery(pos, stack.method_7919() < (stack.method_7936() - 1), tiles));
		else
		{
			if (player != null) player.method_7353(new class_2588("error.multibeds.embroidery.no_blanket"), true);
		}
	}

	public static void setArtwork(class_1799 stack, EnumSpreadArt art, final byte[] indices)
	{
		if (!stack.method_7960())
		{
			class_2487 tag = ItemEmbroideryThread.getStorageTag(stack);
			// All three keys are cleared first so indices from an earlier custom artwork never
			// remain after a switch to another art. NONE leaves all three absent.
			tag.method_10551("artwork");
			tag.method_10551("compressed");
			tag.method_10551("indices");

			if (art != EnumSpreadArt.NONE)
			{
				tag.method_10582("artwork", art.toString());

				// Only CUSTOM stores indices, with the flag recording whether the stored bytes are
				// deflated.
				if (art == EnumSpreadArt.CUSTOM)
				{
					Pair<Boolean, byte[]> result = ItemEmbroideryThread.compressArtWork(indices);
					tag.method_10556("compressed", result.getKey());
					tag.method_10570("indices", result.getValue());
				}
			}
		}
	}

	public static EnumSpreadArt getArtwork(class_1799 stack)
	{
		if (!stack.method_7960())
		{
			class_2487 tag = ItemEmbroideryThread.getStorageTag(stack);

			if (tag.method_10545("artwork")) return EnumSpreadArt.byName(tag.method_10558("artwork"));
		}

		return EnumSpreadArt.NONE;
	}

	public static byte[] getArtworkIndices(class_1799 stack)
	{
		if (!stack.method_7960())
		{
			class_2487 tag = ItemEmbroideryThread.getStorageTag(stack);

			// All three keys must be present; otherwise, and for an empty stack, an empty array is
			// returned.
			if (tag.method_10545("artwork") && tag.method_10545("compressed") && tag.method_10545("indices"))
			{
				if (tag.method_10577("compressed")) return ItemEmbroideryThread.decompressArtwork(tag.method_10547("indices"));

				return tag.method_10547("indices");
			}
		}

		return new byte[0];
	}

	public static String getArtName(class_1799 stack)
	{
		return ItemEmbroideryThread.getArtwork(stack).toString();
	}

	public static class_2487 getStorageTag(class_1799 stack)
	{
		if (!stack.method_7960())
		{
			// class_1746 items nest the data under BlockEntityTag, ModAddedData and multibeds,
			// creating any missing compound on the way.
			if (stack.method_7909() instanceof class_1746)
			{
				final String modKey = "ModAddedData";
				final String paintKey = "multibeds";

				class_2487 blockEntityTag = stack.method_7911("BlockEntityTag");
				if (!blockEntityTag.method_10545(modKey)) blockEntityTag.method_10566(modKey, new class_2487());

				class_2487 modAddedDataTag = blockEntityTag.method_10562(modKey);
				if (!modAddedDataTag.method_10545(paintKey)) modAddedDataTag.method_10566(paintKey, new class_2487());

				return modAddedDataTag.method_10562(paintKey);
			}
			else
			{
				return stack.method_7948();
			}
		}

		// An empty stack gets a fresh compound attached to no stack, so anything written to it is
		// not kept.
		return new class_2487();
	}

	public static void writeEmbroideryData(class_1799 stack, class_2487 embroidery)
	{
		if (!stack.method_7960())
		{
			class_2487 tag = ItemEmbroideryThread.getStorageTag(stack);

			// Keys absent from embroidery leave the stack's existing values as they were, and
			// compressed and indices are copied only as a pair.
			if (embroidery.method_10545("artwork"))
			{
				tag.method_10566("artwork", embroidery.method_10580("artwork"));
			}

			if (embroidery.method_10545("compressed") && embroidery.method_10545("indices"))
			{
				tag.method_10566("compressed", embroidery.method_10580("compressed"));
				tag.method_10566("indices", embroidery.method_10580("indices"));
			}
		}
	}

	@Override
	@Environment(EnvType.CLIENT)
	public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 advanced) //client
	{
		super.method_7851(stack, world, tooltip, advanced);
		if (!stack.method_7960()) ItemEmbroideryThread.addArtToTooltip(tooltip, ItemEmbroideryThread.getStorageTag(stack));
	}

	public static void addArtToTooltip(List<class_2561> tooltip, class_2487 tag)
	{
		if (tag.method_10545("artwork"))
		{
			EnumSpreadArt artwork = EnumSpreadArt.byName(tag.method_10558("artwork"));

			// NONE adds no tooltip line.
			if (artwork != EnumSpreadArt.NONE)
			{
				tooltip.add(new class_2588("misc.multibeds.art").method_10852(new class_2585(": ")).method_10852(new class_2588("misc.multibeds.art." + artwork.method_15434())));
			}
		}
	}

	public static Pair<Boolean, byte[]> compressArtWork(final byte[] artwork)
	{
		Deflater compressor = new Deflater();
		compressor.setLevel(Deflater.BEST_COMPRESSION);
		compressor.setInput(artwork);
		compressor.finish();

		ByteArrayOutputStream bos = new ByteArrayOutputStream(artwork.length);
		byte[] buf = new byte[1024];

		// Output is drained in 1024-byte chunks until the deflater reports the end of the stream.
		while (!compressor.finished())
		{
			int count = compressor.deflate(buf);
			bos.write(buf, 0, count);
		}
		compressor.end();

		try
		{
			bos.close();
		}
		catch (Exception e)
		{
		}

		// Ties keep the raw array. For example, 2048 identical indices deflate far shorter and
		// return (true, compressed), while a 4-byte array deflates to more than 4 bytes, since
		// header and checksum alone take 6, and returns (false, artwork).
		byte[] compressed = bos.toByteArray();

		// use the smaller one
		if (compressed.length < artwork.length)
			return Pair.of(true, compressed);
		else
			return Pair.of(false, artwork);
	}

	public static byte[] decompressArtwork(final byte[] compressed)
	{
		// nothing to decompress
		if (compressed.length == 0) return compressed;

		Inflater decompressor = new Inflater();
		decompressor.setInput(compressed);

		ByteArrayOutputStream bos = new ByteArrayOutputStream(compressed.length);
		byte[] buf = new byte[1024];
		try
		{
			while (!decompressor.finished())
			{
				try
				{
					int count = decompressor.inflate(buf);
					// Zero output while the inflater waits for input or a dictionary means the
					// stream ended early or was never deflated. As with DataFormatException, the
					// input comes back unchanged.
					if (count == 0 && (decompressor.needsInput() || decompressor.needsDictionary()))
					{
						// data is incomplete or not compressed
						return compressed;
					}
					bos.write(buf, 0, count);
				}
				catch (DataFormatException e)
				{
					// data was not compressed
					return compressed;
				}
			}
		}
		finally
		{
			// end releases the inflater's native resources on every path, including the early
			// returns.
			decompressor.end();
		}

		try
		{
			bos.close();
		}
		catch (Exception e)
		{
		}

		return bos.toByteArray();
	}
}
