// Stand-in for Minecraft 1.16.5 (BakedModel): a model ready to render.
package net.minecraft;

import java.util.List;
import java.util.Random;

public interface class_1087
{
	List<class_777> method_4707(class_2680 state, class_2350 face, Random random);

	// Stand-in defaults: ambient occlusion, no depth, side lit, not built in.
	default boolean method_4708()
	{
		return true;
	}

	default boolean method_4712()
	{
		return false;
	}

	default boolean method_24304()
	{
		return true;
	}

	default boolean method_4713()
	{
		return false;
	}

	class_1058 method_4711();

	class_809 method_4709();

	class_806 method_4710();
}
