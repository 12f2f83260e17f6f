// Stand-in for Minecraft 1.16.5 (MutableText): text with appended siblings (BaseText folded in; no styles).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_5250 implements class_2561
{
	private final List<class_2561> field_11729 = new ArrayList<>();

	public abstract String method_10851();

	public class_5250 method_10852(class_2561 text)
	{
		field_11729.add(text);
		return this;
	}

	public String getString()
	{
		StringBuilder s = new StringBuilder(method_10851());
		for (class_2561 sibling : field_11729)
			s.append(sibling.getString());
		return s.toString();
	}

	public String toString()
	{
		return getString();
	}
}
