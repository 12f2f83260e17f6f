// Stand-in for Minecraft 1.16.5 (BedBlock): a two-block bed; abstract (no vanilla beds, no sleeping); a half without its other half breaks.
package net.minecraft;

public abstract class class_2244 extends class_2383 implements class_2343
{
	public static final class_2754<class_2742> field_9967 = class_2754.method_11850("part", class_2742.class);
	private final class_1767 field_9966;

	public class_2244(class_1767 color, class_4970.class_2251 settings)
	{
		super(settings);
		field_9966 = color;
		method_9590(method_9564().method_11657(field_11177, class_2350.field_11043).method_11657(field_9967, class_2742.field_12557));
	}

	public class_2680 method_9605(class_1750 context)
	{
		class_2350 facing = context.method_8042();
		class_2338 head = context.method_8037().method_10093(facing);
		return context.method_8045().method_8320(head).method_26215() ? method_9564().method_11657(field_11177, facing) : null;
	}

	public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack)
	{
		world.method_8652(pos.method_10093(state.method_11654(field_11177)), state.method_11657(field_9967, class_2742.field_12560), 3);
		world.method_8452(pos, class_2246.field_10124);
	}

	// A half whose other half is gone breaks too, with its drops, as the game's bed does.
	public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 block, class_2338 fromPos, boolean notify)
	{
		class_2350 facing = state.method_11654(field_11177);
		class_2680 other = world.method_8320(pos.method_10093(state.method_11654(field_9967) == class_2742.field_12557 ? facing : facing.method_10153()));
		if (other.method_26204() != this || other.method_11654(field_9967) == state.method_11654(field_9967)) world.method_22352(pos, true);
	}

	public class_2464 method_9604(class_2680 state)
	{
		return class_2464.field_11456;
	}
}
