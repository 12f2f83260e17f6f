/*
 * Lets the player resize an embroidery image onto a 12, 16, 24 or 32 cell canvas before handing it
 * to the drawing page. setImage loads the source and calls changeCanvasSize, which resets
 * magnification and runs updateScaledSource and then updateOutput. The source is first enlarged by
 * a whole-number factor into a scaled buffer, and that buffer is then cropped by a row and column
 * offset into the output buffer. Each buffer holds its side squared of colour indices, optionally
 * followed by one alpha bit per cell, and getAlphaFlag and setAlphaFlag carry those bits across.
 * render draws both canvases and the controls, mouseClicked changes the state, and keyReleased
 * turns keys into clicks.
 */
package dallelin.multibeds.client.gui;

import com.google.common.base.Strings;
import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1074;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4587;

import org.lwjgl.glfw.GLFW;

import dallelin.core.client.gui.GuiFunctions;
import dallelin.core.common.StringUtil;
import dallelin.multibeds.client.misc.EmbroideryHelper;

@Environment(EnvType.CLIENT)
public class EmbroideryPage_Scale
{
	/**
	 * Tooltip strings are resolved once, when the page is constructed, so they keep the text from
	 * that moment.
	 */
	private final String TEXT_SAVE = class_1074.method_4662("gui.multibeds.embroidery.scale.save");
	private final String TEXT_EXIT = class_1074.method_4662("gui.multibeds.embroidery.scale.exit");
	private final String TEXT_X12 = class_1074.method_4662("gui.multibeds.embroidery.scale.x12");
	private final String TEXT_X16 = class_1074.method_4662("gui.multibeds.embroidery.scale.x16");
	private final String TEXT_X24 = class_1074.method_4662("gui.multibeds.embroidery.scale.x24");
	private final String TEXT_X32 = class_1074.method_4662("gui.multibeds.embroidery.scale.x32");
	private final String TEXT_CROP = class_1074.method_4662("gui.multibeds.embroidery.scale.crop");
	private final String TEXT_INCREASE = class_1074.method_4662("gui.multibeds.embroidery.scale.increase");
	private final String TEXT_DECREASE = class_1074.method_4662("gui.multibeds.embroidery.scale.decrease");
	private final GuiEmbroidery parent;
	/**
	 * Panel size in GUI pixels; the same region is copied from the top-left of the
	 * EMBROIDERY_SCALE texture as the background.
	 */
	private final int xSize = 240, ySize = 156;
	private int guiLeft, guiTop;
	private final class_327 font;
	/**
	 * setImage replaces these; the 256-byte defaults only keep the arrays non-null before an image
	 * is loaded.
	 */
	private byte[] sourceIndices = new byte[256];
	private byte[] scaledIndices = new byte[256];
	private byte[] outputIndices = new byte[256];
	private String name;
	private String lastToolTip;
	private int countToolTip;
	/**
	 * Side length in cells of each stage: the loaded image, the magnified buffer and the cropped
	 * result.
	 */
	private int sourceCanvasScale, scaledCanvasScale, outputCanvasScale;
	/**
	 * Drawn size of one cell: both canvases are 96 GUI pixels wide, so a 16-cell image draws
	 * 6-pixel cells and a 32-cell one draws 3-pixel cells.
	 */
	private double sourceCanvasPixel, outputCanvasPixel;
	/**
	 * Index 0 is the colour part (side squared); index 1 adds one alpha bit per cell, packed eight
	 * to a byte, so a side of 12 gives 144 and 144 + 18 = 162.
	 */
	private final int[] sourceCanvasArraySize = new int[2];
	private final int[] scaledCanvasArraySize = new int[2];
	private final int[] outputCanvasArraySize = new int[2];
	/**
	 * Target side chosen with the size buttons; setImage starts it at the source side, and 0 means
	 * none has been chosen yet.
	 */
	private int selectedCanvasSize;
	private int selectedImageScale = 1; // 1,2,3,4x
	/**
	 * Both offsets start at half of index 0, which centres the crop, and clicks keep them within 0
	 * to index 0.
	 */
	private final byte[] selectedImageOffset = new byte[]{0,0,0}; // 0=max offset, 1=row, 2=column
	private Point save, close, x12, x16, x24, x32,
		sourceCanvas, outputCanvas,
		crop, increase, decrease;

	EmbroideryPage_Scale(GuiEmbroidery parent)
	{
		this.parent = parent;
		this.font = class_310.method_1551().field_1772;
	}

	void init()
	{
		// guiLeft and guiTop are half of what remains of the parent's field_22789 and field_22790
		// after the panel size; every hit point below depends on them, so init must run before
		// render or mouseClicked.
		this.guiLeft = (this.parent.field_22789 - this.xSize) / 2;
		this.guiTop = (this.parent.field_22790 - this.ySize) / 2;
		this.save = new Point(202 + this.guiLeft, 6 + this.guiTop);
		this.close = new Point(218 + this.guiLeft, 6 + this.guiTop);
		this.x12 = new Point(112 + this.guiLeft, 38 + this.guiTop);
		this.x16 = new Point(112 + this.guiLeft, 58 + this.guiTop);
		this.x24 = new Point(112 + this.guiLeft, 78 + this.guiTop);
		this.x32 = new Point(112 + this.guiLeft, 98 + this.guiTop);
		this.sourceCanvas = new Point(11 + this.guiLeft, 28 + this.guiTop);
		this.outputCanvas = new Point(133 + this.guiLeft, 28 + this.guiTop);
		this.decrease = new Point(140 + this.guiLeft, 129 + this.guiTop);
		// increase and crop are positioned from decrease, so moving decrease moves the whole scale
		// and crop cluster.
		this.increase = new Point(this.decrease.x + 32, this.decrease.y);
		this.crop = new Point(this.increase.x + 24, this.increase.y - 4);
	}

	void setImage(String name, byte[] indices, int canvasScale)
	{
		this.name = name;
		this.sourceCanvasScale = canvasScale;
		// For example, 96 / 16 gives 6 pixels per cell.
		this.sourceCanvasPixel = 96d / this.sourceCanvasScale;
		this.sourceCanvasArraySize[0] = this.sourceCanvasScale * this.sourceCanvasScale;
		// The alpha part needs one bit per cell, so side squared divided by 8 extra bytes; a side
		// of 16 gives 256 + 32 = 288.
		this.sourceCanvasArraySize[1] = this.sourceCanvasArraySize[0] + (this.sourceCanvasArraySize[0] / 8);
		// A null image becomes a blank canvas with no alpha part. A short array is zero-padded
		// only up to the colour part, and an array that is long enough is kept as given, so it is
		// the caller's own array.
		if (indices == null) this.sourceIndices = new byte[this.sourceCanvasArraySize[0]];
		else
		{
			this.sourceIndices = indices;
			if (this.sourceIndices.length < this.sourceCanvasArraySize[0]) this.sourceIndices = Arrays.copyOf(this.sourceIndices, this.sourceCanvasArraySize[0]);
		}
		// With the target equal to the source side, the scaled and output buffers match the source
		// until the player picks another size.
		this.changeCanvasSize(this.sourceCanvasScale);
	}

	public void render(class_4587 matrixStack, int mouseX, int mouseY, float partialTicks)
	{
		String tooltip = "";

		GuiFunctions.enterDrawTextureStateWithBlend();
		class_310.method_1551().method_1531().method_22813(Textures.EMBROIDERY_SCALE.get());
		this.parent.method_25302(matrixStack, this.guiLeft, this.guiTop, 0, 0, this.xSize, this.ySize);
		if (isMouseOverArea(mouseX, mouseY, this.save, 16d))
		{
			tooltip = TEXT_SAVE;
			this.parent.method_25302(matrixStack, this.save.x, this.save.y, 208, 208, 16, 16);
		}
		else this.parent.method_25302(matrixStack, this.save.x, this.save.y, 224, 208, 16, 16);
		if (isMouseOverArea(mouseX, mouseY, this.close, 16d))
		{
			tooltip = TEXT_EXIT;
			this.parent.method_25302(matrixStack, this.close.x, this.close.y, 192, 208, 16, 16);
		}
		else this.parent.method_25302(matrixStack, this.close.x, this.close.y, 176, 208, 16, 16);
		// Cell (r, c) is read at index side * r + c in row-major order, so the array must hold at
		// least side squared entries, which setImage ensures.
		for (int r = 0; r < this.sourceCanvasScale; r++)
		{
			for (int c = 0; c < this.sourceCanvasScale; c++)
			{
				double x = this.sourceCanvas.x + (c * this.sourceCanvasPixel);
				double y = this.sourceCanvas.y + (r * this.sourceCanvasPixel);
				GuiFunctions.drawRect(matrixStack, x, y, x + this.sourceCanvasPixel, y + this.sourceCanvasPixel, 0.0F, EmbroideryHelper.getColorAt(this.sourceIndices, (this.sourceCanvasScale * r) + c));
			}
		}
		for (int r = 0; r < this.outputCanvasScale; r++)
		{
			for (int c = 0; c < this.outputCanvasScale; c++)
			{
				double x = this.outputCanvas.x + (c * this.outputCanvasPixel);
				double y = this.outputCanvas.y + (r * this.outputCanvasPixel);
				GuiFunctions.drawRect(matrixStack, x, y, x + this.outputCanvasPixel, y + this.outputCanvasPixel, 0.0F, EmbroideryHelper.getColorAt(this.outputIndices, (this.outputCanvasScale * r) + c));
			}
		}
		// Restores opaque white as the render colour before the textured buttons are drawn.
		RenderSystem.color4f(1F, 1F, 1F, 1F);
		if (isMouseOverArea(mouseX, mouseY, this.x12, 16d)) tooltip = TEXT_X12;
		// Each size button draws a background cell (u 0 when it matches the current output side, u
		// 16 otherwise) and then the overlay at u 32.
		this.parent.method_25302(matrixStack, this.x12.x, this.x12.y, (this.outputCanvasScale == 12 ? 0 : 16), 208, 16, 16);
		this.parent.method_25302(matrixStack, this.x12.x, this.x12.y, 32, 208, 16, 16);
		if (isMouseOverArea(mouseX, mouseY, this.x16, 16d)) tooltip = TEXT_X16;
		this.parent.method_25302(matrixStack, this.x16.x, this.x16.y, (this.outputCanvasScale == 16 ? 0 : 16), 208, 16, 16);
		this.parent.method_25302(matrixStack, this.x16.x, this.x16.y, 32, 208, 16, 16);
		if (isMouseOverArea(mouseX, mouseY, this.x24, 16d)) tooltip = TEXT_X24;
		this.parent.method_25302(matrixStack, this.x24.x, this.x24.y, (this.outputCanvasScale == 24 ? 0 : 16), 208, 16, 16);
		this.parent.method_25302(matrixStack, this.x24.x, this.x24.y, 32, 208, 16, 16);
		if (isMouseOverArea(mouseX, mouseY, this.x32, 16d)) tooltip = TEXT_X32;
		this.parent.method_25302(matrixStack, this.x32.x, this.x32.y, (this.outputCanvasScale == 32 ? 0 : 16), 208, 16, 16);
		this.parent.method_25302(matrixStack, this.x32.x, this.x32.y, 32, 208, 16, 16);
		// Cropping needs the scaled buffer to be larger than the output; otherwise the pad draws
		// its disabled cell at u 112. When enabled, u = 232 - 24 * nudge gives 232 for no arrow,
		// 208 for top, 184 for bottom, 160 for right and 136 for left.
		if (this.outputCanvasScale < this.scaledCanvasScale)
		{
			if (isMouseOverArea(mouseX, mouseY, this.crop, 24d)) tooltip = TEXT_CROP;
			this.parent.method_25302(matrixStack, this.crop.x, this.crop.y, 232-(24*getNudge(mouseX, mouseY)), 232, 24, 24);
		}
		else this.parent.method_25302(matrixStack, this.crop.x, this.crop.y, 112, 232, 24, 24);
		// Decrease and increase draw their inactive cell (v 208) at the 1x and 4x limits, which
		// match the guards in mouseClicked.
		if (this.selectedImageScale > 1)
		{
			if (isMouseOverArea(mouseX, mouseY, this.decrease, 16d))
			{
				tooltip = TEXT_DECREASE;
				this.parent.method_25302(matrixStack, this.decrease.x, this.decrease.y, 64, 240, 16, 16);
			}
			else this.parent.method_25302(matrixStack, this.decrease.x, this.decrease.y, 64, 224, 16, 16);
		}
		else this.parent.method_25302(matrixStack, this.decrease.x, this.decrease.y, 64, 208, 16, 16);
		if (this.selectedImageScale < 4)
		{
			if (isMouseOverArea(mouseX, mouseY, this.increase, 16d))
			{
				tooltip = TEXT_INCREASE;
				this.parent.method_25302(matrixStack, this.increase.x, this.increase.y, 80, 240, 16, 16);
			}
			else this.parent.method_25302(matrixStack, this.increase.x, this.increase.y, 80, 224, 16, 16);
		}
		else this.parent.method_25302(matrixStack, this.increase.x, this.increase.y, 80, 208, 16, 16);
		GuiFunctions.exitDrawTextureStateWithBlend();

		class_332.method_25300(matrixStack, this.font, "12", this.x12.x + 8, this.x12.y + 4, 0xFFFFFF);
		class_332.method_25300(matrixStack, this.font, "16", this.x16.x + 8, this.x16.y + 4, 0xFFFFFF);
		class_332.method_25300(matrixStack, this.font, "24", this.x24.x + 8, this.x24.y + 4, 0xFFFFFF);
		class_332.method_25300(matrixStack, this.font, "32", this.x32.x + 8, this.x32.y + 4, 0xFFFFFF);

		// Shows the magnification, for example 2x, beside the scale buttons; the source size and
		// name go below the source canvas.
		class_332.method_25300(matrixStack, this.font, this.selectedImageScale + "x", this.decrease.x + 24, this.decrease.y + 4, 0xFFFFFF);
		class_332.method_25300(matrixStack, this.font, this.sourceCanvasScale + "x" + this.sourceCanvasScale, this.sourceCanvas.x + 48, this.sourceCanvas.y + 100, 0xFFFFFF);
		class_332.method_25300(matrixStack, this.font, this.name, this.sourceCanvas.x + 48, this.sourceCanvas.y + 110, 0xFFFFFF);

		// A tooltip appears only after the same text has been seen on 40 consecutive renders, and
		// a new text restarts the count. An empty tooltip leaves lastToolTip unchanged, so going
		// back to the last hovered control shows its tip again at once.
		if (!Strings.isNullOrEmpty(tooltip))
		{
			if (!tooltip.equals(this.lastToolTip))
			{
				this.lastToolTip = tooltip;
				this.countToolTip = 0;
			}
			else this.countToolTip++;
			if (this.countToolTip >= 40)
			{
				this.countToolTip = 40; // Prevent an overflow
				List<class_2561> tip = new ArrayList<>();
				StringUtil.multiLineTooltip(tooltip, tip);
				// StringUtil.multiLineTooltip splits the text into lines, which are drawn 10
				// pixels below the bottom edge of the panel.
				this.parent.method_30901(matrixStack, tip, this.guiLeft, this.guiTop + this.ySize + 10);
			}
		}
	}

	private boolean isMouseOverArea(double mouseX, double mouseY, Point point, double size)
	{
		return isMouseOverArea(mouseX, mouseY, point.x, point.y, size, size);
	}

	private boolean isMouseOverArea(double mouseX, double mouseY, double x, double y, double sizeX, double sizeY)
	{
		// The ranges are half-open, so the left and top edges count as inside but the right and
		// bottom edges do not; a 16-pixel button at x 112 covers 112 to 127.
		return mouseX >= x && mouseX < (x + sizeX) && mouseY >= y && mouseY < (y + sizeY);
	}

	/**
	 * Splits the 24x24 crop pad into four arrow zones: 1 top, 2 bottom, 3 right and 4 left. Each
	 * zone is a triangle pointing toward its edge, trimmed to the middle band from 6 to 18 and to
	 * 10 pixels of depth; corners, the centre and points outside the pad return 0.
	 */
	private int getNudge(double mouseX, double mouseY)
	{
		if (isMouseOverArea(mouseX, mouseY, this.crop, 24d))
		{
			double x = mouseX - this.crop.x;
			double y = mouseY - this.crop.y;
			// For example, the Up key's point (12, 6) has y = 6 in 0 to 10 and x = 12 between
			// max(6, 6) = 6 and min(18, 18) = 18, so it returns 1.
			if (x >= Math.max(6d, y) && x < Math.min(24d - y, 24d - 6d) && y >= 0d && y < 10d) return 1;
			else if (x >= Math.max(6d, 24d - y) && x < Math.min(y, 24d - 6d) && y >= 14d && y < 24d) return 2;
			else if (x >= 14d && x < 24d && y >= Math.max(6d, 24d - x) && y < Math.min(x, 24d - 6d)) return 3;
			else if (x >= 0d && x < 10d && y >= Math.max(6d, x) && y < Math.min(24d - x, 24d - 6d)) return 4;
		}
		return 0;
	}

	/**
	 * Each key becomes a left click at a point inside its control, so it passes the same enable
	 * checks as the mouse; 1 to 4 pick 12 to 32, and = or + magnifies. Escape and Enter fall
	 * through to the later checks, and the method returns false for them, while the other mapped
	 * keys return true.
	 */
	boolean keyReleased(int keyCode, int scanCode, int modifiers)
	{
		if (keyCode == GLFW.GLFW_KEY_ESCAPE) this.mouseClicked(this.close.x + 8, this.close.y + 8, 0);
		if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) this.mouseClicked(this.save.x + 8, this.save.y + 8, 0);
		if (keyCode == GLFW.GLFW_KEY_UP) { this.mouseClicked(this.crop.x + 12, this.crop.y + 6, 0); return true; }
		if (keyCode == GLFW.GLFW_KEY_DOWN) { this.mouseClicked(this.crop.x + 12, this.crop.y + 18, 0); return true; }
		if (keyCode == GLFW.GLFW_KEY_LEFT) { this.mouseClicked(this.crop.x + 6, this.crop.y + 12, 0); return true; }
		if (keyCode == GLFW.GLFW_KEY_RIGHT) { this.mouseClicked(this.crop.x + 18, this.crop.y + 12, 0); return true; }
		if (keyCode == GLFW.GLFW_KEY_1 || keyCode == GLFW.GLFW_KEY_KP_1) { this.mouseClicked(this.x12.x + 8, this.x12.y + 8, 0); return true; }
		if (keyCode == GLFW.GLFW_KEY_2 || keyCode == GLFW.GLFW_KEY_KP_2) { this.mouseClicked(this.x16.x + 8, this.x16.y + 8, 0); return true; }
		if (keyCode == GLFW.GLFW_KEY_3 || keyCode == GLFW.GLFW_KEY_KP_3) { this.mouseClicked(this.x24.x + 8, this.x24.y + 8, 0); return true; }
		if (keyCode == GLFW.GLFW_KEY_4 || keyCode == GLFW.GLFW_KEY_KP_4) { this.mouseClicked(this.x32.x + 8, this.x32.y + 8, 0); return true; }
		if (keyCode == GLFW.GLFW_KEY_EQUAL || keyCode == GLFW.GLFW_KEY_KP_ADD) { this.mouseClicked(this.increase.x + 8, this.increase.y + 8, 0); return true; }
		if (keyCode == GLFW.GLFW_KEY_MINUS || keyCode == GLFW.GLFW_KEY_KP_SUBTRACT) { this.mouseClicked(this.decrease.x + 8, this.decrease.y + 8, 0); return true; }
		return false;
	}

	/**
	 * Only button 0 acts. Controls are tested in the order close, save, crop, sizes, increase,
	 * decrease, and the first hit handles the click and returns true.
	 */
	boolean mouseClicked(double mouseX, double mouseY, int button)
	{
		if (button == 0)
		{
			if (isMouseOverArea(mouseX, mouseY, this.close, 16d))
			{
				// Close switches the parent back to SELECT without passing anything to the draw
				// page.
				this.parent.activePage = GuiEmbroidery.ActivePage.SELECT;
				return true;
			}

			if (isMouseOverArea(mouseX, mouseY, this.save, 16d))
			{
				// Save gives the draw page this page's output array and its side, then shows that
				// page.
				this.parent.pageDraw.setImage(this.name, this.outputIndices, this.outputCanvasScale);
				this.parent.activePage = GuiEmbroidery.ActivePage.DRAW;
				return true;
			}

			// A click anywhere on the enabled pad returns true, even when it misses all four
			// arrows.
			if (this.outputCanvasScale < this.scaledCanvasScale && isMouseOverArea(mouseX, mouseY, this.crop, 24d))
			{
				int nudge = getNudge(mouseX, mouseY);
				if (nudge >= 1 && nudge <= 4)
				{
					switch (nudge)
					{
						// Top lowers the row offset and bottom raises it. Left lowers the column
						// offset and right raises it, so the crop moves with the arrow. All are
						// clamped to 0..offset[0].
						case 1:
							this.selectedImageOffset[1] = (byte)Math.max(0, this.selectedImageOffset[1] - 1);
							break;
						case 2:
							this.selectedImageOffset[1] = (byte)Math.min(this.selectedImageOffset[0], this.selectedImageOffset[1] + 1);
							break;
						case 3:
							this.selectedImageOffset[2] = (byte)Math.min(this.selectedImageOffset[0], this.selectedImageOffset[2] + 1);
							break;
						case 4:
							this.selectedImageOffset[2] = (byte)Math.max(0, this.selectedImageOffset[2] - 1);
							break;
					}
					// Only the output is rebuilt, because the scaled buffer does not depend on the
					// offsets.
					this.updateOutput();
				}
				return true;
			}

			if (isMouseOverArea(mouseX, mouseY, this.x12, 16d))
			{
				this.changeCanvasSize(12);
				return true;
			}

			if (isMouseOverArea(mouseX, mouseY, this.x16, 16d))
			{
				this.changeCanvasSize(16);
				return true;
			}

			if (isMouseOverArea(mouseX, mouseY, this.x24, 16d))
			{
				this.changeCanvasSize(24);
				return true;
			}

			if (isMouseOverArea(mouseX, mouseY, this.x32, 16d))
			{
				this.changeCanvasSize(32);
				return true;
			}

			if (this.selectedImageScale < 4 && isMouseOverArea(mouseX, mouseY, this.increase, 16d))
			{
				int value = Math.min(4, this.selectedImageScale + 1);
				if (this.selectedImageScale != value)
				{
					this.selectedImageScale = value;
					// Changing the magnification rebuilds the scaled buffer and, through it, the
					// output, and it recentres the crop.
					this.updateScaledSource();
				}
				return true;
			}

			if (this.selectedImageScale > 1 && isMouseOverArea(mouseX, mouseY, this.decrease, 16d))
			{
				int value = Math.max(1, this.selectedImageScale - 1);
				if (this.selectedImageScale != value)
				{
					this.selectedImageScale = value;
					this.updateScaledSource();
				}
				return true;
			}
		}

		return false;
	}

	/**
	 * Each new canvas size starts again from the unmagnified image with the offsets recentred.
	 */
	private void changeCanvasSize(int canvasSize)
	{
		this.selectedCanvasSize = canvasSize;
		this.selectedImageScale = 1;
		this.updateScaledSource();
	}

	/**
	 * Each source cell becomes a square block of selectedImageScale cells (nearest neighbour),
	 * placed from the top-left. The side is the larger of the target and the magnified size, so a
	 * small image on a large canvas leaves blank cells to the right and below; source 16 at 1x
	 * onto 32 gives a 32 side, with columns and rows 16 to 31 left at 0.
	 */
	private void updateScaledSource()
	{
		this.scaledCanvasScale = Math.max(this.selectedCanvasSize, this.sourceCanvasScale * this.selectedImageScale);
		// This is 0 only when no size is chosen and the source side is 0, in which case it falls
		// back to the source side.
		this.scaledCanvasScale = this.scaledCanvasScale == 0 ? this.sourceCanvasScale : this.scaledCanvasScale;
		this.scaledCanvasArraySize[0] = this.scaledCanvasScale * this.scaledCanvasScale;
		this.scaledCanvasArraySize[1] = this.scaledCanvasArraySize[0] + (this.scaledCanvasArraySize[0] / 8);
		if (this.scaledCanvasScale == this.sourceCanvasScale)
		{
			// With nothing to enlarge, a copy of the source is used, so later writes to the scaled
			// buffer never reach sourceIndices.
			this.scaledIndices = this.sourceIndices.clone();
		}
		else
		{
			// An alpha part is allocated only when the source length equals exactly its colour
			// plus alpha size; otherwise the buffer holds colours only and setAlphaFlag skips
			// every write.
			this.scaledIndices = new byte[this.scaledCanvasArraySize[this.sourceIndices.length == this.sourceCanvasArraySize[1] ? 1 : 0]];
			for (int row = 0; row < this.sourceCanvasScale; row++)
			{
				for (int col = 0; col < this.sourceCanvasScale; col++)
				{
					int sourcePixel = (this.sourceCanvasScale * row) + col;

					// The block offsets run from 0 to scale - 1; at 2x, source cell (3, 5) fills
					// rows 6 and 7 and columns 10 and 11.
					for (int rPointer = 1; rPointer <= this.selectedImageScale; rPointer++)
					{
						for (int cPointer = 1; cPointer <= this.selectedImageScale; cPointer++)
						{
							int oRow = (row * this.selectedImageScale) + (rPointer - 1);
							int oCol = (col * this.selectedImageScale) + (cPointer - 1);
							boolean valid = oRow >= 0 && oCol >= 0 && oRow < this.scaledCanvasScale && oCol < this.scaledCanvasScale;
							int scaledPixel = valid ? (this.scaledCanvasScale * oRow) + oCol : -1;
							// Positions outside the scaled grid are skipped instead of wrapping
							// into the next row.
							if (scaledPixel < 0 || scaledPixel >= this.scaledCanvasArraySize[0]) continue;

							this.scaledIndices[scaledPixel] = this.sourceIndices[sourcePixel];
							// The bit is read from the source's alpha part and written to the
							// scaled one, each based on its own colour-part size, because each
							// buffer's alpha bytes start right after its own colours.
							this.setAlphaFlag(this.scaledCanvasArraySize[0], this.scaledIndices, scaledPixel, this.getAlphaFlag(this.sourceCanvasArraySize[0], this.sourceIndices, sourcePixel));
						}
					}
				}
			}
		}
		// The difference is the room the crop window can move. For source 16 at 2x onto 12, the
		// scaled side is 32, the difference is 20, and both offsets start at 10, centring the
		// 12-cell window.
		int difference = Math.max(this.selectedCanvasSize, this.scaledCanvasScale) - Math.min(this.selectedCanvasSize, this.scaledCanvasScale);
		this.selectedImageOffset[0] = (byte)difference;
		this.selectedImageOffset[1] = this.selectedImageOffset[2] = (byte)(difference/2);
		this.updateOutput();
	}

	/**
	 * Scaled cell (offset[1] + r, offset[2] + c) lands at output cell (r, c), and cells outside
	 * the window are dropped; offsets of 2 from a 16 side to 12 keep scaled rows and columns 2 to
	 * 13.
	 */
	private void updateOutput()
	{
		this.outputCanvasScale = this.selectedCanvasSize;
		this.outputCanvasScale = this.outputCanvasScale == 0 ? this.scaledCanvasScale : this.outputCanvasScale;
		this.outputCanvasPixel = 96d / this.outputCanvasScale;
		this.outputCanvasArraySize[0] = this.outputCanvasScale * this.outputCanvasScale;
		this.outputCanvasArraySize[1] = this.outputCanvasArraySize[0] + (this.outputCanvasArraySize[0] / 8);
		// Equal sides need no crop, so the output is a copy of the scaled buffer and the offsets
		// (0 here) are not used.
		if (this.outputCanvasScale == this.scaledCanvasScale)
		{
			this.outputIndices = this.scaledIndices.clone();
		}
		else
		{
			this.outputIndices = new byte[this.outputCanvasArraySize[this.scaledIndices.length == this.scaledCanvasArraySize[1] ? 1 : 0]];
			// The scaled side is never smaller than a nonzero target, and a zero target copies the
			// scaled side, so this branch only runs with a smaller output and shouldCrop is true
			// here.
			boolean shouldCrop = this.outputCanvasScale < this.scaledCanvasScale;
			for (int row = 0; row < this.scaledCanvasScale; row++)
			{
				for (int col = 0; col < this.scaledCanvasScale; col++)
				{
					int scaledPixel = (this.scaledCanvasScale * row) + col;

					int oRow = row + (shouldCrop ? -this.selectedImageOffset[1] : 0);
					int oCol = col + (shouldCrop ? -this.selectedImageOffset[2] : 0);
					boolean valid = oRow >= 0 && oCol >= 0 && oRow < this.outputCanvasScale && oCol < this.outputCanvasScale;
					int outputPixel = valid ? (this.outputCanvasScale * oRow) + oCol : -1;
					if (outputPixel < 0 || outputPixel >= this.outputCanvasArraySize[0]) continue;

					this.outputIndices[outputPixel] = this.scaledIndices[scaledPixel];
					this.setAlphaFlag(this.outputCanvasArraySize[0], this.outputIndices, outputPixel, this.getAlphaFlag(this.scaledCanvasArraySize[0], this.scaledIndices, scaledPixel));
				}
			}
		}
	}

	/**
	 * Alpha bits follow the colour part, eight cells to a byte, with the first cell in the highest
	 * bit: cell 10 is at byte canvasArraySize + 1, bit 7 - 2 = 5. An array without that byte
	 * reports false.
	 */
	private boolean getAlphaFlag(int canvasArraySize, byte[] array, int pixel)
	{
		int alphaIndex = canvasArraySize + (pixel / 8);
		if (array.length > alphaIndex)
		{
			byte alphaByte = array[alphaIndex];
			int bitShift = 7 - (pixel % 8);
			// Masking with 1 after the shift drops the sign bits that appear when a negative byte
			// widens to int.
			return ((alphaByte >> bitShift) & 1) == 1;
		}
		return false;
	}

	/**
	 * Sets or clears the same bit that getAlphaFlag reads and leaves the other seven cells in that
	 * byte unchanged; it does nothing when the array has no alpha byte for that cell.
	 */
	private void setAlphaFlag(int canvasArraySize, byte[] array, int canvasPixel, boolean enable)
	{
		int alphaIndex = canvasArraySize + (canvasPixel / 8);
		if (array.length > alphaIndex)
		{
			byte alphaByte = array[alphaIndex];
			int bitShift = 7 - (canvasPixel % 8);
			alphaByte = !enable ? (byte)(alphaByte & ~(1 << bitShift)) : (byte)(alphaByte | (1 << bitShift));
			array[alphaIndex] = alphaByte;
		}
	}
}
