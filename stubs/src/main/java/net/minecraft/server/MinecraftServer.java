// Stand-in for Minecraft 1.16.5 (MinecraftServer): the integrated server, which only holds its players.
package net.minecraft.server;

import net.minecraft.class_3324;

public class MinecraftServer
{
	private final class_3324 playerManager = new class_3324();

	public class_3324 method_3760()
	{
		return playerManager;
	}
}
