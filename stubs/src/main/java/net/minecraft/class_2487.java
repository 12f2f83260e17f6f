// Stand-in for Minecraft 1.16.5 (NbtCompound): named NBT values, keys sorted.
package net.minecraft;

import java.util.Map;
import java.util.TreeMap;

public class class_2487 implements class_2520
{
	private final Map<String, class_2520> field_11515 = new TreeMap<>();

	public class_2520 method_10566(String key, class_2520 value)
	{
		return field_11515.put(key, value);
	}

	public void method_10567(String key, byte value)
	{
		method_10566(key, new class_2481(value));
	}

	public void method_10556(String key, boolean value)
	{
		method_10567(key, (byte) (value ? 1 : 0));
	}

	public void method_10569(String key, int value)
	{
		method_10566(key, new class_2497(value));
	}

	public void method_10582(String key, String value)
	{
		method_10566(key, new class_2519(value));
	}

	public void method_10570(String key, byte[] value)
	{
		method_10566(key, new class_2479(value));
	}

	public class_2520 method_10580(String key)
	{
		return field_11515.get(key);
	}

	public boolean method_10545(String key)
	{
		return field_11515.containsKey(key);
	}

	public void method_10551(String key)
	{
		field_11515.remove(key);
	}

	public byte method_10571(String key)
	{
		class_2520 e = method_10580(key);
		// Only byte and int values count as numbers in this stub, while Minecraft also reads
		// short, long, float and double ones.
		return e instanceof class_2481 ? ((class_2481) e).value : e instanceof class_2497 ? (byte) ((class_2497) e).value : 0;
	}

	public boolean method_10577(String key)
	{
		return method_10571(key) != 0;
	}

	public int method_10550(String key)
	{
		class_2520 e = method_10580(key);
		return e instanceof class_2497 ? ((class_2497) e).value : method_10571(key);
	}

	public String method_10558(String key)
	{
		class_2520 e = method_10580(key);
		return e instanceof class_2519 ? ((class_2519) e).value : "";
	}

	public byte[] method_10547(String key)
	{
		class_2520 e = method_10580(key);
		return e instanceof class_2479 ? ((class_2479) e).value : new byte[0];
	}

	public class_2487 method_10562(String key)
	{
		class_2520 e = method_10580(key);
		return e instanceof class_2487 ? (class_2487) e : new class_2487();
	}

	public class_2487 method_10543(class_2487 other)
	{
		for (Map.Entry<String, class_2520> e : other.field_11515.entrySet())
		{
			class_2520 mine = method_10580(e.getKey());
			if (e.getValue() instanceof class_2487 && mine instanceof class_2487) ((class_2487) mine).method_10543((class_2487) e.getValue());
			else method_10566(e.getKey(), e.getValue().method_10707());
		}
		return this;
	}

	public class_2487 method_10553()
	{
		return new class_2487().method_10543(this);
	}

	public class_2520 method_10707()
	{
		return method_10553();
	}

	public String toString()
	{
		StringBuilder s = new StringBuilder("{");
		// This stub writes keys unquoted, while Minecraft quotes any key with characters outside
		// letters, digits and ._+-.
		for (Map.Entry<String, class_2520> e : field_11515.entrySet())
			s.append(s.length() > 1 ? "," : "").append(e.getKey()).append(':').append(e.getValue());
		return s.append('}').toString();
	}
}
