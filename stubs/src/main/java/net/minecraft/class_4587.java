// Stand-in for Minecraft 1.16.5 (MatrixStack): no transforms are kept since nothing is drawn.
package net.minecraft;

public class class_4587
{
	public void method_22903()
	{
	}

	public void method_22909()
	{
	}

	public void method_22904(double x, double y, double z)
	{
	}

	public void method_22905(float x, float y, float z)
	{
	}

	public void method_22907(class_1158 rotation)
	{
	}

	public class_4665 method_23760()
	{
		return new class_4665();
	}

	public static final class class_4665
	{
		public class_1159 method_23761()
		{
			return new class_1159();
		}

		public class_4581 method_23762()
		{
			return new class_4581();
		}
	}
}
