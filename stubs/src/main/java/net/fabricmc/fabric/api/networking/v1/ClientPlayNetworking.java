// Stand-in for Fabric API (fabric-networking-api-v1 ClientPlayNetworking), in process: a packet sent goes to the server's receiver as the client's player.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;

public final class ClientPlayNetworking
{
	private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

	public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler)
	{
		return RECEIVERS.putIfAbsent(channel, handler) == null;
	}

	public static void send(class_2960 channel, class_2540 buf)
	{
		ServerPlayNetworking.receive(class_310.method_1551().field_1724, channel, buf);
	}

	static void receive(class_2960 channel, class_2540 buf)
	{
		class_310 client = class_310.method_1551();
		PlayChannelHandler handler = RECEIVERS.get(channel);
		// The handler runs at once on the calling thread, whereas Fabric calls it on the network
		// thread.
		if (handler != null)
			handler.receive(client, client.method_1562(), buf, ClientPlayNetworking::send);
	}

	@FunctionalInterface
	public interface PlayChannelHandler
	{
		void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
	}
}
