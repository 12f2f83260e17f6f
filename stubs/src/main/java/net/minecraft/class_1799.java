// Stand-in for Minecraft 1.16.5 (ItemStack): an item, a count and an NBT tag.
package net.minecraft;

import java.util.function.Consumer;

public final class class_1799
{
	public static final class_1799 field_8037 = new class_1799((class_1935) null);
	private final class_1792 field_8038;
	private int field_8031;
	private class_2487 field_8040;

	public class_1799(class_1935 item)
	{
		this(item, 1);
	}

	public class_1799(class_1935 item, int count)
	{
		field_8038 = item == null ? null : item.method_8389();
		field_8031 = count;
	}

	public static class_1799 method_7915(class_2487 nbt)
	{
		class_1799 stack = new class_1799(class_2378.field_11142.method_10223(new class_2960(nbt.method_10558("id"))), nbt.method_10571("Count"));
		if (nbt.method_10545("tag")) stack.field_8040 = nbt.method_10562("tag").method_10553();
		return stack;
	}

	public class_2487 method_7953(class_2487 nbt)
	{
		nbt.method_10582("id", String.valueOf(class_2378.field_11142.method_10221(method_7909())));
		nbt.method_10567("Count", (byte) field_8031);
		if (field_8040 != null) nbt.method_10566("tag", field_8040.method_10553());
		return nbt;
	}

	public boolean method_7960()
	{
		return field_8038 == null || field_8038 == class_1802.field_8162 || field_8031 <= 0;
	}

	public class_1792 method_7909()
	{
		return method_7960() ? class_1802.field_8162 : field_8038;
	}

	public int method_7947()
	{
		return method_7960() ? 0 : field_8031;
	}

	public void method_7939(int count)
	{
		field_8031 = count;
	}

	public void method_7934(int amount)
	{
		field_8031 -= amount;
	}

	public class_1799 method_7972()
	{
		if (method_7960()) return field_8037;
		class_1799 copy = new class_1799(field_8038, field_8031);
		if (field_8040 != null) copy.field_8040 = field_8040.method_10553();
		return copy;
	}

	public class_1799 method_7971(int amount)
	{
		int n = Math.min(amount, field_8031);
		class_1799 part = method_7972();
		part.method_7939(n);
		method_7934(n);
		return part;
	}

	public class_2487 method_7969()
	{
		return field_8040;
	}

	public void method_7980(class_2487 tag)
	{
		field_8040 = tag;
	}

	public class_2487 method_7948()
	{
		if (field_8040 == null) field_8040 = new class_2487();
		return field_8040;
	}

	public class_2487 method_7911(String key)
	{
		class_2487 tag = method_7948();
		if (!(tag.method_10580(key) instanceof class_2487)) tag.method_10566(key, new class_2487());
		return tag.method_10562(key);
	}

	public class_2487 method_7941(String key)
	{
		return field_8040 != null && field_8040.method_10580(key) instanceof class_2487 ? field_8040.method_10562(key) : null;
	}

	public int method_7919()
	{
		return field_8040 == null ? 0 : field_8040.method_10550("Damage");
	}

	public void method_7974(int damage)
	{
		method_7948().method_10569("Damage", Math.max(0, damage));
	}

	public int method_7936()
	{
		return method_7909().method_7841();
	}

	// Fabric's custom damage handler decides the amount; no unbreaking enchantment in the stand-in.
	@SuppressWarnings("unchecked")
	public <T extends class_1309> void method_7956(int amount, T entity, Consumer<T> onBroken)
	{
		// A true Unbreakable tag doesn't stop the damage here, as it does in Minecraft.
		if (method_7960() || method_7936() <= 0 || entity instanceof class_1657 && ((class_1657) entity).field_7503.field_7477) return;
		if (field_8038.customDamageHandler != null) amount = field_8038.customDamageHandler.damage(this, amount, entity, (Consumer<class_1309>) onBroken);
		method_7974(method_7919() + amount);
		if (method_7919() >= method_7936())
		{
			onBroken.accept(entity);
			method_7934(1);
			method_7974(0);
		}
	}

	public String method_7922()
	{
		return method_7909().method_7866(this);
	}

	public String toString()
	{
		// Minecraft prints only the count and item; the tag is added here.
		return method_7947() + " " + method_7909() + (field_8040 == null ? "" : field_8040.toString());
	}
}
