// Stand-in for Minecraft 1.16.5 (TypedActionResult): an interaction result with a value.
package net.minecraft;

public class class_1271<T>
{
	private final class_1269 field_5815;
	private final T field_5816;

	public class_1271(class_1269 result, T value)
	{
		field_5815 = result;
		field_5816 = value;
	}

	public class_1269 method_5467()
	{
		return field_5815;
	}

	public T method_5466()
	{
		return field_5816;
	}

	public static <T> class_1271<T> method_22427(T value)
	{
		return new class_1271<>(class_1269.field_5812, value);
	}

	public static <T> class_1271<T> method_22430(T value)
	{
		return new class_1271<>(class_1269.field_5811, value);
	}
}
