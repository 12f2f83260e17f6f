// Stand-in for Minecraft 1.16.5 (JsonUnbakedModel): any part model not given by a Fabric provider; it bakes to one north quad showing its "texture" variable, with its "particle" variable as the particle sprite.
package net.minecraft;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.function.Function;

import com.mojang.datafixers.util.Pair;

public class class_793 implements class_1100
{
	// Unresolved texture variables are asked for by name; the caller's getter maps them.
	private static final class_4730 TEXTURE = new class_4730(class_1723.field_21668, new class_2960("minecraft", "texture"));
	private static final class_4730 PARTICLE = new class_4730(class_1723.field_21668, new class_2960("minecraft", "particle"));

	@Override
	public Collection<class_2960> method_4755()
	{
		return Collections.emptyList();
	}

	@Override
	public Collection<class_4730> method_4754(Function<class_2960, class_1100> unbakedModelGetter, Set<Pair<String, String>> unresolvedTextureReferences)
	{
		return Arrays.asList(TEXTURE, PARTICLE);
	}

	@Override
	public class_1087 method_4753(class_1088 loader, Function<class_4730, class_1058> textureGetter, class_3665 settings, class_2960 modelId)
	{
		class_777 quad = new class_777(new int[0], 0, class_2350.field_11043, textureGetter.apply(TEXTURE), true);
		class_1093 model = new class_1093(Collections.singletonList(quad), textureGetter.apply(PARTICLE), class_809.field_4301, settings);
		model.id = modelId;
		return model;
	}
}
