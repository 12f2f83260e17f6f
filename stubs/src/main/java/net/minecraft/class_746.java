// Stand-in for Minecraft 1.16.5 (ClientPlayerEntity): the client's player, which in the stand-in is the world's server player itself.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_746 extends class_3222
{
	public class_746(MinecraftServer server, class_1937 world)
	{
		super(server, world);
	}

	// The game's close packet closes the server's screen handler too.
	public void method_3137()
	{
		method_7346();
		class_310.method_1551().method_1507(null);
	}
}
