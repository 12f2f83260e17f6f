// Stand-in for Minecraft 1.16.5 (ServerPlayerInteractionManager): using blocks and items in the game's order.
package net.minecraft;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;

/**
 * Unlike the game, neither method checks for spectator mode or item cooldowns before using the
 * block or item.
 */
public class class_3225
{
	public class_1269 method_14262(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand, class_3965 hit)
	{
		class_1269 result = UseBlockCallback.EVENT.invoker().interact(player, world, hand, hit);
		if (result != class_1269.field_5811) return result;
		if (!player.method_5715() || player.method_6047().method_7960() && player.method_6079().method_7960())
		{
			result = world.method_8320(hit.method_17777()).method_26174(world, player, hand, hit);
			if (result.method_23665()) return result;
		}
		if (stack.method_7960()) return class_1269.field_5811;
		int count = stack.method_7947();
		result = stack.method_7909().method_7884(new class_1838(player, hand, hit));
		if (player.field_7503.field_7477) stack.method_7939(count);
		return result;
	}

	public class_1269 method_14256(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand)
	{
		class_1271<class_1799> result = UseItemCallback.EVENT.invoker().interact(player, world, hand);
		if (result.method_5467() == class_1269.field_5811 && !stack.method_7960()) result = stack.method_7909().method_7836(world, player, hand);
		if (result.method_5466() != stack) player.method_6122(hand, result.method_5466());
		return result.method_5467();
	}
}
