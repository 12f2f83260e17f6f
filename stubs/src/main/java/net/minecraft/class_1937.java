// Stand-in for Minecraft 1.16.5 (World): the one world (server and client) of states and block entities; drops go to droppedStacks.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public class class_1937 implements class_1920
{
	public final boolean field_9236 = false;
	public final List<class_1799> droppedStacks = new ArrayList<>();
	final List<class_1657> players = new ArrayList<>();
	private final Map<class_2338, class_2680> states = new HashMap<>();
	private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
	private final MinecraftServer server;

	public class_1937(MinecraftServer server)
	{
		this.server = server;
	}

	public MinecraftServer method_8503()
	{
		return server;
	}

	public List<? extends class_1657> method_18456()
	{
		return players;
	}

	public class_2680 method_8320(class_2338 pos)
	{
		class_2680 state = states.get(pos);
		return state == null ? class_2246.field_10124.method_9564() : state;
	}

	public class_2586 method_8321(class_2338 pos)
	{
		return blockEntities.get(pos);
	}

	// Of the flags only 1 (update neighbours) is kept: no listeners in the stand-in.
	public boolean method_8652(class_2338 pos, class_2680 state, int flags)
	{
		class_2680 old = method_8320(pos);
		if (old == state) return false;
		if (state.method_26215()) states.remove(pos);
		else states.put(pos, state);
		if (old.method_26204() != state.method_26204())
		{
			blockEntities.remove(pos);
			class_2586 blockEntity = state.method_26204() instanceof class_2343 ? ((class_2343) state.method_26204()).method_10123(this) : null;
			if (blockEntity != null)
			{
				blockEntity.method_11009(this, pos);
				blockEntities.put(pos, blockEntity);
			}
		}
		if (blockEntities.containsKey(pos)) blockEntities.get(pos).field_11866 = state;
		if ((flags & 1) != 0) method_8452(pos, old.method_26204());
		return true;
	}

	public void method_8452(class_2338 pos, class_2248 block)
	{
		// Neighbours are visited in class_2350's declared order; Minecraft goes west, east, down,
		// up, north, south.
		for (class_2350 side : class_2350.values())
		{
			class_2680 state = method_8320(pos.method_10093(side));
			state.method_26204().method_9612(state, this, pos.method_10093(side), block, pos, false);
		}
	}

	public boolean method_22352(class_2338 pos, boolean drop)
	{
		class_2680 state = method_8320(pos);
		if (state.method_26215()) return false;
		if (drop)
			for (class_1799 stack : class_2248.method_9562(state, this, pos, method_8321(pos)))
				if (!stack.method_7960()) droppedStacks.add(stack);
		return method_8652(pos, class_2246.field_10124.method_9564(), 3);
	}
}
