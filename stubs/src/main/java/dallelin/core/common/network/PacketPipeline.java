// Replacement of the maker's core library: own code written from the mod's calls. One Fabric networking channel per packet class; encodes, decodes into a new instance and dispatches to the side it is registered for.
package dallelin.core.common.network;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import dallelin.core.common.DistExecutor;

public abstract class PacketPipeline
{
	public enum HandledSide
	{
		SERVER, CLIENT, BOTH
	}

	private final Map<Class<? extends PacketBase>, class_2960> channels = new HashMap<>();
	private String channel;
	// sendPacketToAll has no entity to ask, so the server of the last handled packet is kept.
	private MinecraftServer server;

	public void initialise(String channel)
	{
		this.channel = channel;
		registerPackets();
	}

	public abstract void registerPackets();

	protected void register(String name, Class<? extends PacketBase> packetClass, HandledSide side)
	{
		class_2960 id = new class_2960(channel, name);
		channels.put(packetClass, id);
		boolean onServer = side != HandledSide.CLIENT;
		boolean onClient = side != HandledSide.SERVER;
		// Both sides listen, so a packet sent to the side it isn't meant for is read and dropped.
		ServerPlayNetworking.registerGlobalReceiver(id, (server, player, handler, buf, sender) ->
		{
			this.server = server;
			PacketBase packet = decode(packetClass, buf);
			if (onServer) packet.handleServerSide(server, player);
		});
		DistExecutor.runWhenOn(EnvType.CLIENT, () -> () -> ClientPlayNetworking.registerGlobalReceiver(id, (client, handler, buf, sender) ->
		{
			PacketBase packet = decode(packetClass, buf);
			if (onClient) packet.handleClientSide(client, client.field_1724);
		}));
	}

	private static PacketBase decode(Class<? extends PacketBase> packetClass, class_2540 buf)
	{
		try
		{
			PacketBase packet = packetClass.getDeclaredConstructor().newInstance();
			packet.fromBytes(buf);
			return packet;
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException("Packet " + packetClass.getName() + " needs a public no-arg constructor", e);
		}
	}

	private class_2540 encode(PacketBase packet)
	{
		class_2540 buf = new class_2540();
		packet.toBytes(buf);
		return buf;
	}

	private class_2960 idOf(PacketBase packet)
	{
		class_2960 id = channels.get(packet.getClass());
		if (id == null) throw new IllegalArgumentException("Unregistered packet " + packet.getClass().getName());
		return id;
	}

	public void sendPacketToServer(PacketBase packet)
	{
		ClientPlayNetworking.send(idOf(packet), encode(packet));
	}

	public void sendPacketToAll(PacketBase packet)
	{
		if (server == null) return;
		class_2960 id = idOf(packet);
		// A fresh buffer per player: each receiver reads its own copy.
		for (class_3222 player : PlayerLookup.all(server))
			ServerPlayNetworking.send(player, id, encode(packet));
	}

	public void sendPacketToAllAround(PacketBase packet, class_1297 entity, double range)
	{
		if (entity.method_5682() != null) server = entity.method_5682();
		class_2960 id = idOf(packet);
		for (class_3222 player : PlayerLookup.around(entity.method_5770(), entity.method_24515(), range))
			ServerPlayNetworking.send(player, id, encode(packet));
	}
}
