// Stand-in for Minecraft 1.16.5 (TranslatableText): a translation key and its arguments, translated by I18n.
package net.minecraft;

public class class_2588 extends class_5250
{
	private final String field_11876;
	private final Object[] field_11875;

	public class_2588(String key, Object... args)
	{
		field_11876 = key;
		field_11875 = args;
	}

	public String method_11022()
	{
		return field_11876;
	}

	public String method_10851()
	{
		Object[] args = field_11875.clone();
		for (int i = 0; i < args.length; i++)
			if (args[i] instanceof class_2561) args[i] = ((class_2561) args[i]).getString();
		return class_1074.method_4662(field_11876, args);
	}
}
