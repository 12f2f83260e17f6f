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

	private final class_310 mc;
	private final int listTop;
	private final int listBottom;
	private final int listWidth;
	private final int rowHeight;
	private int listLeft;
	private int fadeEdge = 0xFF000000, fadeInner = 0;
	private int barTrack = 0xFF000000, barThumb = 0xFF808080, barShade = 0xFFC0C0C0;
	private int boxFill = 0xFF000000, boxBorder = 0xFF808080, boxOutline = 0;

	public AbstractWidgetList(class_310 client, int x, int y, int width, int height, int itemHeight)
	{
		super(client, width, y + height, y, y + height, itemHeight);
		this.mc = client;
		this.listTop = y;
		this.listBottom = y + height;
		this.listWidth = width;
		this.rowHeight = itemHeight;
		method_25333(x);
	}

	@Override
	public void method_25333(int left)
	{
		super.method_25333(left);
		this.listLeft = left;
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
		GuiFunctions.drawRect(matrices, listLeft, listTop, listLeft + listWidth, listBottom, 0F, 0xFF202020);
	}

	protected void renderHoleBackground(class_4587 matrices, class_289 tessellator, class_287 buffer, int y0, int y1)
	{
		GuiFunctions.drawRect(matrices, listLeft, y0, listLeft + listWidth, y1, 0F, 0xFF404040);
	}

	@Override
	public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta)
	{
		class_289 tessellator = class_289.method_1348();
		class_287 buffer = tessellator.method_1349();
		int right = listLeft + listWidth;
		renderBackground(matrices, tessellator, buffer);

		int selected = method_25396().indexOf(method_25334());
		if (selected >= 0)
		{
			int rowTop = method_25337(selected);
			GuiFunctions.drawRect(matrices, listLeft - 1, rowTop - 1, right - BAR_WIDTH + 1, rowTop + rowHeight + 1, 0F, boxOutline);
			GuiFunctions.drawRect(matrices, listLeft, rowTop, right - BAR_WIDTH, rowTop + rowHeight, 0F, boxBorder);
			GuiFunctions.drawRect(matrices, listLeft + 1, rowTop + 1, right - BAR_WIDTH - 1, rowTop + rowHeight - 1, 0F, boxFill);
		}

		super.method_25394(matrices, mouseX, mouseY, delta);

		// Rows scrolled past the edges are covered by the bands above and below the list.
		int screenHeight = mc.field_1755 != null ? mc.field_1755.field_22790 : listBottom;
		renderHoleBackground(matrices, tessellator, buffer, 0, listTop);
		renderHoleBackground(matrices, tessellator, buffer, listBottom, screenHeight);
		GuiFunctions.drawGradientRect(matrices, listLeft, listTop, right, listTop + 4, 0F, fadeEdge, fadeEdge, fadeInner, fadeInner);
		GuiFunctions.drawGradientRect(matrices, listLeft, listBottom - 4, right, listBottom, 0F, fadeInner, fadeInner, fadeEdge, fadeEdge);

		int visible = listBottom - listTop;
		int maxScroll = method_25331();
		if (maxScroll > 0)
		{
			int thumb = Math.max(8, visible * visible / method_25317());
			int thumbTop = listTop + (int) (method_25341() * (visible - thumb) / maxScroll);
			GuiFunctions.drawRect(matrices, right - BAR_WIDTH, listTop, right, listBottom, 0F, barTrack);
			GuiFunctions.drawRect(matrices, right - BAR_WIDTH, thumbTop, right, thumbTop + thumb, 0F, barThumb);
			GuiFunctions.drawRect(matrices, right - 1, thumbTop, right, thumbTop + thumb, 0F, barShade);
		}
	}
}
