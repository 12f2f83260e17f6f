// Replacement of the maker's core library: own code written from the mod's calls. A packet that writes and reads itself and handles itself on either side.
package dallelin.core.common.network;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

public abstract class PacketBase
{
	public abstract void toBytes(class_2540 buffer);

	public abstract void fromBytes(class_2540 buffer);

	@Environment(EnvType.CLIENT)
	public abstract void handleClientSide(class_310 client, class_746 player);

	public abstract void handleServerSide(MinecraftServer server, class_3222 player);

	protected static void writeString(class_2540 buffer, String text)
	{
		buffer.method_10814(text);
	}

	protected static String readString(class_2540 buffer)
	{
		return buffer.method_19772();
	}
}
