// Stand-in for Minecraft 1.16.5 (VertexConsumer): collects the quads rendered into it and counts finished vertices instead of drawing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_4588
{
	public final List<class_777> quads = new ArrayList<>();
	public int vertices;

	public class_4588 method_22918(class_1159 matrix, float x, float y, float z)
	{
		return this;
	}

	public class_4588 method_1336(int red, int green, int blue, int alpha)
	{
		return this;
	}

	public class_4588 method_22913(float u, float v)
	{
		return this;
	}

	public class_4588 method_22922(int overlay)
	{
		return this;
	}

	public class_4588 method_22916(int light)
	{
		return this;
	}

	public class_4588 method_23763(class_4581 matrix, float x, float y, float z)
	{
		return this;
	}

	public void method_1344()
	{
		vertices++;
	}
}
