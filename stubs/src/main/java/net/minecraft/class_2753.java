// Stand-in for Minecraft 1.16.5 (DirectionProperty): a property over directions (the allowed values aren't checked).
package net.minecraft;

public class class_2753 extends class_2754<class_2350>
{
	protected class_2753(String name)
	{
		super(name, class_2350.class);
	}

	public static class_2753 method_11845(String name, class_2350... values)
	{
		return new class_2753(name);
	}
}
