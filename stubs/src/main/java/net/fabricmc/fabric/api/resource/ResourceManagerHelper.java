// Stand-in for Fabric API (fabric-resource-loader-v0 ResourceManagerHelper): reload listeners per resource type; takes the game's synchronous reloader.
package net.fabricmc.fabric.api.resource;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_3264;
import net.minecraft.class_4013;

public final class ResourceManagerHelper
{
	private static final Map<class_3264, ResourceManagerHelper> HELPERS = new EnumMap<>(class_3264.class);
	// Stand-in: run by the client's reload.
	public final List<class_4013> listeners = new ArrayList<>();

	public static ResourceManagerHelper get(class_3264 type)
	{
		return HELPERS.computeIfAbsent(type, key -> new ResourceManagerHelper());
	}

	public void registerReloadListener(class_4013 listener)
	{
		listeners.add(listener);
	}
}
