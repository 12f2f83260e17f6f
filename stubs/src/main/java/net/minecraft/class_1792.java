// Stand-in for Minecraft 1.16.5 (Item): an item type and its settings; Fabric's custom damage handler is kept here.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.item.v1.CustomDamageHandler;
import net.fabricmc.fabric.api.item.v1.FabricItemSettings;

public class class_1792 implements class_1935
{
	public static final Map<class_2248, class_1792> field_8003 = new HashMap<>();
	protected final class_1761 field_8004;
	private final int field_8012;
	public final CustomDamageHandler customDamageHandler;

	public class_1792(class_1793 settings)
	{
		field_8004 = settings.group;
		field_8012 = settings.maxDamage;
		customDamageHandler = settings instanceof FabricItemSettings ? ((FabricItemSettings) settings).getCustomDamage() : null;
	}

	public static class_1792 method_7867(class_2248 block)
	{
		return field_8003.getOrDefault(block, class_1802.field_8162);
	}

	public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand)
	{
		return class_1271.method_22430(player.method_5998(hand));
	}

	public class_1269 method_7884(class_1838 context)
	{
		return class_1269.field_5811;
	}

	public void method_7843(class_1799 stack, class_1937 world, class_1657 player)
	{
	}

	public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context)
	{
	}

	public void method_7850(class_1761 group, class_2371<class_1799> stacks)
	{
		if (method_7877(group)) stacks.add(new class_1799(this));
	}

	protected boolean method_7877(class_1761 group)
	{
		// Minecraft also accepts its search tab for any item that has a group; that tab doesn't
		// exist here.
		return group != null && group == field_8004;
	}

	public int method_7841()
	{
		return field_8012;
	}

	public String method_7876()
	{
		class_2960 id = class_2378.field_11142.method_10221(this);
		return "item." + id.method_12836() + "." + id.method_12832().replace('/', '.');
	}

	public String method_7866(class_1799 stack)
	{
		return method_7876();
	}

	public class_1792 method_8389()
	{
		return this;
	}

	public String toString()
	{
		return String.valueOf(class_2378.field_11142.method_10221(this));
	}

	public static class class_1793
	{
		class_1761 group;
		int maxCount = 64;
		int maxDamage;

		public class_1793 method_7892(class_1761 group)
		{
			this.group = group;
			return this;
		}

		public class_1793 method_7889(int maxCount)
		{
			this.maxCount = maxCount;
			return this;
		}

		public class_1793 method_7895(int maxDamage)
		{
			this.maxDamage = maxDamage;
			this.maxCount = 1;
			return this;
		}
	}
}
