// Replacement of the maker's core library: own code written from the mod's calls. Runs code only in the named environment.
package dallelin.core.common;

import java.util.function.Supplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;

public class DistExecutor
{
	// The supplier keeps client-only classes from loading on a server.
	public static void runWhenOn(EnvType env, Supplier<Runnable> toRun)
	{
		if (FabricLoader.getInstance().getEnvironmentType() == env) toRun.get().run();
	}
}
