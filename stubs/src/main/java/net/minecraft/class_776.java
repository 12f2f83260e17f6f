// Stand-in for Minecraft 1.16.5 (BlockRenderManager): a block's model from its blockstate file on the classpath (first variant), baked once; rendering hands the block entity's render data to the state and collects the quads of the active layer.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import dallelin.core.common.tileentity.IExtraRenderDataProvider;
import dallelin.core.internal.client.SPC_ExtraRenderData;

public class class_776
{
	private final Map<class_2680, class_1087> models = new HashMap<>();

	public class_1087 method_3349(class_2680 state)
	{
		// Not computeIfAbsent: baking one model may ask for another.
		class_1087 model = models.get(state);
		if (model == null)
			models.put(state, model = load(state));
		return model;
	}

	private class_1087 load(class_2680 state)
	{
		class_2960 id = class_2378.field_11146.method_10221(state.method_26204());
		class_1088 loader = class_310.method_1551().modelLoader;
		try (InputStream in = class_776.class.getResourceAsStream("/assets/" + id.method_12836() + "/blockstates/" + id.method_12832() + ".json"))
		{
			// Vanilla blocks have no blockstate file here: their model shows <ns>:block/<path>.
			if (in == null)
			{
				class_1058 sprite = new class_1058(new class_2960(id.method_12836(), "block/" + id.method_12832()));
				return new class_793().method_4753(loader, any -> sprite, class_1086.X0_Y0, id);
			}
			JsonElement variant = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("variants").entrySet().iterator().next().getValue();
			if (variant.isJsonArray())
				variant = variant.getAsJsonArray().get(0);
			return loader.method_15878(new class_2960(variant.getAsJsonObject().get("model").getAsString()), class_1086.X0_Y0);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public boolean method_3355(class_2680 state, class_2338 pos, class_1920 world, class_4587 matrices, class_4588 consumer, boolean cull, Random random)
	{
		class_2586 blockEntity = world.method_8321(pos);
		if (blockEntity instanceof IExtraRenderDataProvider)
			((SPC_ExtraRenderData) state).setRenderData(((IExtraRenderDataProvider) blockEntity).getExtraRenderData());
		List<class_777> quads = method_3349(state).method_4707(state, null, random);
		consumer.quads.addAll(quads);
		return !quads.isEmpty();
	}
}
