// Stand-in for Minecraft 1.16.5 (Transformation): rotation, translation and scale of a display transform.
package net.minecraft;

public class class_804
{
	public static final class_804 field_4284 = new class_804(new class_1160(0F, 0F, 0F), new class_1160(0F, 0F, 0F), new class_1160(1F, 1F, 1F));
	public final class_1160 field_4287;
	public final class_1160 field_4286;
	public final class_1160 field_4285;

	public class_804(class_1160 rotation, class_1160 translation, class_1160 scale)
	{
		field_4287 = rotation;
		field_4286 = translation;
		field_4285 = scale;
	}
}
