// Stand-in for Minecraft 1.16.5 (BannerBlockEntityRenderer): the banner canvas drawing; each layer (base, then each pattern with its dye as tint) is kept as one quad in the atlas's layer.
package net.minecraft;

import java.util.List;

import com.mojang.datafixers.util.Pair;

public class class_823
{
	public static class_630 method_24080()
	{
		return new class_630();
	}

	public static void method_23802(class_4587 matrices, class_4597 vertexConsumers, int light, int overlay, class_630 canvas, class_4730 baseSprite, boolean isBanner, List<Pair<class_2582, class_1767>> patterns, boolean glint)
	{
		class_4588 consumer = vertexConsumers.getBuffer(class_1921.method_23580(baseSprite.method_24144()));
		class_1058 sprite = new class_1058(baseSprite.method_24147());
		for (int i = -1; i < patterns.size(); i++)
			consumer.quads.add(new class_777(new int[0], i < 0 ? -1 : patterns.get(i).getSecond().ordinal(), class_2350.field_11036, sprite, false));
	}
}
