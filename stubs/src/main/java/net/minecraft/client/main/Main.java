// Stand-in for Minecraft 1.16.5 (the game's start class): starts the mod as Fabric Loader would, then plays one scene and prints the bed.
package net.minecraft.client.main;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_437;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

import dallelin.core.common.tileentity.IExtraRenderDataProvider;

public class Main
{
	private static boolean started;

	/**
	 * Unlike the game's Main, which reads its arguments and opens the client, this main ignores
	 * args and returns after printing, with no game loop.
	 */
	public static void main(String[] args) throws Exception
	{
		class_746 player = start();
		class_1937 world = player.method_5770();
		class_310 client = class_310.method_1551();

		class_2338 ground = new class_2338(0, 63, 0);
		class_2338 bed = ground.method_10084();
		world.method_8652(ground, class_2246.field_10161.method_9564(), 3);
		// The game doesn't link to the mod.
		use(player, world, (class_1799) Class.forName("dallelin.multibeds.common.item.ItemBlockMultiBed").getMethod("createStack", class_2248.class, class_1799.class).invoke(null, class_2378.field_11146.method_10223(new class_2960("multibeds:classic")), new class_1799(class_2246.field_10161)), ground);
		use(player, world, item("sheet_red"), bed);
		use(player, world, item("pillowcase_blue"), bed);
		player.method_5660(true);
		use(player, world, new class_1799(class_1802.field_8539), bed);
		player.method_5660(false);
		use(player, world, item("embroidery_thread"), bed);

		// GuiEmbroidery's layout: built-in tab, the list's first row, then Apply.
		class_437 screen = client.field_1755;
		int left = (screen.field_22789 - 230) / 2;
		int top = (screen.field_22790 - 160) / 2;
		screen.method_25402(left + 223, top + 40, 0);
		screen.method_25402(left + 152, top + 22, 0);
		screen.method_25402(left + 48, top + 120, 0);

		for (class_2338 pos : new class_2338[] { bed, bed.method_10093(player.method_5735()) })
		{
			class_2586 tile = world.method_8321(pos);
			System.out.println(tile.method_11007(new class_2487()) + "\n  render data: " + ((IExtraRenderDataProvider) tile).getExtraRenderData());
		}
	}

	// Calls the entrypoints once, as Fabric Loader would, then makes a new server, world, player and client.
	public static class_746 start() throws Exception
	{
		if (!started)
		{
			started = true;
			JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("entrypoints");
			// An entry is a class name or {"value": name}.
			for (String key : new String[] { "main", "client" })
				for (JsonElement entry : entrypoints.getAsJsonArray(key))
				{
					// Fabric Loader also honours an entry's "adapter" field and values naming a
					// static field or method with "::", and reads other entrypoint keys; this stub
					// takes only a class name from "main" and "client" and builds it with its
					// no-argument constructor.
					Object init = Class.forName((entry.isJsonObject() ? entry.getAsJsonObject().get("value") : entry).getAsString()).getDeclaredConstructor().newInstance();
					if (key.equals("main"))
						((ModInitializer) init).onInitialize();
					else
						((ClientModInitializer) init).onInitializeClient();
				}
		}

		MinecraftServer server = new MinecraftServer();
		class_746 player = new class_746(server, new class_1937(server));
		player.field_7503.field_7477 = false;
		player.method_5814(0.5, 64, -1.5);
		class_310 client = new class_310();
		client.field_1724 = player;
		return player;
	}

	public static class_1799 item(String name)
	{
		return new class_1799(class_2378.field_11142.method_10223(new class_2960("multibeds", name)));
	}

	// Held in the main hand, used on the block's top face.
	public static void use(class_746 player, class_1937 world, class_1799 stack, class_2338 pos)
	{
		player.method_6122(class_1268.field_5808, stack);
		player.field_13974.method_14262(player, world, stack, class_1268.field_5808, new class_3965(class_2350.field_11036, pos));
	}
}
