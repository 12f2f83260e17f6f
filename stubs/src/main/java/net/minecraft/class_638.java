// Stand-in for Minecraft 1.16.5 (ClientWorld): a world type for client-side signatures; the stand-in's one world serves both sides.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_638 extends class_1937
{
	public class_638(MinecraftServer server)
	{
		super(server);
	}
}
