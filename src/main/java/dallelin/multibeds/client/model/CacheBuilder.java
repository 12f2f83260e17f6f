package dallelin.multibeds.client.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1058;
import net.minecraft.class_1086;
import net.minecraft.class_1087;
import net.minecraft.class_1088;
import net.minecraft.class_1723;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4730;

import dallelin.core.common.UseContext;
import dallelin.multibeds.common.misc.EnumBedStyle;

/**
 * Bakes the bed and ladder parts with a texture and a facing, and keeps them until the next
 * resource reload.
 */
@Environment(EnvType.CLIENT)
public class CacheBuilder
{
	/** The texture of a bed or ladder without material, the block its item falls back to. */
	private static final String DEFAULT_TEXTURE = "minecraft:block/oak_planks";
	/** Bare mattress and pillow, the "default" key of ModelBed. */
	private static final String CLOTH_TEXTURE = "minecraft:block/white_wool";
	private static final List<String> ROWS = Arrays.asList("single", "left", "right", "middle");
	private static final List<String> BUNKS = Arrays.asList("bunk_bottom", "bunk_middle", "bunk_top");
	private static final String[] HALVES = { "foot", "head" };
	// After the lists above, which its constructor reads.
	public static final CacheBuilder INSTANCE = new CacheBuilder();
	
	/** The parts ModelBed and ModelLadder can ask for, from the types the block entities give. */
	private final Map<String, ModelData> parts = new HashMap<String, ModelData>();
	private final Map<String, class_1087> cache = new HashMap<String, class_1087>();
	private class_1088 bakery;
	private Function<class_4730, class_1058> spriteGetter;
	
	private CacheBuilder()
	{
		Set<String> bases = new LinkedHashSet<String>();
		
		for (EnumBedStyle style : EnumBedStyle.values())
		{
			// Legs follow TileEntityMultiBed.getModelType: row types only when the style
			// joins in rows, bunk types and rails only when it stacks.
			List<String> legs = new ArrayList<String>(style.isGangable() ? ROWS : ROWS.subList(0, 1));
			
			if (style.isBunkable())
			{
				legs.addAll(BUNKS);
				add(style + "/bunk_rail_left", null);
				add(style + "/bunk_rail_right", null);
			}
			
			for (String type : legs) for (String half : HALVES) add(style + "/" + type + "_" + half, null);
			add("item/parts/bed_" + style.asString(), null);
			if (!style.getBaseType().equals("none")) bases.add(style.getBaseType());
		}
		
		// Bases, mattresses and blankets take the body type, which never holds a bunk type;
		// blankets have their own bunk types.
		for (String half : HALVES)
		{
			for (String row : ROWS)
			{
				for (String base : bases) add("base/" + base + "_" + row + "_" + half, null);
				add("common/mattress_" + row + "_" + half, CLOTH_TEXTURE);
			}
			
			for (String blanket : Arrays.asList("single", "left", "right", "middle", "bunk", "bunk_left", "bunk_right")) add("common/blanket_" + blanket + "_" + half, null);
		}
		
		for (String base : bases) add("item/parts/base_" + base, null);
		for (String pillow : Arrays.asList("left", "right", "middle")) add("common/pillow_" + pillow, CLOTH_TEXTURE);
		add("item/parts/pillow", CLOTH_TEXTURE);
		add("item/parts/mattress", CLOTH_TEXTURE);
		add("common/art", null);
		for (String ladder : Arrays.asList("single", "bottom", "middle", "top", "inventory")) add("ladder/" + ladder, null);
	}
	
	private void add(String name, String defaultTexture)
	{
		this.parts.put(name, defaultTexture == null ? new ModelData(name) : new ModelData(name, defaultTexture));
	}
	
	/** Called by every bake of the bed and ladder models, before any part is asked for. */
	public void preBakeSetup(class_1088 bakery, Function<class_4730, class_1058> spriteGetter)
	{
		this.bakery = bakery;
		this.spriteGetter = spriteGetter;
	}
	
	public static void rebuildCache()
	{
		INSTANCE.cache.clear();
	}
	
	public static class_1087 getBed(String part, String key, class_2350 facing, String particle)
	{
		return INSTANCE.get(part, key, facing, particle);
	}
	
	public static class_1087 getLadder(String part, String key, class_2350 facing, String particle)
	{
		return INSTANCE.get(part, key, facing, particle);
	}
	
	/**
	 * key is a texture id, or "default" for the part's own texture. The particle is in the
	 * cache key too: a bare mattress breaks with its frame's material.
	 */
	private class_1087 get(String part, String key, class_2350 facing, String particle)
	{
		ModelData data = this.parts.get(part);
		if (data == null) return null;
		
		String cacheKey = part + "|" + key + "|" + facing + "|" + particle;
		class_1087 model = this.cache.get(cacheKey);
		
		if (model == null)
		{
			String texture = key.equals("default") ? data.getDefaultTexture() : key;
			// The part models face north, as a block model with y 0 does.
			class_1086 rotation = class_1086.method_4699(0, ((int) facing.method_10144() + 180) % 360);
			model = this.bakery.method_4726(data.getLocation()).method_4753(this.bakery, id -> getSprite(id, texture, particle), rotation, data.getLocation());
			this.cache.put(cacheKey, model);
		}
		
		return model;
	}
	
	/** The part models leave their texture and particle to the caller; the rest resolves as usual. */
	private class_1058 getSprite(class_4730 id, String texture, String particle)
	{
		String name = id.method_24147().toString();
		if (name.equals("minecraft:texture")) return getSprite(texture);
		if (name.equals("minecraft:particle")) return getSprite(particle);
		return this.spriteGetter.apply(id);
	}
	
	private class_1058 getSprite(String texture)
	{
		return this.spriteGetter.apply(new class_4730(class_1723.field_21668, new class_2960(texture)));
	}
	
	/** The sprite id of the block the stack places, as its block model shows it. */
	public String getTexture(class_1799 stack)
	{
		class_2680 state = UseContext.getBlockPlacementStateFor(stack);
		// Empty stacks and items without a block place air.
		if (state.method_26204() == class_2246.field_10124) return DEFAULT_TEXTURE;
		return class_310.method_1551().method_1541().method_3349(state).method_4711().method_4598().toString();
	}
	
	public class_1058 getTextureSprite(class_1799 stack)
	{
		return getSprite(getTexture(stack));
	}
}
