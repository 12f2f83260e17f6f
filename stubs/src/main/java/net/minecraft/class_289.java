// Stand-in for Minecraft 1.16.5 (Tessellator): hands out its buffer; nothing is drawn.
package net.minecraft;

public class class_289
{
	private static final class_289 field_1573 = new class_289();
	private final class_287 field_1574 = new class_287();

	public static class_289 method_1348()
	{
		return field_1573;
	}

	public class_287 method_1349()
	{
		return field_1574;
	}
}
