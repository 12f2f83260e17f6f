// Stand-in for Minecraft 1.16.5 (TextureManager): holds registered textures by id; binding does nothing.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1060
{
	private final Map<class_2960, class_1044> field_5286 = new HashMap<>();
	private final Map<String, Integer> field_5283 = new HashMap<>();

	public void method_22813(class_2960 id)
	{
	}

	// Ids count up per prefix, as in the game: minecraft:dynamic/<prefix>_1, _2...
	public class_2960 method_4617(String prefix, class_1043 texture)
	{
		int count = field_5283.merge(prefix, 1, Integer::sum);
		class_2960 id = new class_2960(String.format("dynamic/%s_%d", prefix, count));
		field_5286.put(id, texture);
		return id;
	}

	public void method_4615(class_2960 id)
	{
		class_1044 texture = field_5286.remove(id);
		if (texture != null)
			texture.close();
	}

	public class_1044 method_4619(class_2960 id)
	{
		return field_5286.get(id);
	}
}
