// Replacement of the maker's core library: own code written from the mod's calls. A baked model whose quads come from a list of models picked per block state, and whose item model is picked per stack.
package dallelin.core.client.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1087;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_638;
import net.minecraft.class_777;
import net.minecraft.class_804;
import net.minecraft.class_806;
import net.minecraft.class_809;

@Environment(EnvType.CLIENT)
public abstract class CompositeBakedModel implements class_1087
{
	private static final class_809 NO_TRANSFORMS = new class_809(class_804.field_4284, class_804.field_4284, class_804.field_4284, class_804.field_4284, class_804.field_4284, class_804.field_4284, class_804.field_4284, class_804.field_4284);

	private final class_806 overrides = new class_806()
	{
		@Override
		public class_1087 method_3495(class_1087 model, class_1799 stack, class_638 world, class_1309 entity)
		{
			return handleItemState(model, stack, world, entity);
		}
	};

	protected abstract List<class_1087> handleBlockState(class_2680 state, class_2350 side, Random rand);

	protected abstract class_1087 handleItemState(class_1087 model, class_1799 stack, class_1937 world, class_1309 entity);

	@Override
	public List<class_777> method_4707(class_2680 state, class_2350 side, Random rand)
	{
		List<class_777> quads = new ArrayList<>();
		for (class_1087 model : handleBlockState(state, side, rand))
			quads.addAll(model.method_4707(state, side, rand));
		return quads;
	}

	@Override
	public class_809 method_4709()
	{
		return NO_TRANSFORMS;
	}

	@Override
	public class_806 method_4710()
	{
		return overrides;
	}
}
