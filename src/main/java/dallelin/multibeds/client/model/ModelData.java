/*
 * Holds a model's short name, its multibeds resource location and a default texture string.
 */
package dallelin.multibeds.client.model;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import dallelin.core.client.model.IModelData;

@Environment(EnvType.CLIENT)
class ModelData implements IModelData
{
	private final String name;
	private final class_2960 location;
	private final String texture;
	
	ModelData(String name) { this(name, "minecraft:blocks/planks_big_oak"); }
	
	ModelData(String name, String defaultTexture)
	{
		this.name = name;
		// Names not starting with "block/" or "item/" get "block/" added, so "ladder/single" maps
		// to multibeds:block/ladder/single while "item/parts/pillow" is kept as given; the stored
		// name stays unprefixed.
		String prefix = (name.startsWith("block/") || name.startsWith("item/")) ? "" : "block/";
		this.location = new class_2960("multibeds", prefix + name);
		this.texture = defaultTexture;
	}
	
	@Override public String getName() { return this.name; }
	public class_2960 getLocation() { return this.location; }
	public String getDefaultTexture() { return this.texture; }
}
