// Stand-in for Fabric API (UseBlockCallback): called before a player uses a block; the first result that isn't PASS wins.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3965;

public interface UseBlockCallback
{
	Event<UseBlockCallback> EVENT = new Event<>(listeners -> (player, world, hand, hit) ->
	{
		for (UseBlockCallback listener : listeners)
		{
			class_1269 result = listener.interact(player, world, hand, hit);
			if (result != class_1269.field_5811) return result;
		}
		return class_1269.field_5811;
	});

	class_1269 interact(class_1657 player, class_1937 world, class_1268 hand, class_3965 hitResult);
}
