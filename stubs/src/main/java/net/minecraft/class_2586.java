// Stand-in for Minecraft 1.16.5 (BlockEntity): data attached to a block in the world.
package net.minecraft;

public abstract class class_2586
{
	private final class_2591<?> field_11864;
	protected class_1937 field_11863;
	protected class_2338 field_11867 = class_2338.field_10980;
	class_2680 field_11866;

	public class_2586(class_2591<?> type)
	{
		field_11864 = type;
	}

	public class_1937 method_10997()
	{
		return field_11863;
	}

	public void method_11009(class_1937 world, class_2338 pos)
	{
		field_11863 = world;
		field_11867 = pos;
	}

	public class_2338 method_11016()
	{
		return field_11867;
	}

	public class_2680 method_11010()
	{
		if (field_11866 == null) field_11866 = field_11863.method_8320(field_11867);
		return field_11866;
	}

	// The position stays where the world put the block entity.
	public void method_11014(class_2680 state, class_2487 tag)
	{
	}

	public class_2487 method_11007(class_2487 tag)
	{
		// In this stub an unregistered type is written as "null", while Minecraft throws
		// RuntimeException for the missing mapping.
		tag.method_10582("id", String.valueOf(class_2378.field_11137.method_10221(field_11864)));
		tag.method_10569("x", field_11867.method_10263());
		tag.method_10569("y", field_11867.method_10264());
		tag.method_10569("z", field_11867.method_10260());
		return tag;
	}

	public void method_5431()
	{
		if (field_11863 != null) field_11866 = field_11863.method_8320(field_11867);
	}
}
