// Stand-in for Minecraft 1.16.5 (BasicBakedModel): a baked model's quads, particle sprite and transforms; also keeps its bake settings and id so they can be read back.
package net.minecraft;

import java.util.Collections;
import java.util.List;
import java.util.Random;

public class class_1093 implements class_1087
{
	protected final List<class_777> field_5411;
	protected final class_1058 field_5416;
	protected final class_809 field_5417;
	// Stand-in: what the model was baked with.
	public final class_3665 settings;
	public class_2960 id;

	public class_1093(List<class_777> quads, class_1058 sprite, class_809 transformation, class_3665 settings)
	{
		field_5411 = quads;
		field_5416 = sprite;
		field_5417 = transformation;
		this.settings = settings;
	}

	// All quads are general ones (no culled faces).
	@Override
	public List<class_777> method_4707(class_2680 state, class_2350 face, Random random)
	{
		return face == null ? field_5411 : Collections.<class_777>emptyList();
	}

	@Override
	public class_1058 method_4711()
	{
		return field_5416;
	}

	@Override
	public class_809 method_4709()
	{
		return field_5417;
	}

	@Override
	public class_806 method_4710()
	{
		return class_806.field_4292;
	}
}
