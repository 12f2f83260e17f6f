// Stand-in for Fabric API (fabric-networking-api-v1 ServerPlayNetworking), in process: a packet to the local player goes to the client's receiver, one to another player is kept on its connection.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking
{
	private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

	public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler)
	{
		return RECEIVERS.putIfAbsent(channel, handler) == null;
	}

	public static void send(class_3222 player, class_2960 channel, class_2540 buf)
	{
		class_310 client = class_310.method_1551();
		if (client != null && client.field_1724 == player)
			ClientPlayNetworking.receive(channel, buf);
		else
		{
			player.field_13987.sent.add(channel);
			player.field_13987.sentData.add(buf);
		}
	}

	// A packet the player's client sent; unknown channels are dropped, as the game does.
	static void receive(class_3222 player, class_2960 channel, class_2540 buf)
	{
		PlayChannelHandler handler = RECEIVERS.get(channel);
		if (handler != null)
			handler.receive(player.field_13995, player, player.field_13987, buf, (id, data) -> send(player, id, data));
	}

	@FunctionalInterface
	public interface PlayChannelHandler
	{
		void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender);
	}
}
