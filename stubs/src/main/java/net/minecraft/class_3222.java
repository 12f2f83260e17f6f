// Stand-in for Minecraft 1.16.5 (ServerPlayerEntity): a player on the server; joins server and world when made.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657
{
	public final MinecraftServer field_13995;
	public final class_3225 field_13974 = new class_3225();
	public final class_3244 field_13987;

	public class_3222(MinecraftServer server, class_1937 world)
	{
		super(world);
		field_13995 = server;
		field_13987 = new class_3244();
		server.method_3760().field_14351.add(this);
		world.players.add(this);
	}

	public MinecraftServer method_5682()
	{
		return field_13995;
	}
}
