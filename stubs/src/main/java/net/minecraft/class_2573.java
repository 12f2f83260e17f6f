// Stand-in for Minecraft 1.16.5 (BannerBlockEntity): a banner's colour and patterns; keeps the core mixin's ModAddedData in its NBT.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import com.mojang.datafixers.util.Pair;

import dallelin.core.common.tileentity.IModAddedData;

public class class_2573 extends class_2586 implements IModAddedData
{
	private class_1767 field_11774 = class_1767.field_7952;
	private class_2520 field_11773;
	private class_2487 modAddedData = new class_2487();

	public class_2573()
	{
		super(class_2591.field_11905);
	}

	public class_2573(class_1767 color)
	{
		this();
		field_11774 = color;
	}

	public void method_10913(class_1799 stack, class_1767 color)
	{
		field_11774 = color;
		class_2487 tag = stack.method_7941("BlockEntityTag");
		field_11773 = tag != null && tag.method_10545("Patterns") ? tag.method_10580("Patterns").method_10707() : null;
	}

	// The stored patterns aren't decoded in the stand-in, so a banner shows its base only.
	public List<Pair<class_2582, class_1767>> method_10911()
	{
		return new ArrayList<>();
	}

	public class_2487 getModAddedData()
	{
		return modAddedData;
	}

	public void method_11014(class_2680 state, class_2487 tag)
	{
		super.method_11014(state, tag);
		field_11773 = tag.method_10580("Patterns");
		modAddedData = tag.method_10562("ModAddedData");
	}

	public class_2487 method_11007(class_2487 tag)
	{
		super.method_11007(tag);
		if (field_11773 != null) tag.method_10566("Patterns", field_11773);
		tag.method_10566("ModAddedData", modAddedData);
		return tag;
	}
}
