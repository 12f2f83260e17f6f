// Stand-in for Minecraft 1.16.5 (BakedQuad): a quad's face, tint index and sprite; the vertex data is kept as given.
package net.minecraft;

public class class_777
{
	protected final int[] field_4175;
	protected final int field_4174;
	protected final class_2350 field_4173;
	// Stand-in: public so tests and renderers can read which texture a quad shows.
	public final class_1058 field_4176;

	public class_777(int[] vertexData, int colorIndex, class_2350 face, class_1058 sprite, boolean shade)
	{
		field_4175 = vertexData;
		field_4174 = colorIndex;
		field_4173 = face;
		field_4176 = sprite;
	}

	public class_2350 method_3358()
	{
		return field_4173;
	}

	public int method_3359()
	{
		return field_4174;
	}
}
