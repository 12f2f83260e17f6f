// Stand-in for Minecraft 1.16.5 (NativeImageBackedTexture): a texture made from an image.
package net.minecraft;

public class class_1043 extends class_1044
{
	private final class_1011 field_5200;

	public class_1043(class_1011 image)
	{
		field_5200 = image;
	}

	public class_1011 method_4525()
	{
		return field_5200;
	}

	@Override
	public void close()
	{
		field_5200.close();
	}
}
