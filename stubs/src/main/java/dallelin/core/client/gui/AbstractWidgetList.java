// Replacement of the maker's core library: own code written from the mod's calls. A scrolling list placed by position and size, with colours for its fades, scroll bar and selection box, and background hooks.
package dallelin.core.client.gui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_310;
import net.minecraft.class_350;
import net.minecraft.class_4587;

@Environment(EnvType.CLIENT)
public abstract class AbstractWidgetList<E extends class_350.class_351<E>> extends class_350<E>
{
	private static final int BAR_WIDTH = 6;

	private int fadeEdge = 0xFF000000, fadeInner = 0;
	private int barTrack = 0xFF000000, barThumb = 0xFF808080, barShade = 0xFFC0C0C0;
	private int boxFill = 0xFF000000, boxBorder = 0xFF808080, boxOutline = 0;

	public AbstractWidgetList(class_310 client, int x, int y, int width, int height, int itemHeight)
	{
		super(client, width, y + height, y, y + height, itemHeight);
		method_25333(x);
	}

	protected void setFadeColors(int edge, int inner)
	{
		fadeEdge = edge;
		fadeInner = inner;
	}

	protected void setScrollBarColors(int track, int thumb, int shade)
	{
		barTrack = track;
		barThumb = thumb;
		barShade = shade;
	}

	protected void setSelectionBoxColors(int fill, int border, int outline)
	{
		boxFill = fill;
		boxBorder = border;
		boxOutline = outline;
	}

	protected void renderBackground(class_4587 matrices, class_289 tessellator, class_287 buffer)
	{
		GuiFunctions.drawRect(matrices, field_19088, field_19085, field_19088 + field_22742, field_19086, 0F, 0xFF202020);
	}

	protected void renderHoleBackground(class_4587 matrices, class_289 tessellator, class_287 buffer, int y0, int y1)
	{
		GuiFunctions.drawRect(matrices, field_19088, y0, field_19088 + field_22742, y1, 0F, 0xFF404040);
	}

	@Override
	public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta)
	{
		class_289 tessellator = class_289.method_1348();
		class_287 buffer = tessellator.method_1349();
		int right = field_19088 + field_22742;
		renderBackground(matrices, tessellator, buffer);

		int selected = method_25396().indexOf(method_25334());
		if (selected >= 0)
		{
			int rowTop = method_25337(selected);
			GuiFunctions.drawRect(matrices, field_19088 - 1, rowTop - 1, right - BAR_WIDTH + 1, rowTop + field_22741 + 1, 0F, boxOutline);
			GuiFunctions.drawRect(matrices, field_19088, rowTop, right - BAR_WIDTH, rowTop + field_22741, 0F, boxBorder);
			GuiFunctions.drawRect(matrices, field_19088 + 1, rowTop + 1, right - BAR_WIDTH - 1, rowTop + field_22741 - 1, 0F, boxFill);
		}

		super.method_25394(matrices, mouseX, mouseY, delta);

		// Rows scrolled past the edges are covered by the bands above and below the list.
		int screenHeight = field_22740.field_1755 != null ? field_22740.field_1755.field_22790 : field_19086;
		renderHoleBackground(matrices, tessellator, buffer, 0, field_19085);
		renderHoleBackground(matrices, tessellator, buffer, field_19086, screenHeight);
		GuiFunctions.drawGradientRect(matrices, field_19088, field_19085, right, field_19085 + 4, 0F, fadeEdge, fadeEdge, fadeInner, fadeInner);
		GuiFunctions.drawGradientRect(matrices, field_19088, field_19086 - 4, right, field_19086, 0F, fadeInner, fadeInner, fadeEdge, fadeEdge);

		int visible = field_19086 - field_19085;
		int maxScroll = method_25331();
		if (maxScroll > 0)
		{
			int thumb = Math.max(8, visible * visible / method_25317());
			int thumbTop = field_19085 + (int) (method_25341() * (visible - thumb) / maxScroll);
			GuiFunctions.drawRect(matrices, right - BAR_WIDTH, field_19085, right, field_19086, 0F, barTrack);
			GuiFunctions.drawRect(matrices, right - BAR_WIDTH, thumbTop, right, thumbTop + thumb, 0F, barThumb);
			GuiFunctions.drawRect(matrices, right - 1, thumbTop, right, thumbTop + thumb, 0F, barShade);
		}
	}
}
