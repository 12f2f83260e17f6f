/*
 * Carries an embroidery change for the bed at a position: the pos, an EnumSpreadArt value and,
 * only for CUSTOM art, an artwork byte array. On write the custom bytes go through
 * ItemEmbroideryThread.compressArtWork, whose boolean flag tells the reader whether to decompress.
 * The server handler requires a held thread, copies the blanket from the bed's tiles and applies
 * the artwork. It then stores the result on the first tile and, when that is accepted, the second,
 * syncs both, and wears the thread.
 */
package dallelin.multibeds.common.network;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

import org.apache.commons.lang3.tuple.Pair;

import dallelin.core.common.Function;
import dallelin.core.common.network.PacketBase;
import dallelin.multibeds.common.block.BlockMultiBedBase;
import dallelin.multibeds.common.item.ItemEmbroideryThread;
import dallelin.multibeds.common.misc.EnumSpreadArt;
import dallelin.multibeds.common.tileentity.TileEntityMultiBed;

public class PacketEmbroidery extends PacketBase
{
	private class_2338 pos;
	private EnumSpreadArt art;
	private byte[] data;

	public PacketEmbroidery()
	{
	}

	public PacketEmbroidery(class_2338 pos, EnumSpreadArt art)
	{
		this(pos, art, new byte[0]);
	}

	public PacketEmbroidery(class_2338 pos, EnumSpreadArt art, byte[] data)
	{
		this.pos = pos;
		this.art = art;
		// Non-custom art never carries bytes, so toBytes and fromBytes agree that no array follows
		// the ordinal.
		this.data = art != EnumSpreadArt.CUSTOM ? new byte[0] : data;
	}

	@Override
	public void toBytes(class_2540 buffer)
	{
		buffer.method_10807(pos);
		// Art travels as its ordinal and is read back with EnumSpreadArt.byIndex, so reordering
		// the enum changes what sent packets mean.
		buffer.method_10804(art.ordinal());

		if (art == EnumSpreadArt.CUSTOM)
		{
			Pair<Boolean, byte[]> result = ItemEmbroideryThread.compressArtWork(data);
			// The flag is written before the bytes so fromBytes knows whether to run
			// decompressArtwork on them.
			buffer.writeBoolean(result.getKey());
			buffer.method_10813(result.getValue());
		}
	}

	@Override
	public void fromBytes(class_2540 buffer)
	{
		pos = buffer.method_10811();
		art = EnumSpreadArt.byIndex(buffer.method_10816());

		if (art == EnumSpreadArt.CUSTOM)
			data = buffer.readBoolean() ? ItemEmbroideryThread.decompressArtwork(buffer.method_10795()) : buffer.method_10795();
		else
			data = new byte[0];
	}

	@Environment(EnvType.CLIENT)
	@Override
	public void handleClientSide(class_310 client, class_746 player)
	{
	}

	@Override
	public void handleServerSide(MinecraftServer server, class_3222 player)
	{
		if (player == null || pos == null) return;
		// Requests for which method_5649 from the block's centre exceeds 64.0 are dropped.
		if (player.method_5649(pos.method_10263() + 0.5D, pos.method_10264() + 0.5D, pos.method_10260() + 0.5D) > 64.0D) return;
		// Only a player holding the thread, in either hand, embroiders; that thread is worn below.
		class_1799 thread = player.method_6047().method_7909() instanceof ItemEmbroideryThread ? player.method_6047() : player.method_6079();
		if (!(thread.method_7909() instanceof ItemEmbroideryThread)) return;

		TileEntityMultiBed[] tiles = BlockMultiBedBase.getTiles(player.method_5770(), pos);
		if (tiles == null) return;

		// The blanket and its mirroring come from the first tile that has a blanket, else the
		// second; a copy is edited, so the tile's own stack changes only through setBlanketItem.
		class_1799 blanket = tiles[0].hasBlanket() ? tiles[0].getBlanketItem().method_7972() : tiles[1].getBlanketItem().method_7972();
		boolean isMirrored = (tiles[0].hasBlanket() ? tiles[0].isMirrored() : tiles[1].isMirrored());

		if (!blanket.method_7960())
		{
			ItemEmbroideryThread.setArtwork(blanket, art, data);
			// The second tile gets the first tile's stored stack and mirroring, keeping both
			// halves identical, but only when the first tile accepted the change.
			if (tiles[0].setBlanketItem(blanket, isMirrored)) tiles[1].setBlanketItem(tiles[0].getBlanketItem(), tiles[0].isMirrored());
			Function.syncTile(tiles[0]);
			Function.syncTile(tiles[1]);

			// Only art other than NONE calls method_7956 on the thread.
			if (art != EnumSpreadArt.NONE) thread.method_7956(1, player, e -> {});
		}
	}
}
