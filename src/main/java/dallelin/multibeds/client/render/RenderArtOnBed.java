package dallelin.multibeds.client.render;

import com.mojang.datafixers.util.Pair;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_1088;
import net.minecraft.class_1159;
import net.minecraft.class_1160;
import net.minecraft.class_1921;
import net.minecraft.class_2350;
import net.minecraft.class_2573;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4581;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_630;
import net.minecraft.class_823;
import net.minecraft.class_824;
import net.minecraft.class_827;

import dallelin.multibeds.client.misc.EmbroideryHelper;
import dallelin.multibeds.common.misc.EnumSpreadArt;
import dallelin.multibeds.common.tileentity.TileEntityMultiBed;

/**
 * Draws what the baked bed model cannot: a banner laid as the blanket, and custom embroidery,
 * whose texture is made from its indices.
 */
@Environment(EnvType.CLIENT)
public class RenderArtOnBed extends class_827<TileEntityMultiBed>
{
	/** Custom art textures by the bed's art key; equal designs share one. */
	private static final Map<String, class_2960> TEXTURES = new HashMap<String, class_2960>();
	/** Just above the blanket's top. */
	private static final float ART_HEIGHT = 0.5635F;
	private static class_630 bannerCanvas;
	
	public RenderArtOnBed(class_824 dispatcher)
	{
		super(dispatcher);
	}
	
	@Override
	public void method_3569(TileEntityMultiBed bed, float tickDelta, class_4587 matrices, class_4597 consumers, int light, int overlay)
	{
		// Both lie on the foot half, as the built-in art of ModelBed does; the banner reaches
		// over the head half.
		if (!bed.isBedFoot()) return;
		
		class_2573 banner = bed.getBannerEntity();
		if (banner != null) renderBanner(banner, bed.getFacing(), matrices, consumers, light, overlay);
		
		Pair<String, byte[]> art = bed.getArtData();
		if (bed.getArtType() == EnumSpreadArt.CUSTOM && art != null)
		{
			class_2960 location = TEXTURES.computeIfAbsent(art.getFirst(), key -> createTexture(key, art.getSecond()));
			bed.setArtLocation(location);
			renderArt(location, bed.getFacing(), bed.isMirrored(), matrices, consumers, light, overlay);
		}
	}
	
	private static void renderBanner(class_2573 banner, class_2350 facing, class_4587 matrices, class_4597 consumers, int light, int overlay)
	{
		if (bannerCanvas == null) bannerCanvas = class_823.method_24080();
		
		matrices.method_22903();
		// Turned so the flag's length runs from the foot's far edge to the head, then laid flat.
		matrices.method_22904(0.5D, ART_HEIGHT, 0.5D);
		matrices.method_22907(class_1160.field_20705.method_23214(-facing.method_10144()));
		matrices.method_22904(0.0D, 0.0D, -0.5D);
		matrices.method_22907(class_1160.field_20703.method_23214(90.0F));
		// The flag is 20 by 40 pixels; 0.8 makes it one block by two.
		matrices.method_22905(0.8F, 0.8F, 0.8F);
		class_823.method_23802(matrices, consumers, light, overlay, bannerCanvas, class_1088.field_20847, true, banner.method_10911(), false);
		matrices.method_22909();
	}
	
	/**
	 * One quad over the foot half, the design's top row towards the head. A mirrored blanket
	 * shows it flipped from side to side.
	 */
	private static void renderArt(class_2960 location, class_2350 facing, boolean mirror, class_4587 matrices, class_4597 consumers, int light, int overlay)
	{
		class_4588 buffer = consumers.getBuffer(class_1921.method_23580(location));
		class_1159 model = matrices.method_23760().method_23761();
		class_4581 normal = matrices.method_23760().method_23762();
		class_2350 right = facing.method_10170();
		// Corners in the order of a block's up face.
		float[][] corners = { { 0, 0 }, { 0, 1 }, { 1, 1 }, { 1, 0 } };
		
		for (float[] corner : corners)
		{
			float x = corner[0] - 0.5F, z = corner[1] - 0.5F;
			float along = x * facing.method_10148() + z * facing.method_10165() + 0.5F;
			float side = x * right.method_10148() + z * right.method_10165() + 0.5F;
			buffer.method_22918(model, corner[0], ART_HEIGHT, corner[1]).method_1336(255, 255, 255, 255).method_22913(mirror ? 1.0F - side : side, 1.0F - along).method_22922(overlay).method_22916(light).method_23763(normal, 0.0F, 1.0F, 0.0F).method_1344();
		}
	}
	
	private static class_2960 createTexture(String key, byte[] indices)
	{
		int scale = EmbroideryHelper.getCanvasScale(indices);
		class_1011 image = new class_1011(scale, scale, true);
		
		for (int y = 0; y < scale; y++) for (int x = 0; x < scale; x++)
		{
			int argb = EmbroideryHelper.getColorAt(indices, y * scale + x);
			// NativeImage keeps ABGR: red and blue change places.
			image.method_4305(x, y, (argb & 0xFF00FF00) | ((argb >> 16) & 0xFF) | ((argb & 0xFF) << 16));
		}
		
		return class_310.method_1551().method_1531().method_4617("multibeds_art_" + key, new class_1043(image));
	}
	
	/** Called on resource reload; the next render makes the textures again. */
	public static void rebuildCache()
	{
		for (class_2960 location : TEXTURES.values()) class_310.method_1551().method_1531().method_4615(location);
		TEXTURES.clear();
	}
}
