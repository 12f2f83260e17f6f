// Stand-in for Fabric API (fabric-networking-api-v1 PlayerLookup): the server's players, or a world's players near a block (the stand-in takes the one world type).
package net.fabricmc.fabric.api.networking.v1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public final class PlayerLookup
{
	public static Collection<class_3222> all(MinecraftServer server)
	{
		return server.method_3760().method_14571();
	}

	// Distance from the block's centre, as the game measures it.
	public static Collection<class_3222> around(class_1937 world, class_2338 pos, double radius)
	{
		List<class_3222> players = new ArrayList<>();
		for (class_1657 player : world.method_18456())
			if (player instanceof class_3222 && player.method_5649(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5) <= radius * radius)
				players.add((class_3222) player);
		return players;
	}
}
