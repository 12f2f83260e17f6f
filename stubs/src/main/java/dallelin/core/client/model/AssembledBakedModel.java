// Replacement of the maker's core library: own code written from the mod's calls. A baked model made of a fixed list of models, with its own display transforms.
package dallelin.core.client.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1058;
import net.minecraft.class_1087;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_777;
import net.minecraft.class_806;
import net.minecraft.class_809;

@Environment(EnvType.CLIENT)
public class AssembledBakedModel implements class_1087
{
	private final List<class_1087> models;
	private final class_809 transforms;
	private final class_806 overrides = new class_806();

	// The mod passes one transform set for the whole assembly.
	public AssembledBakedModel(List<class_1087> models, class_809[] transforms)
	{
		this.models = models;
		this.transforms = transforms[0];
	}

	@Override
	public List<class_777> method_4707(class_2680 state, class_2350 side, Random rand)
	{
		List<class_777> quads = new ArrayList<>();
		for (class_1087 model : models)
			quads.addAll(model.method_4707(state, side, rand));
		return quads;
	}

	// The first part's sprite stands for the whole model; null when there are no parts.
	@Override
	public class_1058 method_4711()
	{
		return models.isEmpty() ? null : models.get(0).method_4711();
	}

	@Override
	public class_809 method_4709()
	{
		return transforms;
	}

	@Override
	public class_806 method_4710()
	{
		return overrides;
	}
}
