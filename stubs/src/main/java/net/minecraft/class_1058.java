// Stand-in for Minecraft 1.16.5 (Sprite): a texture's id; no atlas is stitched.
package net.minecraft;

public class class_1058
{
	private final class_2960 id;

	public class_1058(class_2960 id)
	{
		this.id = id;
	}

	public class_2960 method_4598()
	{
		return id;
	}

	@Override
	public String toString()
	{
		return "Sprite{" + id + "}";
	}
}
