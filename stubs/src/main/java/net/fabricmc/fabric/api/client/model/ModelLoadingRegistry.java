// Stand-in for Fabric API (fabric-models-v0 ModelLoadingRegistry): keeps the model resource providers for the model loader.
package net.fabricmc.fabric.api.client.model;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.class_3300;

public final class ModelLoadingRegistry
{
	public static final ModelLoadingRegistry INSTANCE = new ModelLoadingRegistry();
	// Stand-in: read by the stand-in ModelLoader, which makes one provider per loader.
	public final List<Function<class_3300, ModelResourceProvider>> resourceProviders = new ArrayList<>();

	public void registerResourceProvider(Function<class_3300, ModelResourceProvider> providerSupplier)
	{
		resourceProviders.add(providerSupplier);
	}
}
