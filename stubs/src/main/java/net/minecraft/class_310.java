// Stand-in for Minecraft 1.16.5 (MinecraftClient): the client singleton with its player, screen, keyboard, font, textures, colours, models and connection.
package net.minecraft;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.resource.ResourceManagerHelper;

public class class_310
{
	private static class_310 instance;
	public class_746 field_1724;
	public class_437 field_1755;
	public final class_309 field_1774 = new class_309();
	public final class_327 field_1772 = new class_327();
	public final class_636 field_1761 = new class_636();
	public final class_324 field_1751 = new class_324();
	public final class_325 field_1760 = new class_325();
	private final class_1060 textureManager = new class_1060();
	private final class_634 networkHandler = new class_634();
	// Stand-in: no resource packs; assets are read from the classpath.
	private final class_3300 resourceManager = new class_3300()
	{
	};
	private class_776 blockRenderManager;
	// Stand-in: the loader that loads and bakes models, made anew on each reload.
	public class_1088 modelLoader;

	// Fabric runs the client entrypoints before this; the first resource load follows as in the game.
	public class_310()
	{
		instance = this;
		method_1521();
	}

	public static class_310 method_1551()
	{
		return instance;
	}

	public void method_1507(class_437 screen)
	{
		field_1755 = screen;
		if (screen != null)
			screen.method_25423(this, 480, 270);
	}

	public class_1060 method_1531()
	{
		return textureManager;
	}

	public class_324 method_1505()
	{
		return field_1751;
	}

	public class_776 method_1541()
	{
		return blockRenderManager;
	}

	public class_634 method_1562()
	{
		return networkHandler;
	}

	// Models are loaded again and every reload listener runs, synchronously.
	public CompletableFuture<Void> method_1521()
	{
		modelLoader = new class_1088(resourceManager);
		blockRenderManager = new class_776();
		for (class_4013 listener : ResourceManagerHelper.get(class_3264.field_14188).listeners)
			listener.method_14491(resourceManager);
		return CompletableFuture.completedFuture(null);
	}
}
