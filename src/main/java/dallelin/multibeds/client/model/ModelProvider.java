/*
 * Supplies unbaked bed and ladder models to Fabric's model loading, and rebuilds the shared model
 * and art caches when method_14491 runs.
 */
package dallelin.multibeds.client.model;

import net.fabricmc.fabric.api.client.model.ModelProviderContext;
import net.fabricmc.fabric.api.client.model.ModelResourceProvider;
import net.minecraft.class_1100;
import net.minecraft.class_2960;
import net.minecraft.class_3300;
import net.minecraft.class_4013;

import org.jetbrains.annotations.Nullable;

import dallelin.multibeds.client.render.RenderArtOnBed;

public class ModelProvider implements ModelResourceProvider, class_4013
{
	private static final class_2960 BLOCK_BED    = new class_2960("multibeds:block/builtin_bed");
	private static final class_2960 ITEM_BED     = new class_2960("multibeds:item/builtin_bed");
	
	private static final class_2960 BLOCK_LADDER = new class_2960("multibeds:block/builtin_ladder");
	private static final class_2960 ITEM_LADDER  = new class_2960("multibeds:item/ladder");
	
	@Nullable
	@Override
	public class_1100 loadModelResource(class_2960 identifier, ModelProviderContext context)
	{
		// Identifiers outside the multibeds namespace get null, which tells Fabric this provider
		// does not handle them.
		if(identifier.method_12836().equals("multibeds")) {
			String path = identifier.method_12832();
			// Strips "block/builtin_" and "item/" so block and item paths meet in one switch:
			// "block/builtin_ladder" and "item/ladder" both become "ladder", and "item/cot"
			// becomes "cot", which maps to ModelBed.
			switch(path.replace("block/builtin_", "").replace("item/", "")) {
				case "ladder":
					return new ModelLadder.Unbaked();
				case "bed":
				case "custom":
				case "slab":
				case "cot":
				case "classic":
				case "vintage":
				case "modern":
				case "rustic":
				return new ModelBed.Unbaked();
			}
		}
		return null;
	}
	
	@Override
	public void method_14491(class_3300 manager)
	{
		// CacheBuilder's cache is rebuilt first, then RenderArtOnBed's.
		CacheBuilder.rebuildCache();
		RenderArtOnBed.rebuildCache();
	}
}
