// Stand-in for Minecraft 1.16.5 (BlockItem): an item that places its block.
package net.minecraft;

public class class_1747 extends class_1792
{
	private final class_2248 field_7901;

	public class_1747(class_2248 block, class_1792.class_1793 settings)
	{
		super(settings);
		field_7901 = block;
	}

	public class_1269 method_7884(class_1838 context)
	{
		return method_7712(new class_1750(context));
	}

	public class_1269 method_7712(class_1750 context)
	{
		if (!context.method_7716()) return class_1269.field_5814;
		class_2680 state = field_7901.method_9605(context);
		if (state == null || !method_7708(context, state)) return class_1269.field_5814;
		class_1937 world = context.method_8045();
		class_2338 pos = context.method_8037();
		class_1657 player = context.method_8036();
		class_1799 stack = context.method_8041();
		class_2680 placed = world.method_8320(pos);
		if (placed.method_26204() == state.method_26204())
		{
			method_7714(world, player, pos, stack);
			placed.method_26204().method_9567(world, pos, placed, player, stack);
		}
		if (player == null || !player.field_7503.field_7477) stack.method_7934(1);
		// This is always SUCCESS; Minecraft gives CONSUME when the world isn't a client.
		return class_1269.field_5812;
	}

	protected boolean method_7708(class_1750 context, class_2680 state)
	{
		return context.method_8045().method_8652(context.method_8037(), state, 11);
	}

	public static boolean method_7714(class_1937 world, class_1657 player, class_2338 pos, class_1799 stack)
	{
		class_2487 tag = stack.method_7941("BlockEntityTag");
		class_2586 blockEntity = world.method_8321(pos);
		if (tag == null || blockEntity == null) return false;
		// Unlike Minecraft, there is no operator check, the tag's x, y and z aren't reset to the
		// block's, and true comes even when nothing changed.
		class_2487 merged = blockEntity.method_11007(new class_2487()).method_10543(tag);
		blockEntity.method_11014(world.method_8320(pos), merged);
		blockEntity.method_5431();
		return true;
	}

	public class_2248 method_7711()
	{
		return field_7901;
	}

	public String method_7876()
	{
		return field_7901.method_9539();
	}
}
