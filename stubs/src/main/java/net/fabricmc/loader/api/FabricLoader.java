// Stand-in for Fabric Loader (FabricLoader): side (client) and game dir (property fabric.gameDir, default "run").
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.nio.file.Paths;

import net.fabricmc.api.EnvType;

public final class FabricLoader
{
	private static final FabricLoader INSTANCE = new FabricLoader();

	public static FabricLoader getInstance()
	{
		return INSTANCE;
	}

	public EnvType getEnvironmentType()
	{
		return EnvType.CLIENT;
	}

	public Path getGameDir()
	{
		return Paths.get(System.getProperty("fabric.gameDir", "run"));
	}

	public Path getConfigDir()
	{
		return getGameDir().resolve("config");
	}
}
