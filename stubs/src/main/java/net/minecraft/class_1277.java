// Stand-in for Minecraft 1.16.5 (SimpleInventory): a fixed number of slots.
package net.minecraft;

public class class_1277 implements class_1263
{
	private final class_2371<class_1799> field_5828;

	public class_1277(int size)
	{
		field_5828 = class_2371.method_10213(size, class_1799.field_8037);
	}

	public class_1799 method_5438(int slot)
	{
		return field_5828.get(slot);
	}

	public class_1799 method_5441(int slot)
	{
		return field_5828.set(slot, class_1799.field_8037);
	}

	/**
	 * Unlike SimpleInventory, this doesn't cut counts over the limit.
	 */
	public void method_5447(int slot, class_1799 stack)
	{
		field_5828.set(slot, stack);
		method_5431();
	}

	public void method_5431()
	{
	}
}
