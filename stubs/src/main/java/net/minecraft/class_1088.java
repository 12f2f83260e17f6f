// Stand-in for Minecraft 1.16.5 (ModelLoader): asks the Fabric model providers first, else gives the stand-in part model; bakes with a getter that makes a sprite for any sprite id.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.fabricmc.fabric.api.client.model.ModelLoadingRegistry;
import net.fabricmc.fabric.api.client.model.ModelResourceProvider;

public class class_1088
{
	public static final class_4730 field_20847 = new class_4730(new class_2960("textures/atlas/banner_patterns.png"), new class_2960("entity/banner_base"));
	private final List<ModelResourceProvider> providers = new ArrayList<>();
	private final Map<class_4730, class_1058> sprites = new HashMap<>();

	public class_1088(class_3300 manager)
	{
		for (Function<class_3300, ModelResourceProvider> factory : ModelLoadingRegistry.INSTANCE.resourceProviders)
			providers.add(factory.apply(manager));
	}

	public class_1100 method_4726(class_2960 id)
	{
		for (ModelResourceProvider provider : providers)
		{
			class_1100 model = provider.loadModelResource(id, this::method_4726);
			if (model != null)
				return model;
		}
		return new class_793();
	}

	public class_1087 method_15878(class_2960 id, class_3665 settings)
	{
		return method_4726(id).method_4753(this, sprite -> sprites.computeIfAbsent(sprite, s -> new class_1058(s.method_24147())), settings, id);
	}
}
