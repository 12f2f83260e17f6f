/*
 * Builds the client-side models for multibed blocks and items by stacking cached part models. The
 * model loader calls Unbaked, which primes CacheBuilder with the bakery and sprite getter and
 * yields a Baked. Baked asks BlockHandler for the parts of a block state in the render layer
 * active at the time, or asks ItemHandler for the parts of an item stack. Both handlers fetch
 * every part through add, which drops lookups that return null, so a part with no cached model is
 * simply left out.
 */
package dallelin.multibeds.client.model;

import com.google.common.collect.ImmutableList;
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
import net.minecraft.class_1723;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2742;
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
import dallelin.multibeds.common.block.BlockMultiBedBase;
import dallelin.multibeds.common.item.ItemBlockMultiBed;
import dallelin.multibeds.common.misc.EnumBedStyle;
import dallelin.multibeds.common.misc.EnumBlanket;
import dallelin.multibeds.common.misc.EnumSpreadArt;

@Environment(EnvType.CLIENT)
public class ModelBed
{
	public static class Unbaked implements class_1100
	{
		@Override public Collection<class_2960> method_4755() { return Collections.emptyList(); }
		
		/**
		 * Declares one class_4730 per entry in Parts.BED_TEXTURES, each paired with
		 * class_1723.field_21668, and returns them as an immutable copy.
		 */
		@Override
		public Collection<class_4730> method_4754(Function<class_2960, class_1100> modelGetter, Set<Pair<String, String>> missingTextureErrors)
		{
			List<class_4730> list = new ArrayList<class_4730>();
			for (class_2960 location : Parts.BED_TEXTURES) list.add(new class_4730(class_1723.field_21668, location));
			return ImmutableList.copyOf(list);
		}
		
		@Override
		public class_1087 method_4753(class_1088 bakery, Function<class_4730, class_1058> spriteGetter, class_3665 settings, class_2960 modelLocation)
		{
			// CacheBuilder is primed before the Baked is handed out, since every lookup Baked
			// makes later goes through CacheBuilder.
			CacheBuilder.INSTANCE.preBakeSetup(bakery, spriteGetter);
			return new Baked();
		}
		
	}
	
	public static class Baked extends CompositeBakedModel
	{
		/**
		 * Filled on the first method_4711 call from a stack of class_2246.field_10033 and reused
		 * on every later call.
		 */
		class_1058 particle;
		
		@Override public boolean method_4708() { return false; }
		
		@Override
		public class_1058 method_4711() // Get the particle sprite for the model
		{
			if (particle == null) particle = CacheBuilder.INSTANCE.getTextureSprite(new class_1799(class_2246.field_10033));
			return particle;
		}
		
		/**
		 * side and rand are ignored; the result depends on the state and on the layer active
		 * during the call, so one state yields a different part list as each layer is drawn.
		 */
		@Override
		protected List<class_1087> handleBlockState(class_2680 state, class_2350 side, Random rand)
		{
			return BlockHandler.INSTANCE.getList(state, RenderHooks.getActiveLayer());
		}
		
		/**
		 * Delegates to ItemHandler, which hands model back unchanged for stacks it does not
		 * handle.
		 */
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
		 * Returns the part models of one bed half for one layer: frame parts go into a single
		 * layer chosen from the material's block state, mattress, pillow and blanket go into
		 * method_23577, and blanket art goes into method_23583.
		 */
		@SuppressWarnings("unused")
		List<class_1087> getList(class_2680 state, class_1921 layer)
		{
			// Any other block gets no parts.
			if (!(state.method_26204() instanceof BlockMultiBedBase)) return Collections.emptyList();
			
			// Defaults apply when the state carries no extra render data or a key is absent:
			// single legs and body, an empty material stack, and no sheet, pillowcase, blanket or
			// art.
			String typeLegs         = "single";
			String typeBody         = "single";
			class_1799 materialItem = class_1799.field_8037;
			boolean hasSheet        = false;
			boolean hasPillowCase   = false;
			EnumBlanket blanket     = EnumBlanket.NONE;
			EnumSpreadArt art       = EnumSpreadArt.NONE;
			
			if (state instanceof SPC_ExtraRenderData)
			{
				Object renderData = ((SPC_ExtraRenderData) state).getRenderData();
				
				if (renderData instanceof class_2487)
				{
					class_2487 nbtTag = (class_2487) renderData;
					
					if (nbtTag.method_10545("bed_type"))
					{
						// The value joins legs and body with '#', e.g. "bunk_top#left" gives
						// typeLegs "bunk_top" and typeBody "left"; it needs at least one '#' for
						// types[1] to exist, and any text after a second '#' is ignored.
						String[] types = nbtTag.method_10558("bed_type").split("#");
						typeLegs = types[0];
						typeBody = types[1];
					}
					if (nbtTag.method_10545("bed_material")) materialItem = class_1799.method_7915((nbtTag.method_10562("bed_material")));
					if (nbtTag.method_10545("has_sheet")) hasSheet = nbtTag.method_10577("has_sheet");
					if (nbtTag.method_10545("has_pillowcase")) hasPillowCase = nbtTag.method_10577("has_pillowcase");
					if (nbtTag.method_10545("blanket_type")) blanket = EnumBlanket.byName(nbtTag.method_10558("blanket_type"));
					if (nbtTag.method_10545("art_type")) art = EnumSpreadArt.byName(nbtTag.method_10558("art_type"));
				}
			}
			
			String typeBlanket = typeBody.contains("bunk") ? "bunk" : typeBody; // Create generic non-bunk type (upper bunks can use the lower-bunk model)
			typeBody = typeBody.contains("bunk") ? "single" : typeBody; // Create generic non-oriented type (left/right does not apply to mattress and pillow)
			// Runs on the body after a bunk value has become "single", so a bunk body always gets
			// the "middle" pillow; e.g. body "left" gives pillow "left", while "single" gives
			// "middle".
			String typePillow = typeBody.contains("left") ? "left" : typeBody.contains("right") ? "right" : "middle"; // Modify appropriate pillow part (generic, L or R)
			String material  = CacheBuilder.INSTANCE.getTexture(materialItem); // Get the texture based on the material used
			// Only class_2742.field_12557 counts as the foot; any other value is treated as the
			// head.
			String part      = (state.method_11654(BlockMultiBedBase.field_9967) == class_2742.field_12557) ? "foot" : "head"; // The type of bed part
			class_2350 facing = state.method_11654(BlockMultiBedBase.field_11177); // The facing direction for the bed
			EnumBedStyle style = EnumBedStyle.byBlock(state.method_26204());
			String base      = style.getBaseType();
			
			// Only these two legs values, compared ignoring case, count as raised. The left and
			// right checks read the body as already rewritten above, so a bunk body, now "single",
			// gets both rails.
			boolean isUp      = typeLegs.equalsIgnoreCase("bunk_middle") || typeLegs.equalsIgnoreCase("bunk_top");
			boolean railLeft  = isUp && (typeBody.contains("left")  || typeBody.contains("single"));
			boolean railRight = isUp && (typeBody.contains("right") || typeBody.contains("single"));
			
			// Trace: legs "bunk_top" with body "left" gives railLeft only, so the blanket becomes
			// "bunk_left". With body "single" both rails are set and typeBlanket stays as it was.
			// A legs value containing "bunk" that is not raised has no rails and also keeps its
			// value.
			typeBlanket = !typeLegs.contains("bunk") ? typeBlanket : // All non-bunks remain unchanged                    
				railLeft && !railRight ? "bunk_left" : // Upper bunks with left rail use the lower-bunk model.     
				!railLeft && railRight ? "bunk_right" : // Upper bunks with right rail use the lower-bunk model.    
											typeBlanket; // Upper bunks with no rails use the non-bunk model.
			
			boolean renderFrame = (layer == class_1921.method_23577()); // It's in the solid layer.
			class_2680 materialState  = UseContext.getBlockPlacementStateFor(materialItem);
			
			// Frame pieces land in exactly one layer per material. That layer is method_23583 if
			// the material's state can render there; otherwise method_23581 if it can render in
			// method_23581 or method_23579; otherwise the method_23577 default set above. The
			// checks run in that order, so a material allowed in several layers takes the first
			// match.
			renderFrame = RenderHooks.canRenderInLayer(materialState, class_1921.method_23583()) ? (layer == class_1921.method_23583()) : // The state wants to render as translucent
				(RenderHooks.canRenderInLayer(materialState, class_1921.method_23581()) || RenderHooks.canRenderInLayer(materialState, class_1921.method_23579())) ? // The state wants to render in a solid layer 
					(layer == class_1921.method_23581()) : // The frame should only render if frame's layer is active
					renderFrame; // The state has no preference for a solid layer, use the frame layer settings
			
			List<class_1087> list = new ArrayList<class_1087>();
			
			if (renderFrame)
			{
				// ================================================ BASE ===========================================================================================
				if (!base.equalsIgnoreCase("none")) add(list, "base/" + base + "_" + typeBody + "_" + part, material, facing, material);
				
				// ================================================ FRAME ==========================================================================================
				add(list, style + "/" + typeLegs + "_" + part, material, facing, material);
				
				// ================================================ EXTRA (BUNK RAILS) =============================================================================
				if (part.equalsIgnoreCase("head"))
				{
					// Rails go only on the head half; when both flags are set, both rails are
					// added.
					if (railLeft) add(list, style + "/bunk_rail_left", material, facing, material);
					if (railRight) add(list, style + "/bunk_rail_right", material, facing, material);
				}
			}
			
			// ================================================== ITEMS ========================================================================================
			if (layer == class_1921.method_23577())
			{
				// ===== Mattress =============================================================================================================================
				if (hasSheet) add(list, "common/mattress_" + typeBody + "_" + part, Parts.getSheetTexture(), facing, material);
				else add(list, "common/mattress_" + typeBody + "_" + part, "default", facing, material);
				
				// ===== Pillow ===============================================================================================================================
				if (part.equalsIgnoreCase("head"))
				{
					// Pillows go only on the head half, in the variant from typePillow; without a
					// pillowcase the "default" key is used.
					if (hasPillowCase) add(list, "common/pillow_" + typePillow, Parts.getPillowTexture(), facing, material);
					else add(list, "common/pillow_" + typePillow, "default", facing, material);
				}
				
				// ===== Blanket ==============================================================================================================================
				if (blanket != EnumBlanket.NONE && blanket != EnumBlanket.BANNER) add(list, "common/blanket_" + typeBlanket + "_" + part, Parts.getBlanketTexture(blanket), facing, material);
			}
			
			// ====== PATTERN =================================================== TRANSLUCENT ====================================================================
			if (layer == class_1921.method_23583())
			{
				// Art is drawn only on the foot half of a bed that has a blanket. NONE and CUSTOM
				// art add nothing here, just as a NONE or BANNER blanket adds no blanket part in
				// the method_23577 layer.
				if (blanket != EnumBlanket.NONE && part.equalsIgnoreCase("foot") && art != EnumSpreadArt.NONE && art != EnumSpreadArt.CUSTOM) add(list, "common/art", Parts.getArtTexture(art), facing, material);
			}
			
			// The list can be empty, e.g. for a head half in method_23583 when the frame is not
			// assigned to that layer.
			return list;
		}
	}
	
	/**
	 * Looks up one part model in CacheBuilder by part path, texture key, facing and particle
	 * texture. A null result is skipped instead of stopping the list, and every caller passes the
	 * material texture as particle.
	 */
	private static void add(List<class_1087> list, String part, String key, class_2350 facing, String particle)
	{
		class_1087 model = CacheBuilder.getBed(part, key, facing, particle);
		if (model != null) list.add(model);
	}
	
	
	private static class ItemHandler
	{
		static ItemHandler INSTANCE = new ItemHandler();
		
		/**
		 * Shared by all calls and built once, on the first stack the handler accepts.
		 */
		private static class_809 transforms;
		
		/**
		 * Builds a fresh four-part model on each call. Pillow and mattress use the "default" key,
		 * while base and frame use the stack's material texture; all four face
		 * class_2350.field_11035, so item beds always face the same way.
		 */
		@SuppressWarnings("unused")
		class_1087 getModel(class_1799 stack, class_1087 original)
		{
			// Empty stacks and other items keep the model they came with.
			if (stack.method_7960() || !(stack.method_7909() instanceof ItemBlockMultiBed)) return original;
			
			if (transforms == null) buildTransforms();
			
			ItemBlockMultiBed bed = (ItemBlockMultiBed) stack.method_7909();
			EnumBedStyle style    = EnumBedStyle.byBlock(bed.method_7711());
			String material       = CacheBuilder.INSTANCE.getTexture(ItemBlockMultiBed.getTextureStack(stack));
			
			List<class_1087> list = new ArrayList<class_1087>();
			add(list, "item/parts/pillow", "default", class_2350.field_11035, material);
			add(list, "item/parts/mattress", "default", class_2350.field_11035, material);
			add(list, "item/parts/base_" + style.getBaseType(), material, class_2350.field_11035, material);
			add(list, "item/parts/bed_" + style.asString(), material, class_2350.field_11035, material);
			
			return new AssembledBakedModel(list, new class_809[] { transforms });
		}
		
		void buildTransforms()
		{
			class_804 thirdperson  = create(30F, 160F, 0F, 0F, 3F, 0F, 0.23F, 0.23F, 0.23F);
			class_804 firstperson  = create(30F, 160F, 0F, 0F, 1F, 0F, 0.375F, 0.375F, 0.375F);
			class_804 gui          = create(30F, 160F, 0F, 0F, 0F, 0F, 0.5F, 0.5F, 0.5F);
			class_804 ground       = create(0F, 0F, 0F, 0F, 3F, 0F, 0.2F, 0.2F, 0.2F);
			class_804 head         = class_804.field_4284;
			class_804 fixed        = create(270F, 0F, 0F, 0F, 0F, -2F, 0.5F, 0.5F, 0.5F);
			
			// The third-person and first-person transforms each fill two slots; head uses
			// class_804.field_4284 as it is, and gui, for example, is rotation (30, 160, 0) with
			// no translation and a scale of 0.5 on each axis.
			transforms = new class_809(thirdperson, thirdperson, firstperson, firstperson, head, gui, ground, fixed);
		}
		
		/**
		 * Takes three rotation, three translation and three scale components, in that order. The
		 * translation goes through method_4942 with 0.0625 (1/16), then through method_4946 with
		 * -5 and 5; the scale goes through method_4946 with -4 and 4.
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
