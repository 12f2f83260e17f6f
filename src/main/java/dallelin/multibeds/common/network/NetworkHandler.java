/*
 * Singleton packet pipeline for the "multibeds" channel, wrapped in static send helpers.
 */
package dallelin.multibeds.common.network;

import net.minecraft.class_1297;

import dallelin.core.common.network.PacketBase;
import dallelin.core.common.network.PacketPipeline;

public class NetworkHandler extends PacketPipeline
{
	private static NetworkHandler INSTANCE = new NetworkHandler();

	public static void initialise()
	{
		INSTANCE.initialise("multibeds");
	}

	@Override
	public void registerPackets()
	{
		// PacketEmbroidery is handled only on the server, while PacketShareTag is registered for
		// both sides because its server handler relays it back to clients.
		register("embroidery", PacketEmbroidery.class, HandledSide.SERVER);
		register("share_tag", PacketShareTag.class, HandledSide.BOTH);
	}

	public static void sendToServer(PacketBase packet)
	{
		INSTANCE.sendPacketToServer(packet);
	}

	public static void sendToAll(PacketBase packet)
	{
		INSTANCE.sendPacketToAll(packet);
	}

	public static void sendToAllAround(PacketBase packet, class_1297 nearEntity, double range)
	{
		INSTANCE.sendPacketToAllAround(packet, nearEntity, range);
	}
}
