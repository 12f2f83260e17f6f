/*
 * Builds the client-side models for ladder blocks and items from cached ladder parts, on the same
 * pattern as the bed models. Unbaked primes CacheBuilder and yields a Baked. Baked passes block
 * states, together with the active render layer, to BlockHandler, and item stacks to ItemHandler.
 * Each handler returns at most one part, fetched through add from CacheBuilder.getLadder; a null
 * lookup leaves the list empty.
 */
package dallelin.multibeds.client.model;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1058;
import net.minecraft.class_1087;
import net.minecraft.class_1088;
import net.minecraft.class_1100;
import net.minecraft.class_1160;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3665;
import net.minecraft.class_4730;
import net.minecraft.class_804;
import net.minecraft.class_809;

import dallelin.core.client.RenderHooks;
import dallelin.core.client.model.AssembledBakedModel;
import dallelin.core.client.model.CompositeBakedModel;
import dallelin.core.common.UseContext;
import dallelin.core.internal.client.SPC_ExtraRenderData;
import dallelin.multibeds.common.block.BlockLadderBase;
import dallelin.multibeds.common.item.ItemBlockLadder;

@Environment(EnvType.CLIENT)
public class ModelLadder
{
	public static class Unbaked implements class_1100
	{
		@Override public Collection<class_2960> method_4755() { return Collections.emptyList(); }
		
		/**
		 * Unlike the bed model, no textures are declared here.
		 */
		@Override public Collection<class_4730> method_4754(Function<class_2960, class_1100> modelGetter, Set<Pair<String, String>> missingTextureErrors) { return Collections.emptyList(); }
		
		@Override
		public class_1087 method_4753(class_1088 bakery, Function<class_4730, class_1058> spriteGetter, class_3665 settings, class_2960 modelLocation)
		{
			// CacheBuilder is primed before Baked is returned, since all of Baked's later lookups
			// go through it.
			CacheBuilder.INSTANCE.preBakeSetup(bakery, spriteGetter);
			return new Baked();
		}
		
	}
	
	public static class Baked extends CompositeBakedModel
	{
		/**
		 * Computed on the first method_4711 call from a stack of class_2246.field_10033 and reused
		 * afterwards.
		 */
		class_1058 particle;
		
		@Override
		public class_1058 method_4711() // Get the particle sprite for the model
		{
			if (particle == null) particle = CacheBuilder.INSTANCE.getTextureSprite(new class_1799(class_2246.field_10033));
			return particle;
		}
		
		@Override
		protected List<class_1087> handleBlockState(class_2680 state, class_2350 side, Random rand)
		{
			// side and rand are ignored; the part list depends only on the state and on the layer
			// active during the call.
			return BlockHandler.INSTANCE.getList(state, RenderHooks.getActiveLayer());
		}
		
		@Override
		protected class_1087 handleItemState(class_1087 model, class_1799 stack, class_1937 world, class_1309 entity)
		{
			return ItemHandler.INSTANCE.getModel(stack, model);
		}
		
	}
	
	private static class BlockHandler
	{
		static BlockHandler INSTANCE = new BlockHandler();
		
		/**
		 * Returns the single ladder part when the layer chosen for the ladder's material matches
		 * the active layer, and an empty list otherwise.
		 */
		@SuppressWarnings("unused")
		List<class_1087> getList(class_2680 state, class_1921 layer)
		{
			// Blocks other than BlockLadderBase get no parts.
			if (!(state.method_26204() instanceof BlockLadderBase)) return Collections.emptyList();
			
			// Without extra render data or these keys, the ladder is "single" with an empty
			// material stack.
			String ladderType       = "single";
			class_1799 materialItem = class_1799.field_8037;
			
			if (state instanceof SPC_ExtraRenderData)
			{
				Object renderData = ((SPC_ExtraRenderData) state).getRenderData();
				
				if (renderData instanceof class_2487)
				{
					class_2487 nbtTag = (class_2487) renderData;
					
					// ladder_type is used as the model path suffix as it stands, e.g. "single"
					// gives "ladder/single".
					if (nbtTag.method_10545("ladder_type")) ladderType = nbtTag.method_10558("ladder_type");
					if (nbtTag.method_10545("ladder_material")) materialItem = class_1799.method_7915((nbtTag.method_10562("ladder_material")));
				}
			}
			
			String material  = CacheBuilder.INSTANCE.getTexture(materialItem); // Get the texture based on the material used
			class_2350 facing = state.method_11654(BlockLadderBase.field_11253); // The facing direction for the ladder
			
			boolean doRender = (layer == class_1921.method_23577()); // It's in the solid layer.
			class_2680 materialState = UseContext.getBlockPlacementStateFor(materialItem);
			
			// The checks run in priority order: method_23583 if the material can render there,
			// else method_23581 if it can render in method_23581 or method_23579, else the
			// method_23577 default. This puts each ladder in exactly one layer per material.
			doRender = RenderHooks.canRenderInLayer(materialState, class_1921.method_23583()) ? (layer == class_1921.method_23583()) : // The state wants to render as translucent
				(RenderHooks.canRenderInLayer(materialState, class_1921.method_23581()) || RenderHooks.canRenderInLayer(materialState, class_1921.method_23579())) ? // The state wants to render in a solid layer 
					(layer == class_1921.method_23581()) : // The ladder should only render if ladder's layer is active
					doRender; // The state has no preference for a solid layer, use the ladder layer settings
			
			List<class_1087> list = new ArrayList<class_1087>();
			
			if (doRender) add(list, "ladder/" + ladderType, material, facing, material);
			
			return list;
		}
	}
	
	/**
	 * Works like the bed helper but looks up CacheBuilder.getLadder; a null model is skipped, and
	 * callers pass the material as the particle texture.
	 */
	private static void add(List<class_1087> list, String part, String key, class_2350 facing, String particle)
	{
		class_1087 model = CacheBuilder.getLadder(part, key, facing, particle);
		if (model != null) list.add(model);
	}
	
	
	private static class ItemHandler
	{
		static ItemHandler INSTANCE = new ItemHandler();
		
		/**
		 * Built on the first accepted stack and shared by all later calls.
		 */
		private static class_809 transforms;
		
		@SuppressWarnings("unused")
		class_1087 getModel(class_1799 stack, class_1087 original)
		{
			// Empty stacks and other items keep their original model.
			if (stack.method_7960() || !(stack.method_7909() instanceof ItemBlockLadder)) return original;
			
			if (transforms == null) buildTransforms();
			
			String material       = CacheBuilder.INSTANCE.getTexture(ItemBlockLadder.getTextureStack(stack));
			
			List<class_1087> list = new ArrayList<class_1087>();
			// The single inventory part uses the stack's material texture and always faces
			// class_2350.field_11035.
			add(list, "ladder/inventory", material, class_2350.field_11035, material);
			
			return new AssembledBakedModel(list, new class_809[] { transforms });
		}
		
		void buildTransforms()
		{
			class_804 thirdperson  = create(75F, 135F, 0F, 0F, 2.5F, 0F, 0.375F, 0.375F, 0.375F);
			class_804 firstperson  = create(0F, 135F, 0F, 0F, 0F, 0F, 0.4F, 0.4F, 0.4F);
			class_804 gui          = create(30F, 225F, 0F, 0F, 0F, 0F, 0.625F, 0.625F, 0.625F);
			class_804 ground       = create(0F, 0F, 0F, 0F, 3F, 0F, 0.25F, 0.25F, 0.25F);
			class_804 head         = class_804.field_4284;
			class_804 fixed        = create(0F, 0F, 0F, 0F, 0F, 0F, 1F, 1F, 1F);
			
			// Slot order matches the bed: third person twice, first person twice, then head, gui,
			// ground and fixed; fixed here has no rotation or translation and a scale of 1.
			transforms = new class_809(thirdperson, thirdperson, firstperson, firstperson, head, gui, ground, fixed);
		}
		
		/**
		 * Uses the same conversion as the bed model: the translation goes through method_4942 with
		 * 0.0625 (1/16) and method_4946 with -5 and 5, and the scale goes through method_4946 with
		 * -4 and 4.
		 */
		private class_804 create(float rX, float rY, float rZ, float tX, float tY, float tZ, float sX, float sY, float sZ)
		{
			class_1160 rotation = new class_1160(rX, rY, rZ);
			class_1160 translation = new class_1160(tX, tY, tZ);
			translation.method_4942(0.0625F);
			translation.method_4946(-5.0F, 5.0F);
			class_1160 scale = new class_1160(sX, sY, sZ);
			scale.method_4946(-4.0F, 4.0F);
			return new class_804(rotation, translation, scale);
		}
		
	}
}
