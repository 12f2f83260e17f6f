package dallelin.multibeds.client;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.model.ModelLoadingRegistry;
import net.fabricmc.fabric.api.client.rendereregistry.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.object.builder.v1.client.model.FabricModelPredicateProviderRegistry;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_1792;
import net.minecraft.class_1800;
import net.minecraft.class_1920;
import net.minecraft.class_1935;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3264;

import dallelin.core.common.IColored;
import dallelin.multibeds.MultiBeds;
import dallelin.multibeds.Values;
import dallelin.multibeds.client.misc.EmbroideryHelper;
import dallelin.multibeds.client.model.ModelProvider;
import dallelin.multibeds.client.render.RenderArtOnBed;
import dallelin.multibeds.common.tileentity.TileEntityLadder;
import dallelin.multibeds.common.tileentity.TileEntityMultiBed;

@Environment(EnvType.CLIENT)
public class MultiBedsClient implements ClientModInitializer
{
	@Override
	public void onInitializeClient()
	{
		// One provider serves the models and clears the caches built from them on reload.
		ModelProvider provider = new ModelProvider();
		ModelLoadingRegistry.INSTANCE.registerResourceProvider(manager -> provider);
		ResourceManagerHelper.get(class_3264.field_14188).registerReloadListener(provider);
		
		List<class_2248> blocks = new ArrayList<class_2248>(MultiBeds.BEDS.values());
		blocks.add(MultiBeds.LADDER);
		ColorProviderRegistry.BLOCK.register(MultiBedsClient::getBlockColor, blocks.toArray(new class_2248[0]));
		
		BlockEntityRendererRegistry.INSTANCE.register(Values.TILE_BED, RenderArtOnBed::new);
		EmbroideryHelper.INSTANCE.loadData();
	}
	
	/**
	 * Tint 0 is the material's colour; on beds tint 1 is the sheet's and 2 the pillowcase's
	 * dye, since their textures are shared by every colour. Without a block entity (items) white.
	 */
	private static int getBlockColor(class_2680 state, class_1920 world, class_2338 pos, int tint)
	{
		class_2586 tile = world != null && pos != null ? world.method_8321(pos) : null;
		
		if (tile instanceof TileEntityMultiBed)
		{
			TileEntityMultiBed bed = (TileEntityMultiBed) tile;
			return tint == 1 ? bed.getSheetColor() : tint == 2 ? bed.getPillowColor() : bed.getMaterialColor();
		}
		
		return tile instanceof TileEntityLadder ? ((TileEntityLadder) tile).getMaterialColor() : 0xFFFFFF;
	}
	
	/** Items call this from their constructors, while the main entrypoint registers them. */
	public static void colorize(IColored item)
	{
		ColorProviderRegistry.ITEM.register((stack, tint) -> item.getColorFor(new IColored.Data(stack), tint), (class_1935) item);
	}
	
	/** The predicate is multibeds:<name>, as the item's model names it. */
	public static void addItemPredicate(class_1792 item, String name, class_1800 provider)
	{
		FabricModelPredicateProviderRegistry.register(item, new class_2960("multibeds", name), provider);
	}
}
