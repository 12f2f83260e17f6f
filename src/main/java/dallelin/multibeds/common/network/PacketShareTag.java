/*
 * Shares a named embroidery byte array. The server re-broadcasts a copy with toAll cleared, either
 * to every client or to clients within 128 of the sender. Each receiving client adds it to
 * EmbroideryHelper's session items.
 */
package dallelin.multibeds.common.network;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

import dallelin.core.common.network.PacketBase;
import dallelin.multibeds.client.misc.EmbroideryHelper;

public class PacketShareTag extends PacketBase
{
	private String name;
	private byte[] data;
	private boolean toAll;

	public PacketShareTag() {}

	public PacketShareTag(String name, byte[] data, boolean toAll)
	{
		this.name = name;
		this.data = data;
		this.toAll = toAll;
	}

	@Override
	public void toBytes(class_2540 buffer)
	{
		// Field order must match fromBytes: name, data, then toAll.
		writeString(buffer, name);
		buffer.method_10813(data);
		buffer.writeBoolean(toAll);
	}

	@Override
	public void fromBytes(class_2540 buffer)
	{
		name = readString(buffer);
		data = buffer.method_10795();
		toAll = buffer.readBoolean();
	}

	@Environment(EnvType.CLIENT)
	@Override
	public void handleClientSide(class_310 client, class_746 player)
	{
		EmbroideryHelper.addSessionItem(name, data);
	}

	@Override
	public void handleServerSide(MinecraftServer server, class_3222 player)
	{
		if (toAll)
			NetworkHandler.sendToAll(new PacketShareTag(name, data, false));
		else if (player != null)
			NetworkHandler.sendToAllAround(new PacketShareTag(name, data, false), player, 128D);
	}
}
