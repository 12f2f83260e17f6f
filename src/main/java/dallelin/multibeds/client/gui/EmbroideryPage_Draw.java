/*
 * Runs the drawing page of the embroidery screen. It places its controls relative to the parent
 * screen, draws the canvas, palette and tool buttons each frame, and turns clicks, drags and key
 * releases into edits of one byte array. That array holds one palette index per canvas cell in
 * row-major order, optionally followed by one alpha bit per cell, and each pixel edit first pushes
 * a copy onto a bounded undo stack. init must run before setImage, which uses the name widget that
 * init creates and fixes the canvas size that rendering, hit testing and editing rely on. A dirty
 * flag, set by edits and by real name changes, shows the save button and holds back the exit
 * button; saving passes the name and the compressed array to EmbroideryHelper.
 */
package dallelin.multibeds.client.gui;

import com.google.common.base.Strings;
import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Point;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1074;
import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_437;
import net.minecraft.class_4587;

import org.lwjgl.glfw.GLFW;

import dallelin.core.client.gui.GuiFunctions;
import dallelin.core.common.StringUtil;
import dallelin.multibeds.Values;
import dallelin.multibeds.client.misc.EmbroideryHelper;
import dallelin.multibeds.common.item.ItemEmbroideryThread;

@Environment(EnvType.CLIENT)
public class EmbroideryPage_Draw
{
	/**
	 * Each label is resolved once, when the page object is built, through class_1074.method_4662
	 * with its key; render picks among them for the tooltip.
	 */
	private final String TEXT_SAVE = class_1074.method_4662("gui.multibeds.embroidery.draw.save");
	private final String TEXT_NOSAVE_UNNAMED = class_1074.method_4662("gui.multibeds.embroidery.draw.save.blocked.unnamed");
	private final String TEXT_NOSAVE_DUPLICATE = class_1074.method_4662("gui.multibeds.embroidery.draw.save.blocked.duplicate");
	private final String TEXT_ERROR_UNNAMED = class_1074.method_4662("gui.multibeds.embroidery.draw.name_error.unnamed");
	private final String TEXT_ERROR_DUPLICATE = class_1074.method_4662("gui.multibeds.embroidery.draw.name_error.duplicate");
	private final String TEXT_EXIT = class_1074.method_4662("gui.multibeds.embroidery.draw.exit");
	private final String TEXT_NOEXIT = class_1074.method_4662("gui.multibeds.embroidery.draw.exit.blocked");
	private final String TEXT_NUDGE = class_1074.method_4662("gui.multibeds.embroidery.draw.nudge");
	private final String TEXT_PLACE_SINGLE = class_1074.method_4662("gui.multibeds.embroidery.draw.place.single");
	private final String TEXT_PLACE_H_MIRROR = class_1074.method_4662("gui.multibeds.embroidery.draw.place.h_mirror");
	private final String TEXT_PLACE_V_MIRROR = class_1074.method_4662("gui.multibeds.embroidery.draw.place.v_mirror");
	private final String TEXT_PLACE_QUADRANT = class_1074.method_4662("gui.multibeds.embroidery.draw.place.quadrant");
	private final String TEXT_ROTATE_CW = class_1074.method_4662("gui.multibeds.embroidery.draw.rotate.cw");
	private final String TEXT_ROTATE_CCW = class_1074.method_4662("gui.multibeds.embroidery.draw.rotate.ccw");
	private final String TEXT_FLIP_V = class_1074.method_4662("gui.multibeds.embroidery.draw.flip.v");
	private final String TEXT_FLIP_H = class_1074.method_4662("gui.multibeds.embroidery.draw.flip.h");
	private final String TEXT_COLORS = class_1074.method_4662("gui.multibeds.embroidery.draw.colors");
	private final String TEXT_TOOL_PENCIL = class_1074.method_4662("gui.multibeds.embroidery.draw.tool.pencil");
	private final String TEXT_TOOL_ERASER = class_1074.method_4662("gui.multibeds.embroidery.draw.tool.eraser");
	private final String TEXT_TOOL_DROPPER = class_1074.method_4662("gui.multibeds.embroidery.draw.tool.dropper");
	private final String TEXT_TOOL_REPLACE = class_1074.method_4662("gui.multibeds.embroidery.draw.tool.replace");
	private final String TEXT_ALPHA_TOGGLE = class_1074.method_4662("gui.multibeds.embroidery.draw.alpha_toggle");
	private final String TEXT_UNDO = class_1074.method_4662("gui.multibeds.embroidery.draw.undo");
	private final String TEXT_REDO = class_1074.method_4662("gui.multibeds.embroidery.draw.redo");
	
	/**
	 * Owning screen: it supplies the size fields, texture binding and blitting, tooltip drawing,
	 * and the page switch used on exit.
	 */
	private final GuiEmbroidery parent;
	/**
	 * Panel size in screen pixels; init centres a panel of this size in the parent.
	 */
	private final int xSize = 240, ySize = 185;
	private int guiLeft, guiTop;
	/**
	 * Name widget, rebuilt by every init call; its text is the key the image is saved under.
	 */
	private class_342 name;
	/**
	 * Canvas data: canvasArraySize[0] colour bytes, one per cell, then optionally
	 * canvasArraySize[0] / 8 bytes of alpha bits. setImage replaces this starting array, and draw
	 * and the replace tool grow it to include the alpha bytes only when painting with drawInAlpha
	 * on.
	 */
	private byte[] indices = new byte[256];
	/**
	 * Palette index per mouse button, slot 0 for the left button and slot 1 for the right, because
	 * clicks index it by button number. Values are stored signed and read through & 0xFF.
	 */
	private final byte[] activeIndex = new byte[2];
	/**
	 * needsSaving marks unsaved edits, which shows save and blocks exit; drawInAlpha makes painted
	 * cells set their alpha bit and makes the colour preview use alpha colours.
	 */
	private boolean needsSaving = false, drawInAlpha = false;
	// Whether the stroke under way has its undo snapshot; a press clears it.
	private boolean strokeHasUndo = false;
	private DrawMode drawMode = DrawMode.SINGLE;
	private ToolMode toolMode = ToolMode.DRAW;
	/**
	 * Snapshots of indices, newest at the head; setUndo caps the undo stack at 16. performUndo and
	 * performRedo move arrays between the two deques rather than copying them.
	 */
	private final ArrayDeque<byte[]> undoLevels = new ArrayDeque<byte[]>(5), redoLevels = new ArrayDeque<byte[]>(5);
	
	
	/**
	 * Tooltip delay state: the text shown last and how many render calls in a row it has been
	 * hovered.
	 */
	private String lastToolTip;
	private int countToolTip, canvasScale;
	/**
	 * Cell size in screen pixels, 128 divided by canvasScale, so the canvas spans 128 pixels; a
	 * 16-cell canvas gives 8.0 and a 32-cell canvas 4.0.
	 */
	private double canvasPixel;
	private final int[] canvasArraySize = new int[2];//Index 0 = Color-Index, Index 1 = Alpha Bit-Term
	/**
	 * Side of one palette swatch; the palette is 21 by 12 swatches, which makes it 84 by 48
	 * pixels.
	 */
	private final int palettePixel = 4;
	
	//BUTTON AREAS
	private Point save/*Save Changes*/, close/*Exit GUI*/, canvas/*Drawing Canvas*/, nudge/*Nudge Canvas*/;
	/**
	 * Top-left corners of the clickable areas, set by init from guiLeft and guiTop; most are 16
	 * pixels square, the nudge pad is 24 and the alpha toggle 8.
	 */
	private Point draw/*Drawing Mode*/, rotate_cw/*Canvas Transform*/, flip_v/*Canvas Transform*/, rotate_ccw/*Canvas Transform*/, flip_h/*Canvas Transform*/;
	private Point colors/*Colors Preview*/, pencil/*Tool Selection*/, eraser/*Tool Selection*/, dropper/*Tool Selection*/, replace/*Tool Selection*/, palette/*Color Palette*/, alphaToggle/*Toggle for Alpha*/;
	private Point undo/*Undo+*/, redo/*Redo+*/;
	
	/**
	 * Stores only the parent and the starting colours; layout and the name widget wait for init,
	 * and the canvas data waits for setImage.
	 */
	EmbroideryPage_Draw(final GuiEmbroidery parent)
	{
		this.parent = parent;
		
		// Read unsigned, -24 and -4 are palette entries 232 and 252; as 1 + 21 * row + column,
		// these are row 11, columns 0 and 20.
		this.activeIndex[0] = -24;
		this.activeIndex[1] = -4;
	}
	
	/**
	 * Recomputes every control position from the parent's current field_22789 and field_22790,
	 * centring the panel: a value of 480 gives guiLeft = (480 - 240) / 2 = 120. It also builds a
	 * new name widget holding "unnamed", so setImage has to run afterwards to show the real name.
	 */
	void init()
	{
		this.guiLeft = (this.parent.field_22789 - this.xSize) / 2;
		this.guiTop = (this.parent.field_22790 - this.ySize) / 2;
		
		this.save = new Point(this.guiLeft + 202, this.guiTop + 6);
		this.close = new Point(this.guiLeft + 218, this.guiTop + 6);
		
		this.name = new class_342(this.parent.getTextRenderer(), this.guiLeft + 55, this.guiTop + 27, 130, 12, new class_2585("unnamed"));
		this.name.method_1880(20);
		this.name.method_1862(true);
		this.name.method_1868(0xFFFFFF);
		this.name.method_1852("unnamed");
		
		this.canvas = new Point(this.guiLeft + 11, this.guiTop + 44);
		
		this.nudge = new Point(this.guiLeft + 144, this.guiTop + 65);
		
		this.draw = new Point(this.guiLeft + 174, this.guiTop + 69);
		this.rotate_cw = new Point(this.guiLeft + 198, this.guiTop + 61);
		this.flip_v = new Point(this.guiLeft + 214, this.guiTop + 61);
		this.rotate_ccw = new Point(this.guiLeft + 198, this.guiTop + 77);
		this.flip_h = new Point(this.guiLeft + 214, this.guiTop + 77);
		
		this.colors = new Point(this.guiLeft + 144, this.guiTop + 100);
		this.pencil = new Point(this.guiLeft + 166, this.guiTop + 100);
		this.eraser = new Point(this.guiLeft + 182, this.guiTop + 100);
		this.dropper = new Point(this.guiLeft + 198, this.guiTop + 100);
		this.replace = new Point(this.guiLeft + 214, this.guiTop + 100);
		this.palette = new Point(this.guiLeft + 145, this.guiTop + 124);
		this.alphaToggle = new Point(this.guiLeft + 157, this.guiTop + 97);
		
		this.undo = new Point(this.guiLeft + 166, this.guiTop + 45);
		this.redo = new Point(this.guiLeft + 182, this.guiTop + 45);
	}
	
	/**
	 * Loads an image and resets the page to a clean state. For canvasScale 16 this gives
	 * canvasPixel 8.0, 256 colour bytes, and 256 + 32 = 288 bytes with the alpha section. A null
	 * array starts a blank canvas with the pencil. A given array is zero-padded up to the colour
	 * section if short, is never trimmed, and opens with the dropper. Undo and redo history are
	 * dropped, and the image counts as saved.
	 */
	void setImage(String name, byte[] indices, int canvasScale)
	{
		this.name.method_1852(name);
		this.canvasScale = canvasScale;
		this.canvasPixel = 128D / this.canvasScale;
		this.canvasArraySize[0] = this.canvasScale * this.canvasScale;
		this.canvasArraySize[1] = this.canvasArraySize[0] + (this.canvasArraySize[0] / 8);
		
		if (indices == null)
		{
			this.indices = new byte[this.canvasArraySize[0]];
			this.toolMode = ToolMode.DRAW;
		}
		else
		{
			this.indices = indices;
			if (this.indices.length < this.canvasArraySize[0]) this.indices = Arrays.copyOf(this.indices, this.canvasArraySize[0]);
			this.toolMode = ToolMode.PICK;
		}
		
		this.undoLevels.clear();
		this.redoLevels.clear();
		
		this.needsSaving = false;
	}
	
	/**
	 * Forwards each screen tick to the name widget through method_1865.
	 */
	void tick()
	{
		this.name.method_1865();
	}
	
	/**
	 * Draws one frame from back to front: panel, save and exit buttons, canvas cells, hover marks,
	 * controls, palette and selection frames, name-error marker, name widget, then the tooltip.
	 * Each hovered control assigns toolTip, so where areas overlap the later assignment wins; for
	 * example, the name check near the end replaces the save tooltip.
	 */
	@SuppressWarnings("deprecation")
	public void render(class_4587 matrixStack, int mouseX, int mouseY, float partialTicks)
	{
		String toolTip = null;
		
		GuiFunctions.enterDrawTextureStateWithBlend();
		
		this.parent.bindTexture(Textures.EMBROIDERY_DRAW.get());
		this.parent.method_25302(matrixStack, this.guiLeft, this.guiTop, 0, 0, this.xSize, this.ySize);
		
		// The save button is drawn only while there are unsaved changes; otherwise nothing is
		// drawn over the panel at that spot.
		if (this.needsSaving)
		{
			if (isMouseOverArea(mouseX, mouseY, this.save, 16D))
			{
				toolTip = this.TEXT_SAVE;
				this.parent.method_25302(matrixStack, this.save.x, this.save.y, 208, 208, 16, 16);
			}
			else this.parent.method_25302(matrixStack, this.save.x, this.save.y, 224, 208, 16, 16);
		}
		
		if (isMouseOverArea(mouseX, mouseY, this.close, 16D))
		{
			toolTip = this.needsSaving ? this.TEXT_NOEXIT : this.TEXT_EXIT;
			this.parent.method_25302(matrixStack, this.close.x, this.close.y, 192, 208, 16, 16);
		}
		else this.parent.method_25302(matrixStack, this.close.x, this.close.y, 176, 208, 16, 16);
		
		// Fills each cell with the colour EmbroideryHelper.getColorAt gives for its row-major
		// index. On a 16-cell canvas, cell x 3, y 2 is index 35 and spans 8 pixels starting at
		// canvas.x + 24, canvas.y + 16.
		for (int y = 0; y < this.canvasScale; y++) for (int x = 0; x < this.canvasScale; x++)
		{
			final double startX = this.canvas.x + (x * this.canvasPixel), startY = this.canvas.y + (y * this.canvasPixel);
			final double endX = startX + this.canvasPixel, endY = startY + this.canvasPixel;
			GuiFunctions.drawRect(matrixStack, startX, startY, endX, endY, 0, EmbroideryHelper.getColorAt(this.indices, (this.canvasScale * y) + x));
		}
		
		RenderSystem.color4f(1F, 1F, 1F, 1F);
		final int pixelUnderMouse = getPixelUnderMouse(mouseX, mouseY);
		if (pixelUnderMouse > -1)
		{
			// The highlight sprite is 32 pixels and is scaled to one cell: 8 / 32 = 0.25 on a
			// 16-cell canvas.
			final double canvasPixelRatio = this.canvasPixel / 32D;
			final int indexX = pixelUnderMouse % this.canvasScale, indexY = pixelUnderMouse / this.canvasScale;
			final double x = this.canvas.x + (indexX * this.canvasPixel), y = this.canvas.y + (indexY * this.canvasPixel);
			
			GuiFunctions.drawTextureScaled(matrixStack, x, y, 0, 224, 32, 32, canvasPixelRatio, 1F);
			
			// Also marks the cells the current draw mode will paint, matching draw: H_MIRROR adds
			// the cell in the opposite row, V_MIRROR the cell in the opposite column, and QUADRANT
			// both plus the opposite corner.
			if (this.drawMode != DrawMode.SINGLE)
			{
				final int indexOppX = this.canvasScale - 1 - indexX, indexOppY = this.canvasScale - 1 - indexY;
				final double xOpp = this.canvas.x + (indexOppX * this.canvasPixel), yOpp = this.canvas.y + (indexOppY * this.canvasPixel);
				
				if (this.drawMode != DrawMode.V_MIRROR) GuiFunctions.drawTextureScaled(matrixStack, x, yOpp, 0, 224, 32, 32, canvasPixelRatio, 1F);
				if (this.drawMode != DrawMode.H_MIRROR) GuiFunctions.drawTextureScaled(matrixStack, xOpp, y, 0, 224, 32, 32, canvasPixelRatio, 1F);
				if (this.drawMode == DrawMode.QUADRANT) GuiFunctions.drawTextureScaled(matrixStack, xOpp, yOpp, 0, 224, 32, 32, canvasPixelRatio, 1F);
			}
		}
		
		if (isMouseOverArea(mouseX, mouseY, this.nudge, 24D)) toolTip = this.TEXT_NUDGE;
		// getNudge returns 0 for no arrow or 1 to 4, and each step moves the source rectangle 24
		// pixels to pick the sprite for that arrow.
		final int offset = getNudge(mouseX, mouseY);
		this.parent.method_25302(matrixStack, this.nudge.x, this.nudge.y, 232 - (24 * offset), 232, 24, 24);
		
		if (isMouseOverArea(mouseX, mouseY, this.draw, 16D))
		{
			switch (this.drawMode)
			{
				case SINGLE:
					toolTip = this.TEXT_PLACE_SINGLE;
					break;
				case H_MIRROR:
					toolTip = this.TEXT_PLACE_H_MIRROR;
					break;
				case V_MIRROR:
					toolTip = this.TEXT_PLACE_V_MIRROR;
					break;
				case QUADRANT:
					toolTip = this.TEXT_PLACE_QUADRANT;
					break;
			}
		}
		
		switch (this.drawMode)
		{
			case SINGLE:
				this.parent.method_25302(matrixStack, this.draw.x, this.draw.y, 96, 208, 16, 16);
				break;
			case H_MIRROR:
				this.parent.method_25302(matrixStack, this.draw.x, this.draw.y, 112, 208, 16, 16);
				break;
			case V_MIRROR:
				this.parent.method_25302(matrixStack, this.draw.x, this.draw.y, 128, 208, 16, 16);
				break;
			case QUADRANT:
				this.parent.method_25302(matrixStack, this.draw.x, this.draw.y, 144, 208, 16, 16);
				break;
		}
		
		if (isMouseOverArea(mouseX, mouseY, this.rotate_cw, 16D))
		{
			toolTip = this.TEXT_ROTATE_CW;
			this.parent.method_25302(matrixStack, this.rotate_cw.x, this.rotate_cw.y, 96, 240, 16, 16);
		}
		else this.parent.method_25302(matrixStack, this.rotate_cw.x, this.rotate_cw.y, 96, 224, 16, 16);
		
		if (isMouseOverArea(mouseX, mouseY, this.flip_v, 16D))
		{
			toolTip = this.TEXT_FLIP_V;
			this.parent.method_25302(matrixStack, this.flip_v.x, this.flip_v.y, 64, 240, 16, 16);
		}
		else this.parent.method_25302(matrixStack, this.flip_v.x, this.flip_v.y, 64, 224, 16, 16);
		
		if (isMouseOverArea(mouseX, mouseY, this.rotate_ccw, 16D))
		{
			toolTip = this.TEXT_ROTATE_CCW;
			this.parent.method_25302(matrixStack, this.rotate_ccw.x, this.rotate_ccw.y, 112, 240, 16, 16);
		}
		else this.parent.method_25302(matrixStack, this.rotate_ccw.x, this.rotate_ccw.y, 112, 224, 16, 16);
		
		if (isMouseOverArea(mouseX, mouseY, this.flip_h, 16D))
		{
			toolTip = this.TEXT_FLIP_H;
			this.parent.method_25302(matrixStack, this.flip_h.x, this.flip_h.y, 80, 240, 16, 16);
		}
		else this.parent.method_25302(matrixStack, this.flip_h.x, this.flip_h.y, 80, 224, 16, 16);
		
		if (isMouseOverArea(mouseX, mouseY, this.colors, 16D)) toolTip = this.TEXT_COLORS;
		// Colour preview: a larger square for the left-button colour and an overlapping pair of
		// rectangles for the right-button colour, both shown with the current alpha setting.
		class_332.method_25294(matrixStack, this.colors.x + 1, this.colors.y + 1, this.colors.x + 11, this.colors.y + 9, Values.getColorFor(this.activeIndex[0] & 0xFF, this.drawInAlpha));
		class_332.method_25294(matrixStack, this.colors.x + 12, this.colors.y + 7, this.colors.x + 15, this.colors.y + 10, Values.getColorFor(this.activeIndex[1] & 0xFF, this.drawInAlpha));
		class_332.method_25294(matrixStack, this.colors.x + 5, this.colors.y + 10, this.colors.x + 15, this.colors.y + 15, Values.getColorFor(this.activeIndex[1] & 0xFF, this.drawInAlpha));
		RenderSystem.color4f(1F, 1F, 1F, 1F);
		
		if (isMouseOverArea(mouseX, mouseY, this.pencil, 16D)) toolTip = this.TEXT_TOOL_PENCIL;
		// Each tool button draws a background chosen by whether its tool is active, then its icon
		// on top.
		this.parent.method_25302(matrixStack, this.pencil.x, this.pencil.y, this.toolMode == ToolMode.DRAW ? 0 : 16, 208, 16, 16);
		this.parent.method_25302(matrixStack, this.pencil.x, this.pencil.y, 32, 208, 16, 16);
		
		if (isMouseOverArea(mouseX, mouseY, this.eraser, 16D)) toolTip = this.TEXT_TOOL_ERASER;
		this.parent.method_25302(matrixStack, this.eraser.x, this.eraser.y, this.toolMode == ToolMode.ERASE ? 0 : 16, 208, 16, 16);
		this.parent.method_25302(matrixStack, this.eraser.x, this.eraser.y, 48, 208, 16, 16);
		
		if (isMouseOverArea(mouseX, mouseY, this.dropper, 16D)) toolTip = this.TEXT_TOOL_DROPPER;
		this.parent.method_25302(matrixStack, this.dropper.x, this.dropper.y, this.toolMode == ToolMode.PICK ? 0 : 16, 208, 16, 16);
		this.parent.method_25302(matrixStack, this.dropper.x, this.dropper.y, 64, 208, 16, 16);
		
		if (isMouseOverArea(mouseX, mouseY, this.replace, 16D)) toolTip = this.TEXT_TOOL_REPLACE;
		this.parent.method_25302(matrixStack, this.replace.x, this.replace.y, this.toolMode == ToolMode.SWAP ? 0 : 16, 208, 16, 16);
		this.parent.method_25302(matrixStack, this.replace.x, this.replace.y, 80, 208, 16, 16);
		
		if (isMouseOverArea(mouseX, mouseY, this.alphaToggle, 8D)) toolTip = this.TEXT_ALPHA_TOGGLE;
		this.parent.method_25302(matrixStack, this.alphaToggle.x, this.alphaToggle.y, this.drawInAlpha ? 240 : 248, 224, 8, 8);
		
		if (isMouseOverArea(mouseX, mouseY, this.undo, 16D))
		{
			toolTip = this.TEXT_UNDO;
			this.parent.method_25302(matrixStack, this.undo.x, this.undo.y, 32, 240, 16, 16);
		}
		else this.parent.method_25302(matrixStack, this.undo.x, this.undo.y, 32, 224, 16, 16);
		
		if (isMouseOverArea(mouseX, mouseY, this.redo, 16D))
		{
			toolTip = this.TEXT_REDO;
			this.parent.method_25302(matrixStack, this.redo.x, this.redo.y, 48, 240, 16, 16);
		}
		else this.parent.method_25302(matrixStack, this.redo.x, this.redo.y, 48, 224, 16, 16);
		
		// Palette grid of 21 columns by 12 rows; the swatch at row pY, column pX shows index 1 +
		// 21 * pY + pX, so indices run from 1 to 252 and 0 is never offered.
		for (int pY = 0; pY < 12; pY++) for (int pX = 0; pX < 21; pX++)
		{
			int startPixelX = this.palette.x + (pX * this.palettePixel), startPixelY = this.palette.y + (pY * this.palettePixel);
			class_332.method_25294(matrixStack, startPixelX, startPixelY, startPixelX + this.palettePixel, startPixelY + this.palettePixel, Values.getColorFor(1 + (pY * 21) + pX, false));
		}
		
		// Frames the right-button colour first and the left-button colour last, so the left frame
		// is on top when both share a swatch. For index 232, the column is 231 % 21 = 0 and the
		// row is 231 / 21 = 11, 44 pixels below the palette top.
		for(int i = 1; i >= 0; i--)
		{
			int activePixelX = this.palette.x + ((((this.activeIndex[i] & 0xFF) - 1) % 21) * this.palettePixel), activePixelY = this.palette.y + ((((this.activeIndex[i] & 0xFF) - 1) / 21) * this.palettePixel);
			
			// The frame reaches one pixel beyond the swatch but is clamped to the palette's edges.
			int drawX1 = Math.max(this.palette.x, activePixelX - 1), drawY1 = Math.max(this.palette.y, activePixelY - 1);
			int drawX2 = Math.min(this.palette.x + (21 * this.palettePixel), activePixelX + this.palettePixel + 1), drawY2 = Math.min(this.palette.y + (12 * this.palettePixel), activePixelY + this.palettePixel + 1);
			
			// Half-pixel dark lines on the bottom and right, light lines on the top and left, then
			// the colour fill inset by a quarter pixel.
			GuiFunctions.drawRect(matrixStack, drawX1, drawY2 - 0.5D, drawX2, drawY2, 1F, 0x80000000);
			GuiFunctions.drawRect(matrixStack, drawX2 - 0.5D, drawY1, drawX2, drawY2, 1F, 0x80000000);
			
			GuiFunctions.drawRect(matrixStack, drawX1, drawY1, drawX2, drawY1 + 0.5D, 1F, 0x80FFFFFF);
			GuiFunctions.drawRect(matrixStack, drawX1, drawY1, drawX1 + 0.5D, drawY2, 1F, 0x80FFFFFF);
			GuiFunctions.drawRect(matrixStack, drawX1 + 0.25D, drawY1 + 0.25D, drawX2 - 0.25D, drawY2 - 0.25D, 1F, Values.getColorFor(this.activeIndex[i] & 0xFF, false));
		}
		RenderSystem.color4f(1F, 1F, 1F, 1F);
		
		// An empty name, or one EmbroideryHelper.has reports, draws a marker beside the name.
		// Hovering the save button or the marker then explains why saving is blocked.
		if (Strings.isNullOrEmpty(this.name.method_1882()) || EmbroideryHelper.has(this.name.method_1882()))
		{
			if (this.needsSaving && isMouseOverArea(mouseX, mouseY, this.save, 16D)) toolTip = Strings.isNullOrEmpty(this.name.method_1882()) ? this.TEXT_NOSAVE_UNNAMED : this.TEXT_NOSAVE_DUPLICATE;
			if (isMouseOverArea(mouseX, mouseY, this.guiLeft + 126, this.guiTop + 27, 12D)) toolTip = Strings.isNullOrEmpty(this.name.method_1882()) ? this.TEXT_ERROR_UNNAMED : this.TEXT_ERROR_DUPLICATE;
			this.parent.method_25302(matrixStack, this.guiLeft + 124, this.guiTop + 25, 240, 208, 16, 16);
		}
		
		this.name.method_25394(matrixStack, mouseX, mouseY, partialTicks);
		
		GuiFunctions.exitDrawTextureStateWithBlend();
		
		// A tooltip appears only after the same text has been hovered for 40 render calls, and the
		// counter is then held at 40. lastToolTip is not cleared when nothing is hovered, so
		// returning to the same control shows its tip at once.
		if (!Strings.isNullOrEmpty(toolTip))
		{
			if (!toolTip.equals(this.lastToolTip))
			{
				this.lastToolTip = toolTip;
				this.countToolTip = 0;
			}
			else this.countToolTip++;
			
			if (this.countToolTip >= 40)
			{
				this.countToolTip = 40;
				List<class_2561> tipString = new ArrayList<>();
				StringUtil.multiLineTooltip(toolTip, tipString);
				// The tooltip is drawn below the panel at its left edge, not at the cursor.
				this.parent.method_30901(matrixStack, tipString, this.guiLeft, this.guiTop + this.ySize + 10);
			}
		}
	}
	
	/**
	 * Finds the cell under the cursor by testing each cell's square in row order. It returns that
	 * cell's row-major index, or -1 when the cursor is off the canvas.
	 */
	private int getPixelUnderMouse(double mouseX, double mouseY)
	{
		for (int y = 0; y < this.canvasScale; y++) for (int x = 0; x < this.canvasScale; x++)
		{
			if (isMouseOverArea(mouseX, mouseY, this.canvas.x + (x * this.canvasPixel), this.canvas.y + (y * this.canvasPixel), this.canvasPixel)) return (this.canvasScale * y) + x;
		}
		
		return -1;
	}
	
	/**
	 * Hit tests use half-open ranges, start inclusive and end exclusive: with 8-pixel cells
	 * starting at 11 and 19, x = 19 belongs only to the second cell.
	 */
	private boolean isMouseOverArea(double mouseX, double mouseY, Point point, double side) { return isMouseOverArea(mouseX, mouseY, point.x, point.y, side, side); }
	private boolean isMouseOverArea(double mouseX, double mouseY, Point point, double width, double height) { return isMouseOverArea(mouseX, mouseY, point.x, point.y, width, height); }
	private boolean isMouseOverArea(double mouseX, double mouseY, double startX, double startY, double side) { return isMouseOverArea(mouseX, mouseY, startX, startY, side, side); }
	private boolean isMouseOverArea(double mouseX, double mouseY, double startX, double startY, double width, double height) { return mouseX >= startX && mouseX < startX + width && mouseY >= startY && mouseY < startY + height; }
	
	/**
	 * Splits the 24-pixel nudge pad into four arrow regions by comparing the cursor's offset
	 * inside the pad with the diagonals boxX = boxY and boxX = 24 - boxY. It returns 1 for top, 2
	 * for bottom, 3 for right, 4 for left, and 0 for the centre, the corners or anything outside.
	 * The keyboard arrows click at offsets (12, 6), (12, 18), (18, 12) and (6, 12), which land in
	 * regions 1, 2, 3 and 4.
	 */
	private int getNudge(double mouseX, double mouseY)
	{
		if (isMouseOverArea(mouseX, mouseY, this.nudge, 24D))
		{
			final double boxX = mouseX - this.nudge.x, boxY = mouseY - this.nudge.y;
			
			// Top region: the offset (12, 3) passes, as 12 >= max(6, 3) and 12 < min(21, 18).
			if (boxX >= Math.max(6D, boxY) && boxX < Math.min(24D - boxY, 18D) && boxY >= 0D && boxY < 10D) return 1;/*TOP*/
			if (boxX >= Math.max(6D, 24D - boxY) && boxX < Math.min(boxY, 18D) && boxY >= 14D && boxY < 24D) return 2;/*BOTTOM*/
			if (boxX >= 14D && boxX < 24D && boxY >= Math.max(6D, 24D - boxX) && boxY < Math.min(boxX, 18D)) return 3;/*RIGHT*/
			if (boxX >= 0D && boxX < 10D && boxY >= Math.max(6D, boxX) && boxY < Math.min(24D - boxX, 18D)) return 4;/*LEFT*/
		}
		
		return 0;
	}
	
	/**
	 * Only the name widget handles key presses, and only while name.method_25370() is true;
	 * shortcuts wait for keyReleased. The widget's result is returned, and needsSaving is set only
	 * if its text actually changed, so keys that leave the text alone do not mark the image dirty.
	 */
	boolean keyPressed(int keyCode, int scanCode, int modifiers)
	{
		if (this.name.method_25370())
		{
			final String text = this.name.method_1882();
			if (this.name.method_25404(keyCode, scanCode, modifiers))
			{
				if (!this.name.method_1882().equals(text)) this.needsSaving = true;
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Sends the release to the name widget while method_25370() is true and applies the same dirty
	 * check; otherwise it tries the shortcuts, each of which returns true when it acts.
	 */
	boolean keyReleased(int keyCode, int scanCode, int modifiers)
	{
		if (this.name.method_25370())
		{
			final String text = this.name.method_1882();
			if (this.name.method_16803(keyCode, scanCode, modifiers))
			{
				if (!this.name.method_1882().equals(text)) this.needsSaving = true;
				return true;
			}
		}
		else
		{
			// Shortcuts act on key release and only while the name field is unfocused. Control
			// alone must be held, so Ctrl+Shift+Z does not match.
			if (modifiers == GLFW.GLFW_MOD_CONTROL)
			{
				// Returns whether anything was undone or redone, so on an empty stack the release
				// goes unhandled.
				if (keyCode == GLFW.GLFW_KEY_Z) return performUndo();/*Undo*/
				if (keyCode == GLFW.GLFW_KEY_Y) return performRedo();/*Redo*/
			}
			
			// A toggles alpha, W/E/D/C choose a tool, X swaps colours, M cycles the draw mode, and
			// the arrow keys nudge.
			if (keyCode == GLFW.GLFW_KEY_A)
			{
				this.drawInAlpha = !this.drawInAlpha;
				return true;
			}
			
			if (keyCode == GLFW.GLFW_KEY_W)
			{
				this.toolMode = ToolMode.DRAW;
				return true;
			}
			
			if (keyCode == GLFW.GLFW_KEY_E)
			{
				this.toolMode = ToolMode.ERASE;
				return true;
			}
			
			if (keyCode == GLFW.GLFW_KEY_D)
			{
				this.toolMode = ToolMode.PICK;
				return true;
			}
			
			if (keyCode == GLFW.GLFW_KEY_C)
			{
				this.toolMode = ToolMode.SWAP;
				return true;
			}
			
			if (keyCode == GLFW.GLFW_KEY_X)
			{
				// Reuses mouseClicked with a point at the control's centre, so the shortcut takes
				// the same path as a left click, including the reset of strokeHasUndo.
				mouseClicked(this.colors.x + 8, this.colors.y + 8, 0);/*Color Switch*/
				return true;
			}
			
			if (keyCode == GLFW.GLFW_KEY_M)
			{
				mouseClicked(this.draw.x + 8, this.draw.y + 8, 0);/*Draw Mode*/
				return true;
			}
			
			if (keyCode == GLFW.GLFW_KEY_UP)
			{
				// Offset (12, 6) inside the pad falls in getNudge's top region; the other three
				// arrows use points in their own regions.
				mouseClicked(this.nudge.x + 12, this.nudge.y + 6, 0);/*Nudge Top*/
				return true;
			}
			
			if (keyCode == GLFW.GLFW_KEY_DOWN)
			{
				mouseClicked(this.nudge.x + 12, this.nudge.y + 18, 0);/*Nudge Bottom*/
				return true;
			}
			
			if (keyCode == GLFW.GLFW_KEY_LEFT)
			{
				mouseClicked(this.nudge.x + 6, this.nudge.y + 12, 0);/*Nudge Left*/
				return true;
			}
			
			if (keyCode == GLFW.GLFW_KEY_RIGHT)
			{
				mouseClicked(this.nudge.x + 18, this.nudge.y + 12, 0);/*Nudge Right*/
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Follows the keyPressed pattern for typed characters: only the name widget handles them, and
	 * the image becomes dirty only on a real text change.
	 */
	boolean charTyped(char character, int value)
	{
		if (this.name.method_25370())
		{
			final String text = this.name.method_1882();
			if (this.name.method_25400(character, value))
			{
				if (!this.name.method_1882().equals(text)) this.needsSaving = true;
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Handles one button press. The name widget sees it first. Then the left and right buttons act
	 * on the canvas, palette and draw-mode button through activeIndex[button], and the left button
	 * alone reaches the tool, alpha, swap, transform, nudge, save, exit, undo and redo controls.
	 * Returns true when a control consumed the press.
	 */
	boolean mouseClicked(double mouseX, double mouseY, int button)
	{
		// A new press starts a new stroke, so a drag after it gets its own undo snapshot unless
		// this press took one.
		this.strokeHasUndo = false;
		final String text = this.name.method_1882();
		if (this.name.method_25402(mouseX, mouseY, button))
		{
			if (!this.name.method_1882().equals(text)) this.needsSaving = true;
			return true;
		}
		
		if (button == 0 || button == 1)//LMB or RMB
		{
			// The canvas area is canvasPixel * canvasScale = 128 pixels on each side.
			if (isMouseOverArea(mouseX, mouseY, this.canvas, this.canvasPixel * this.canvasScale))
			{
				final int pixelUnderMouse = getPixelUnderMouse(mouseX, mouseY);
				if (pixelUnderMouse > -1)
				{
					switch (this.toolMode)
					{
						case DRAW:
						{
							// The snapshot comes before draw, because draw may swap in a longer
							// array when alpha painting starts.
							setUndo();
							this.strokeHasUndo = true;
							draw(pixelUnderMouse, this.activeIndex[button]);
							break;
						}
						case ERASE:
						{
							setUndo();
							this.strokeHasUndo = true;
							draw(pixelUnderMouse, (byte) 0);
							break;
						}
						case PICK:
						{
							// Index 0 is an empty cell and not a palette entry, so picking an
							// empty cell leaves the button's colour unchanged.
							if (this.indices[pixelUnderMouse] != 0) this.activeIndex[button] = this.indices[pixelUnderMouse];
							break;
						}
						case SWAP:
						{
							// Collects every cell whose colour and alpha bit both match the
							// clicked cell, so an alpha cell and a non-alpha cell of the same
							// index count as different colours, then repaints them all with the
							// button's colour.
							List<Integer> pixels = new ArrayList<>();
							final byte find = this.indices[pixelUnderMouse];
							final boolean alpha = getAlphaFlag(this.indices, pixelUnderMouse);
							
							for (int index = 0; index < this.canvasArraySize[0]; index++)
							{
								if (this.indices[index] == find && getAlphaFlag(this.indices, index) == alpha) pixels.add(index);
							}
							
							if (!pixels.isEmpty())
							{
								setUndo();
								// Grows the array first so setPixel can store alpha bits, as draw
								// does; the snapshot just taken keeps the shorter array.
								if (this.drawInAlpha && this.indices.length < this.canvasArraySize[1]) this.indices = Arrays.copyOf(this.indices, this.canvasArraySize[1]);
								for (int index : pixels) setPixel(index, this.activeIndex[button]);
							}
							break;
						}
					}
					
					return true;
				}
			}
			
			if (isMouseOverArea(mouseX, mouseY, this.palette, this.palettePixel * 21, this.palettePixel * 12))
			{
				for (int pixelY = 0; pixelY < 12; pixelY++) for (int pixelX = 0; pixelX < 21; pixelX++)
				{
					if (isMouseOverArea(mouseX, mouseY, this.palette.x + (pixelX * this.palettePixel), this.palette.y + (pixelY * this.palettePixel), this.palettePixel))
					{
						// Row 11, column 20 gives 252, which as a byte is -4; later reads mask it
						// with 0xFF to get 252 back.
						this.activeIndex[button] = (byte)(1 + (21 * pixelY) + pixelX);
						return true;
					}
				}
			}
			
			// Left click steps forward through SINGLE, H_MIRROR, V_MIRROR and QUADRANT and wraps
			// around; right click steps backward.
			if (isMouseOverArea(mouseX, mouseY, this.draw, 16D))
			{
				switch (this.drawMode)
				{
					case SINGLE:
						this.drawMode = button == 0 ? DrawMode.H_MIRROR : DrawMode.QUADRANT;
						break;
					case H_MIRROR:
						this.drawMode = button == 0 ? DrawMode.V_MIRROR : DrawMode.SINGLE;
						break;
					case V_MIRROR:
						this.drawMode = button == 0 ? DrawMode.QUADRANT : DrawMode.H_MIRROR;
						break;
					case QUADRANT:
						this.drawMode = button == 0 ? DrawMode.SINGLE : DrawMode.V_MIRROR;
						break;
				}
				
				return true;
			}
		}
		
		if (button == 0)//LMB only
		{
			if (isMouseOverArea(mouseX, mouseY, this.pencil, 16D))
			{
				this.toolMode = ToolMode.DRAW;
				return true;
			}
			
			if (isMouseOverArea(mouseX, mouseY, this.eraser, 16D))
			{
				this.toolMode = ToolMode.ERASE;
				return true;
			}
			
			if (isMouseOverArea(mouseX, mouseY, this.dropper, 16D))
			{
				this.toolMode = ToolMode.PICK;
				return true;
			}
			
			if (isMouseOverArea(mouseX, mouseY, this.replace, 16D))
			{
				this.toolMode = ToolMode.SWAP;
				return true;
			}
			
			if (isMouseOverArea(mouseX, mouseY, this.alphaToggle, 8D))
			{
				this.drawInAlpha = !this.drawInAlpha;
				return true;
			}
			
			if (isMouseOverArea(mouseX, mouseY, this.colors, 16D))
			{
				// Swaps which colour each button paints with.
				byte temp = this.activeIndex[0];
				this.activeIndex[0] = this.activeIndex[1];
				this.activeIndex[1] = temp;
				return true;
			}
			
			// Reverses each row: the cell at column x takes the colour and alpha bit from column
			// canvasScale - 1 - x. Reading from a copy keeps cells already written from feeding
			// later ones.
			if (isMouseOverArea(mouseX, mouseY, this.flip_v, 16D))
			{
				setUndo();
				final byte[] copy = this.indices.clone();
				for (int y = 0; y < this.canvasScale; y++) for (int x = 0; x < this.canvasScale; x++)
				{
					this.indices[(y * this.canvasScale) + x] = copy[(y * this.canvasScale) + ((this.canvasScale - 1) - x)];
					setAlphaFlag((y * this.canvasScale) + x, getAlphaFlag(copy, (y * this.canvasScale) + ((this.canvasScale - 1) - x)));
				}
				return true;
			}
			
			// Reverses the row order: row y takes the colour and alpha bit of row canvasScale - 1
			// - y.
			if (isMouseOverArea(mouseX, mouseY, this.flip_h, 16D))
			{
				setUndo();
				final byte[] copy = this.indices.clone();
				for (int y = 0; y < this.canvasScale; y++) for (int x = 0; x < this.canvasScale; x++)
				{
					this.indices[(y * this.canvasScale) + x] = copy[((this.canvasScale - 1 - y) * this.canvasScale) + x];
					setAlphaFlag((y * this.canvasScale) + x, getAlphaFlag(copy, ((this.canvasScale - 1 - y) * this.canvasScale) + x));
				}
				return true;
			}
			
			// Clockwise turn: cell (x, y) takes the old cell in row canvasScale - 1 - x, column y.
			// On 16 cells, the new (0, 0) takes old row 15, column 0, so the bottom-left corner
			// moves to the top-left.
			if (isMouseOverArea(mouseX, mouseY, this.rotate_cw, 16D))
			{
				setUndo();
				final byte[] copy = this.indices.clone();
				for (int y = 0; y < this.canvasScale; y++) for (int x = 0; x < this.canvasScale; x++)
				{
					this.indices[(y * this.canvasScale) + x] = copy[((this.canvasScale - 1 - x) * this.canvasScale) + y];
					setAlphaFlag((y * this.canvasScale) + x, getAlphaFlag(copy, ((this.canvasScale - 1 - x) * this.canvasScale) + y));
				}
				return true;
			}
			
			// Counter-clockwise turn: cell (x, y) takes the old cell in row x, column canvasScale
			// - 1 - y. On 16 cells, the new (0, 0) takes old row 0, column 15, so the top-right
			// corner moves to the top-left.
			if (isMouseOverArea(mouseX, mouseY, this.rotate_ccw, 16D))
			{
				setUndo();
				final byte[] copy = this.indices.clone();
				for (int y = 0; y < this.canvasScale; y++) for (int x = 0; x < this.canvasScale; x++)
				{
					this.indices[(y * this.canvasScale) + x] = copy[(x * this.canvasScale) + (this.canvasScale - 1) - y];
					setAlphaFlag((y * this.canvasScale) + x, getAlphaFlag(copy, (x * this.canvasScale) + (this.canvasScale - 1) - y));
				}
				return true;
			}
			
			if (isMouseOverArea(mouseX, mouseY, this.nudge, 24D))
			{
				// Moves every cell one step in the chosen direction and wraps across the edge;
				// nudging up on 16 cells sends row 0 to row 15. A click on the pad's centre or
				// corners is still consumed but changes nothing and takes no snapshot.
				final int nudgeValue = getNudge(mouseX, mouseY);
				if (nudgeValue >= 1 && nudgeValue <= 4)
				{
					setUndo();
					final byte[] copy = this.indices.clone();
					
					for (int y = 0; y < this.canvasScale; y++) for (int x = 0; x < this.canvasScale; x++)
					{
						int yAdj = nudgeValue == 1 ? y - 1 : nudgeValue == 2 ? y + 1 : y;
						int xAdj = nudgeValue == 3 ? x + 1 : nudgeValue == 4 ? x - 1 : x;
						
						yAdj = yAdj < 0 ? canvasScale - 1 : yAdj > (canvasScale - 1) ? 0 : yAdj;
						xAdj = xAdj < 0 ? canvasScale - 1 : xAdj > (canvasScale - 1) ? 0 : xAdj;
						
						this.indices[(yAdj * this.canvasScale) + xAdj] = copy[(y * this.canvasScale) + x];
						setAlphaFlag((yAdj * this.canvasScale) + xAdj, getAlphaFlag(copy, (y * this.canvasScale) + x));
					}
				}
				
				return true;
			}
			
			if (this.needsSaving && isMouseOverArea(mouseX, mouseY, this.save, 16D))
			{
				// Saving needs a non-empty name that EmbroideryHelper.has does not report, unless
				// class_437.method_25443() is true, which allows saving over an existing name. A
				// blocked click is still consumed.
				if (!Strings.isNullOrEmpty(this.name.method_1882()) && (!EmbroideryHelper.has(this.name.method_1882()) || class_437.method_25443()))
				{
					EmbroideryHelper.save(this.name.method_1882(), ItemEmbroideryThread.compressArtWork(this.indices).getValue());
					this.needsSaving = false;
				}
				return true;
			}
			
			if (isMouseOverArea(mouseX, mouseY, this.close, 16D))
			{
				// Leaving with unsaved changes likewise needs class_437.method_25443() to be true.
				// On leaving, the parent runs buildListCustom before switching to the SELECT page.
				if (!this.needsSaving || class_437.method_25443())
				{
					this.parent.buildListCustom();
					this.parent.activePage = GuiEmbroidery.ActivePage.SELECT;
				}
				return true;
			}
			
			if (isMouseOverArea(mouseX, mouseY, this.undo, 16D))
			{
				performUndo();
				return true;
			}
			
			if (isMouseOverArea(mouseX, mouseY, this.redo, 16D))
			{
				performRedo();
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Dragging paints without a new undo snapshot, so a whole stroke is undone together with the
	 * snapshot taken by the click that began it. A stroke begun off the canvas takes its snapshot
	 * at its first pixel. Only DRAW and ERASE paint on drag.
	 */
	boolean mouseDragged(double mouseX, double mouseY, int button)
	{
		if ((this.toolMode == ToolMode.DRAW || this.toolMode == ToolMode.ERASE))
		{
			if (button == 0 || button == 1)
			{
				final int pixelUnderMouse = getPixelUnderMouse(mouseX, mouseY);
				if (pixelUnderMouse > -1)
				{
					if (!this.strokeHasUndo) setUndo();
					this.strokeHasUndo = true;
					// Paints through draw, so mirroring and alpha apply as they do on a click; the
					// eraser writes 0.
					draw(pixelUnderMouse, this.toolMode == ToolMode.ERASE ? (byte) 0 : this.activeIndex[button]);
					return true;
				}
			}
		}
		
		return false;
	}
	
	/**
	 * Pushes a copy of the current array as the newest undo level and marks the image dirty;
	 * callers take it before changing indices. A new edit discards all redo levels, and at 16
	 * levels the oldest, at the tail, is dropped first. The copy keeps the array's current length,
	 * so undo restores it with or without the alpha section.
	 */
	private void setUndo()
	{
		this.redoLevels.clear();
		if (this.undoLevels.size() == 16) this.undoLevels.removeLast();
		this.undoLevels.push(Arrays.copyOf(this.indices, this.indices.length));
		this.needsSaving = true;
	}
	
	/**
	 * Makes the newest snapshot current and pushes the replaced array onto the redo stack without
	 * copying it; that array is no longer current, so later edits do not touch it. Returns false
	 * when there is nothing to undo.
	 */
	private boolean performUndo()
	{
		if (this.undoLevels.size() > 0)
		{
			this.redoLevels.push(this.indices);
			this.indices = this.undoLevels.pop();
			this.needsSaving = true;
			return true;
		}
		return false;
	}
	
	/**
	 * Works like performUndo in the other direction; returns false when there is nothing to redo.
	 */
	private boolean performRedo()
	{
		if (this.redoLevels.size() > 0)
		{
			this.undoLevels.push(this.indices);
			this.indices = this.redoLevels.pop();
			this.needsSaving = true;
			return true;
		}
		return false;
	}
	
	/**
	 * Paints one cell and, depending on drawMode, its mirror cells. With canvasScale 16 and loc 35
	 * (x 3, y 2), the opposite column is 12 and the opposite row is 13: H_MIRROR also paints 211,
	 * V_MIRROR paints 44, and QUADRANT paints 211, 44 and 220.
	 */
	private void draw(int loc, byte index)
	{
		// Alpha painting needs the alpha section, so the first time the array is replaced by a
		// longer, zero-padded copy; stored undo levels keep the old array.
		if (this.drawInAlpha && this.indices.length < this.canvasArraySize[1]) this.indices = Arrays.copyOf(this.indices, this.canvasArraySize[1]);
		
		setPixel(loc, index);
		
		if (this.drawMode != DrawMode.SINGLE)
		{
			final int locX = loc % this.canvasScale, locY = loc / this.canvasScale;
			final int locOppX = this.canvasScale - 1 - locX, locOppY = this.canvasScale - 1 - locY;
			
			switch (this.drawMode)
			{
				case H_MIRROR:
					setPixel((this.canvasScale * locOppY) + locX, index);
					break;
				case V_MIRROR:
					setPixel((this.canvasScale * locY) + locOppX, index);
					break;
				case QUADRANT:
					setPixel((this.canvasScale * locOppY) + locX, index);
					setPixel((this.canvasScale * locY) + locOppX, index);
					setPixel((this.canvasScale * locOppY) + locOppX, index);
					break;
				default:
					break;
			}
		}
	}
	
	/**
	 * Writes the colour index, then writes the alpha bit when painting in alpha or when the array
	 * already has its alpha section, so a plain stroke over an alpha cell clears its bit. The
	 * eraser clears the bit whenever there is one.
	 */
	private void setPixel(int pixel, byte index)
	{
		this.indices[pixel] = index;
		if (this.drawInAlpha || this.indices.length == this.canvasArraySize[1]) setAlphaFlag(pixel, this.drawInAlpha && this.toolMode != ToolMode.ERASE);
	}
	
	/**
	 * Reads the cell's bit from the alpha section of the given array, most significant bit first:
	 * with 256 colour bytes, pixel 10 is in byte 256 + 10 / 8 = 257 at shift 7 - 2 = 5. Arrays
	 * without that byte report false, so an image never painted in alpha reads as all non-alpha.
	 */
	private boolean getAlphaFlag(byte[] array, int pixel)
	{
		final int alphaIndex = this.canvasArraySize[0] + (pixel / 8);
		if (array.length > alphaIndex)
		{
			final byte alphaByte = array[alphaIndex];
			final int bitShift = 7 - (pixel % 8);
			return ((alphaByte >> bitShift) & 1) == 1;
		}
		
		return false;
	}
	
	/**
	 * Sets or clears that same bit in indices and keeps the other cells' bits in the byte. It does
	 * nothing when indices has no alpha section, so the transforms can call it on any array.
	 */
	private void setAlphaFlag(int pixel, boolean enable)
	{
		final int alphaIndex = this.canvasArraySize[0] + (pixel / 8);
		if (this.indices.length > alphaIndex)
		{
			byte alphaByte = this.indices[alphaIndex];
			final int bitShift = 7 - (pixel % 8);
			
			if (!enable) alphaByte &= ~(1 << bitShift);
			else alphaByte |= 1 << bitShift;
			
			this.indices[alphaIndex] = alphaByte;
		}
	}
	
	/**
	 * Which cells a stroke covers; left clicks on the mode button cycle through them in the
	 * declared order.
	 */
	enum DrawMode
	{
		SINGLE,
		H_MIRROR,
		V_MIRROR,
		QUADRANT;
	}
	
	/**
	 * Canvas tools: pencil, eraser, dropper, and replacing every cell of one colour.
	 */
	enum ToolMode
	{
		DRAW,
		ERASE,
		PICK,
		SWAP;
	}
}
