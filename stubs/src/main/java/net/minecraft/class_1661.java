// Stand-in for Minecraft 1.16.5 (PlayerInventory): 36 main slots (0-8 hotbar) and the off hand; no armour.
package net.minecraft;

public class class_1661 implements class_1263
{
	public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037);
	public final class_2371<class_1799> field_7544 = class_2371.method_10213(1, class_1799.field_8037);
	public int field_7545;

	public class_1799 method_7391()
	{
		return field_7545 < 9 ? field_7547.get(field_7545) : class_1799.field_8037;
	}

	// The stack goes whole into the first empty slot (no merging with like stacks in the stand-in).
	public boolean method_7394(class_1799 stack)
	{
		int slot = 0;
		while (slot < field_7547.size() && !field_7547.get(slot).method_7960()) slot++;
		if (stack.method_7960() || slot == field_7547.size()) return false;
		field_7547.set(slot, stack.method_7972());
		stack.method_7939(0);
		return true;
	}

	public class_1799 method_5438(int slot)
	{
		return field_7547.get(slot);
	}

	public class_1799 method_5441(int slot)
	{
		return field_7547.set(slot, class_1799.field_8037);
	}

	public void method_5447(int slot, class_1799 stack)
	{
		field_7547.set(slot, stack);
	}

	public void method_5431()
	{
	}
}
