// Stand-in for Minecraft 1.16.5 (Vec3f): a float vector with scale and clamp; rotations about it are not computed.
package net.minecraft;

public final class class_1160
{
	public static final class_1160 field_20703 = new class_1160(1F, 0F, 0F);
	public static final class_1160 field_20705 = new class_1160(0F, 1F, 0F);
	private float field_21483;
	private float field_21484;
	private float field_21485;

	public class_1160(float x, float y, float z)
	{
		field_21483 = x;
		field_21484 = y;
		field_21485 = z;
	}

	public float method_4943()
	{
		return field_21483;
	}

	public float method_4945()
	{
		return field_21484;
	}

	public float method_4947()
	{
		return field_21485;
	}

	// Stand-in: rotations aren't applied, so the quaternion carries nothing.
	public class_1158 method_23214(float degrees)
	{
		return new class_1158();
	}

	public void method_4942(float scale)
	{
		field_21483 *= scale;
		field_21484 *= scale;
		field_21485 *= scale;
	}

	public void method_4946(float min, float max)
	{
		field_21483 = Math.max(min, Math.min(max, field_21483));
		field_21484 = Math.max(min, Math.min(max, field_21484));
		field_21485 = Math.max(min, Math.min(max, field_21485));
	}
}
