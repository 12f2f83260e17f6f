/*
 * Drives a client screen for choosing, previewing, applying and managing embroidery art on a bed
 * spread. Five scrolling lists (built-in art, saved custom art, favorites, session pastes and web
 * items) share one rectangle, and only the list in selectedWidgetList is drawn and given input.
 * Every input and render call is routed by activePage: the select page is handled here, while the
 * draw and scale pages are handed to pageDraw and pageScale. Entries load their data through
 * EmbroideryHelper and ItemEmbroideryThread. Apply and remove send a PacketEmbroidery for the
 * clicked bed, and share sends a PacketShareTag or copies an id:tag string to the clipboard.
 */
package dallelin.multibeds.client.gui;

import com.google.common.base.Strings;
import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Point;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1074;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_350;
import net.minecraft.class_437;
import net.minecraft.class_4587;

import dallelin.core.client.gui.AbstractWidgetList;
import dallelin.core.client.gui.GuiFunctions;
import dallelin.core.common.StringUtil;
import dallelin.multibeds.MultiBeds;
import dallelin.multibeds.client.misc.EmbroideryHelper;
import dallelin.multibeds.common.item.ItemEmbroideryThread;
import dallelin.multibeds.common.misc.EnumSpreadArt;
import dallelin.multibeds.common.network.NetworkHandler;
import dallelin.multibeds.common.network.PacketEmbroidery;
import dallelin.multibeds.common.network.PacketShareTag;
import dallelin.multibeds.common.tileentity.TileEntityMultiBed;

/**
 * Screen state is fixed at construction from the clicked bed, while layout and list contents are
 * rebuilt each time method_25426 runs.
 */
@Environment(EnvType.CLIENT)
public class GuiEmbroidery extends class_437
{
	/**
	 * Texts are looked up once per screen instance from their keys and reused by every render and
	 * tooltip.
	 */
	private final String TEXT_CREATE = class_1074.method_4662("gui.multibeds.embroidery.create");
	private final String TEXT_CREATE_INFO = class_1074.method_4662("gui.multibeds.embroidery.create.info");
	private final String TEXT_PASTE_TAG = class_1074.method_4662("gui.multibeds.embroidery.paste_tag");
	private final String TEXT_APPLY = class_1074.method_4662("gui.multibeds.embroidery.button.apply");
	private final String TEXT_APPLY_INFO = class_1074.method_4662("gui.multibeds.embroidery.apply.info");
	private final String TEXT_REMOVE = class_1074.method_4662("gui.multibeds.embroidery.button.remove");
	private final String TEXT_REMOVE_INFO = class_1074.method_4662("gui.multibeds.embroidery.remove.info");
	private final String TEXT_ERROR_NO_SELECTION = class_1074.method_4662("gui.multibeds.embroidery.error.no_selection");
	private final String TEXT_ERROR_NO_THREAD = class_1074.method_4662("gui.multibeds.embroidery.error.no_thread");
	private final String TEXT_ERROR_NO_ART = class_1074.method_4662("gui.multibeds.embroidery.error.no_art");
	private final String TEXT_ERROR_NO_BED = class_1074.method_4662("gui.multibeds.embroidery.error.no_bed");
	private final String TEXT_COPY = class_1074.method_4662("gui.multibeds.embroidery.copy");
	private final String TEXT_DELETE = class_1074.method_4662("gui.multibeds.embroidery.delete");
	private final String TEXT_FAVORITE = class_1074.method_4662("gui.multibeds.embroidery.favorite");
	private final String TEXT_UNFAVORITE = class_1074.method_4662("gui.multibeds.embroidery.unfavorite");
	private final String TEXT_SHARE = class_1074.method_4662("gui.multibeds.embroidery.share");

	/**
	 * Decides which page receives ticks, rendering, keys and mouse events; only SELECT shows the
	 * lists and buttons of this class.
	 */
	enum ActivePage
	{
		SELECT, DRAW, SCALE;
	}

	final EmbroideryPage_Draw pageDraw = new EmbroideryPage_Draw(this);
	private final EmbroideryPage_Scale pageScale = new EmbroideryPage_Scale(this);
	private final WidgetEntry buttonCreateNew = new WidgetEntryNew();
	private final WidgetEntry buttonPasteShare = new WidgetEntryPasteShareTag();
	private final class_2338 pos;
	/**
	 * False when the screen was opened without bed tiles; the tooltips then report the no-bed
	 * error instead of the missing thread or art.
	 */
	private final boolean bedClicked;
	private final boolean canApply;
	private final boolean canRemove;
	/**
	 * NONE when no tile of the bed has art; otherwise the art of the first tile that has one.
	 */
	private final EnumSpreadArt currentArt;
	private final int xSize = 230;
	private final int ySize = 160;
	private int guiLeft;
	private int guiTop;

	/**
	 * Together with countToolTip, holds back a tooltip until the same text has been requested for
	 * 40 rendered frames in a row.
	 */
	private String lastToolTip;
	private int countToolTip;

	ActivePage activePage = ActivePage.SELECT;
	/**
	 * All five lists are built with the same bounds, so switching tabs only swaps which one is
	 * rendered and receives input.
	 */
	private WidgetList listBuiltIn, listCustom, listFavorite, listSession, listWebpage;
	private WidgetList selectedWidgetList;
	private WidgetEntry selectedWidget, hoveredWidget;
	/**
	 * Set by method_25426 from guiLeft and guiTop, so they are null until it has run.
	 */
	private Point tabBuiltin, tabCustom, tabFavorite, tabSession, tabWebpage;
	private Point btnApply, btnRemove;
	/**
	 * These points are moved by updateSelectedWidgetList for each list; a point left at (0, 0)
	 * marks the button as hidden for isActive.
	 */
	private final Point btnCopy = new Point();
	private final Point btnDelete = new Point();
	private final Point btnFavorite = new Point();
	private final Point btnShare = new Point();

	/**
	 * tiles must be null or hold at least two entries, because both tiles[0] and tiles[1] are read
	 * once a bed was clicked.
	 */
	public GuiEmbroidery(class_2338 pos, boolean hasThread, TileEntityMultiBed[] tiles)
	{
		super(class_2585.field_24366);
		this.pos = pos;
		this.bedClicked = tiles != null;
		this.canApply = hasThread && bedClicked;
		// The && short-circuits, so the tiles array is only indexed when it is not null.
		this.canRemove = bedClicked && (tiles[0].hasArt() || tiles[1].hasArt());
		this.currentArt = canRemove ? (tiles[0].hasArt() ? tiles[0].getArtType() : tiles[1].getArtType()) : EnumSpreadArt.NONE;

		// Custom art has no built-in list entry, so the current artwork is preselected as a
		// separate "current" entry built from the blanket item's indices.
		if (currentArt == EnumSpreadArt.CUSTOM)
		{
			byte[] data = tiles[0].hasArt() ? ItemEmbroideryThread.getArtworkIndices(tiles[0].getBlanketItem()) : ItemEmbroideryThread.getArtworkIndices(tiles[1].getBlanketItem());

			// An empty index array leaves selectedWidget null, and nothing is preselected.
			if (data.length > 0)
				selectedWidget = new WidgetEntryBytes(data);
		}
	}

	/**
	 * Adds no behaviour and only delegates to the superclass.
	 */
	@Override
	public void method_25423(class_310 client, int width, int height)
	{
		super.method_25423(client, width, height);
	}

	@Override
	protected void method_25426()
	{
		super.method_25426();
		// Centres the 230x160 panel; for example, a width of 480 gives guiLeft = (480 - 230) / 2 =
		// 125.
		guiLeft = (this.field_22789 - xSize) / 2;
		guiTop = (this.field_22790 - ySize) / 2;


		// Each list is 112x128 pixels, placed at (96, 16) inside the panel.
		listBuiltIn = new WidgetList(field_22787, guiLeft + 96, guiTop + 16, 112, 128);
		listCustom = new WidgetList(field_22787, guiLeft + 96, guiTop + 16, 112, 128);
		listFavorite = new WidgetList(field_22787, guiLeft + 96, guiTop + 16, 112, 128);
		listSession = new WidgetList(field_22787, guiLeft + 96, guiTop + 16, 112, 128);
		listWebpage = new WidgetList(field_22787, guiLeft + 96, guiTop + 16, 112, 128);

		tabBuiltin = new Point(215 + guiLeft, 32 + guiTop);
		tabCustom = new Point(215 + guiLeft, 48 + guiTop);
		tabFavorite = new Point(215 + guiLeft, 64 + guiTop);
		tabSession = new Point(215 + guiLeft, 80 + guiTop);
		tabWebpage = new Point(215 + guiLeft, 96 + guiTop);

		btnApply = new Point(16 + guiLeft, 112 + guiTop);
		btnRemove = new Point(16 + guiLeft, 128 + guiTop);

		// NONE and CUSTOM have no texture of their own and are left out; the entry that matches
		// the bed's current art is added, selected in the list and made the screen's selection.
		for (EnumSpreadArt art : EnumSpreadArt.values())
		{
			if (art != EnumSpreadArt.NONE && art != EnumSpreadArt.CUSTOM)
			{
				if (art == currentArt)
				{
					WidgetEntryArt widgetEntryArt = new WidgetEntryArt(art);
					listBuiltIn.method_25321(widgetEntryArt);
					selectedWidget = widgetEntryArt;
					listBuiltIn.method_25313(widgetEntryArt);
				}
				else
					listBuiltIn.method_25321(new WidgetEntryArt(art));
			}
		}

		buildListCustom();
		buildListFavorite();
		buildListSession();
		buildListWebpage();

		// When there are favorites the screen starts on that tab, otherwise on built-in art;
		// passing false keeps the selection made above or in the constructor. This runs before the
		// pages' init, so the buttons are positioned first.
		updateSelectedWidgetList(listFavorite.method_25396().isEmpty() ? listBuiltIn : listFavorite, false);

		pageDraw.init();
		pageScale.init();
	}

	/**
	 * The create button is added before sorting, and compareTo ranks function buttons as an empty
	 * name, so it stays first.
	 */
	void buildListCustom()
	{
		listCustom.method_25396().clear();
		listCustom.method_25321(buttonCreateNew);

		for (String name : EmbroideryHelper.getNames())
			listCustom.method_25321(new WidgetEntryBytes(name, EmbroideryHelper.get(name)));

		Collections.sort(listCustom.method_25396());
	}

	private void buildListFavorite()
	{
		listFavorite.method_25396().clear();

		// Each favorite key must split into exactly two parts, a prefix and a name: "inc" names a
		// built-in art, "per" names stored bytes, and any other shape is skipped.
		for (String item : EmbroideryHelper.getFavorites())
		{
			String[] entry = item.split(":");

			if (entry.length == 2)
			{
				if (entry[0].equalsIgnoreCase("inc"))
				{
					EnumSpreadArt art = EnumSpreadArt.byName(entry[1]);

					if (art != EnumSpreadArt.NONE && art != EnumSpreadArt.CUSTOM)
						listFavorite.method_25321(new WidgetEntryArt(art));
				}
				else if (entry[0].equalsIgnoreCase("per"))
				{
					// The whole key, prefix included, is passed on, and an empty result means the
					// entry is dropped.
					byte[] data = EmbroideryHelper.getFavorite(item);
					if (data.length > 0) listFavorite.method_25321(new WidgetEntryBytes(entry[1], data));
				}
			}
		}
	}

	/**
	 * The paste button comes first and the session items keep the order EmbroideryHelper gives
	 * them, with no sorting.
	 */
	private void buildListSession()
	{
		listSession.method_25396().clear();
		listSession.method_25321(buttonPasteShare);

		for (String name : EmbroideryHelper.getSessionItems())
			listSession.method_25321(new WidgetEntryBytes(name, EmbroideryHelper.getSessionItem(name)));
	}

	/**
	 * Holds no function button, so this tab lists only the web items.
	 */
	private void buildListWebpage()
	{
		listWebpage.method_25396().clear();

		for (String name : EmbroideryHelper.getWebItems())
			listWebpage.method_25321(new WidgetEntryBytes(name, EmbroideryHelper.getWebItem(name)));
	}

	/**
	 * Returns false and changes nothing when the list is already active, so clicking the active
	 * tab does not consume the click. With setSelected, the selection becomes whatever the new
	 * list has selected, which may be null.
	 */
	private boolean updateSelectedWidgetList(WidgetList widgetList, boolean setSelected)
	{
		if (selectedWidgetList != widgetList)
		{
			this.selectedWidgetList = widgetList;

			if (setSelected)
				selectedWidget = selectedWidgetList.method_25334();

			// Example for the custom list: delete sits at x, copy at x + 16, share at x + 32 and
			// favorite at x + 48, all on row y = guiTop + 88.
			int x = 16 + guiLeft;
			int y = 88 + guiTop;

			if (selectedWidgetList == listBuiltIn)
			{
				btnCopy.setLocation(x + 16, y);
				btnShare.setLocation(0, 0);
				btnFavorite.setLocation(x + 32, y);
				btnDelete.setLocation(0, 0);
			}
			else if (selectedWidgetList == listCustom)
			{
				btnCopy.setLocation(x + 16, y);
				btnShare.setLocation(x + 32, y);
				btnFavorite.setLocation(x + 48, y);
				btnDelete.setLocation(x, y);
			}
			else if (selectedWidgetList == listFavorite)
			{
				btnCopy.setLocation(x + 24, y);
				btnShare.setLocation(x + 40, y);
				btnFavorite.setLocation(x + 8, y);
				btnDelete.setLocation(0, 0);
			}
			else if (selectedWidgetList == listSession)
			{
				btnCopy.setLocation(x + 16, y);
				btnShare.setLocation(x + 32, y);
				btnFavorite.setLocation(0, 0);
				btnDelete.setLocation(0, 0);
			}
			else if (selectedWidgetList == listWebpage)
			{
				btnCopy.setLocation(x + 24, y);
				btnShare.setLocation(0, 0);
				btnFavorite.setLocation(0, 0);
				btnDelete.setLocation(0, 0);
			}

			return true;
		}

		return false;
	}

	/**
	 * Binds the texture through the global client instance; later blit calls draw from the texture
	 * bound last.
	 */
	public void bindTexture(class_2960 id)
	{
		class_310.method_1551().method_1531().method_22813(id);
	}

	public class_327 getTextRenderer()
	{
		return field_22793;
	}

	/**
	 * Only the draw page is ticked; the select and scale pages need no per-tick update.
	 */
	public void method_25393()
	{
		super.method_25393();

		if (activePage == ActivePage.DRAW)
			pageDraw.tick();
	}

	public void method_25394(class_4587 matrixStack, int mouseX, int mouseY, float partialTicks)
	{
		method_25420(matrixStack);
		GuiFunctions.enterDrawTextureStateWithBlend();
		bindTexture(Textures.EMBROIDERY.get());
		// The panel background is drawn for every page before the page content.
		method_25302(matrixStack, guiLeft, guiTop, 0, 0, 239, 158);
		GuiFunctions.exitDrawTextureStateWithBlend();

		if (activePage == ActivePage.DRAW)
			pageDraw.render(matrixStack, mouseX, mouseY, partialTicks);

		if (activePage == ActivePage.SCALE)
			pageScale.render(matrixStack, mouseX, mouseY, partialTicks);

		if (activePage == ActivePage.SELECT)
		{
			String tooltip = null;
			// The list is drawn before anything else on the select page, so the strips and buttons
			// below are painted over it.
			selectedWidgetList.method_25394(matrixStack, mouseX, mouseY, partialTicks);

			RenderSystem.color4f(1.0f, 1.0f, 1.0f, 1.0f);
			bindTexture(Textures.EMBROIDERY.get());
			// Repaints the panel's own strips above and below the list area, since the texture
			// coordinates match the screen offsets, so list content at those edges is covered.
			method_25302(matrixStack, guiLeft + 95, guiTop + 4, 96, 4, 118, 12);
			method_25302(matrixStack, guiLeft + 95, guiTop + 144, 96, 144, 118, 12);
			GuiFunctions.enterDrawTextureStateWithBlend();

			// Hover takes priority over selection for the 64x64 preview. hoveredWidget is set only
			// inside entry rendering during the list draw above, and is cleared right after, so it
			// lasts one frame.
			WidgetEntry draw = hoveredWidget != null ? hoveredWidget : selectedWidget;

			if (draw != null)
				draw.renderPreview(matrixStack, guiLeft + 16, guiTop + 16);

			hoveredWidget = null;
			boolean isActive = selectedWidgetList == listBuiltIn;
			// The active tab uses the texture row at v = 240 and an icon shifted one pixel further
			// right; inactive tabs use v = 224.
			method_25302(matrixStack, tabBuiltin.x, tabBuiltin.y, 208, isActive ? 240 : 224, 16, 16);
			GuiFunctions.drawTextureScaled(matrixStack, tabBuiltin.x + (isActive ? 2 : 1), tabBuiltin.y + 2, 0, 208, 16, 16, 0.7d, 1.0f);

			isActive = selectedWidgetList == listCustom;
			method_25302(matrixStack, tabCustom.x, tabCustom.y, 208, isActive ? 240 : 224, 16, 16);
			GuiFunctions.drawTextureScaled(matrixStack, tabCustom.x + (isActive ? 2 : 1), tabCustom.y + 2, 16, 208, 16, 16, 0.7d, 1.0f);

			isActive = selectedWidgetList == listFavorite;
			method_25302(matrixStack, tabFavorite.x, tabFavorite.y, 208, isActive ? 240 : 224, 16, 16);
			GuiFunctions.drawTextureScaled(matrixStack, tabFavorite.x + (isActive ? 2 : 1), tabFavorite.y + 2, 48, 208, 16, 16, 0.7d, 1.0f);

			isActive = selectedWidgetList == listSession;
			method_25302(matrixStack, tabSession.x, tabSession.y, 208, isActive ? 240 : 224, 16, 16);
			GuiFunctions.drawTextureScaled(matrixStack, tabSession.x + (isActive ? 2 : 1), tabSession.y + 2, 32, 208, 16, 16, 0.7d, 1.0f);

			isActive = selectedWidgetList == listWebpage;
			method_25302(matrixStack, tabWebpage.x, tabWebpage.y, 208, isActive ? 240 : 224, 16, 16);
			GuiFunctions.drawTextureScaled(matrixStack, tabWebpage.x + (isActive ? 2 : 1), tabWebpage.y + 2, 64, 208, 16, 16, 0.7d, 1.0f);

			boolean hasSelection = selectedWidget != null;

			// The texture row is 224 when hovered and usable, 240 when usable, and 208 when
			// disabled. The tooltip gives the first failing condition: bed, then thread, then
			// selection.
			if (isMouseOverArea(mouseX, mouseY, btnApply, 64, 16))
			{
				tooltip = canApply ? (!hasSelection ? TEXT_ERROR_NO_SELECTION : TEXT_APPLY_INFO) : (bedClicked ? TEXT_ERROR_NO_THREAD : TEXT_ERROR_NO_BED);
				method_25302(matrixStack, btnApply.x, btnApply.y, 80, hasSelection && canApply ? 224 : 208, 64, 16);
			}
			else
				method_25302(matrixStack, btnApply.x, btnApply.y, 80, hasSelection && canApply ? 240 : 208, 64, 16);

			if (isMouseOverArea(mouseX, mouseY, btnRemove, 64, 16))
			{
				tooltip = canRemove ? TEXT_REMOVE_INFO : (bedClicked ? TEXT_ERROR_NO_ART : TEXT_ERROR_NO_BED);
				method_25302(matrixStack, btnRemove.x, btnRemove.y, 144, canRemove ? 224 : 208, 64, 16);
			}
			else
				method_25302(matrixStack, btnRemove.x, btnRemove.y, 144, canRemove ? 240 : 208, 64, 16);

			// Copy, delete, favorite and share are drawn only when something is selected, and only
			// those the active list places away from (0, 0).
			if (hasSelection)
			{
				if (isActive(btnCopy))
				{
					if (isMouseOverArea(mouseX, mouseY, btnCopy, 16))
					{
						tooltip = TEXT_COPY;
						method_25302(matrixStack, btnCopy.x, btnCopy.y, 16, 224, 16, 16);
					}
					else
						method_25302(matrixStack, btnCopy.x, btnCopy.y, 16, 240, 16, 16);
				}

				if (isActive(btnDelete))
				{
					if (isMouseOverArea(mouseX, mouseY, btnDelete, 16))
					{
						tooltip = TEXT_DELETE;
						method_25302(matrixStack, btnDelete.x, btnDelete.y, 0, 224, 16, 16);
					}
					else
						method_25302(matrixStack, btnDelete.x, btnDelete.y, 0, 240, 16, 16);
				}

				if (isActive(btnFavorite))
				{
					boolean mouseOverArea = isMouseOverArea(mouseX, mouseY, btnFavorite, 16);
					// Hovering flips the star, so it previews the result of a click: inside the
					// favorites list hovering shows the unfavorite icon and text, and outside it
					// shows the favorite one.
					boolean showFavorite = (selectedWidgetList == listFavorite) != mouseOverArea;

					if (mouseOverArea)
						tooltip = showFavorite ? TEXT_FAVORITE : TEXT_UNFAVORITE;

					method_25302(matrixStack, btnFavorite.x, btnFavorite.y, 48, showFavorite ? 224 : 240, 16, 16);
				}

				if (isActive(btnShare))
				{
					if (isMouseOverArea(mouseX, mouseY, btnShare, 16))
					{
						tooltip = TEXT_SHARE;
						method_25302(matrixStack, btnShare.x, btnShare.y, 32, 224, 16, 16);
					}
					else
						method_25302(matrixStack, btnShare.x, btnShare.y, 32, 240, 16, 16);
				}
			}

			GuiFunctions.exitDrawTextureStateWithBlend();
			// Button labels are centred 32 pixels into the 64-wide buttons and drawn grey when the
			// action is not available.
			method_25300(matrixStack, field_22793, TEXT_APPLY, btnApply.x + 32, btnApply.y + 4, hasSelection && canApply ? 0xFFFFFF : 0xFFA0A0A0);
			method_25300(matrixStack, field_22793, TEXT_REMOVE, btnRemove.x + 32, btnRemove.y + 5, canRemove ? 0xFFFFFF : 0xFFA0A0A0);

			// Checked last, so hovering the create entry overrides any tooltip set above.
			if (selectedWidgetList == listCustom && buttonCreateNew.method_25405(mouseX, mouseY))
				tooltip = TEXT_CREATE_INFO;

			if (!Strings.isNullOrEmpty(tooltip))
			{
				// The counter resets only when a different text appears; frames with no tooltip
				// leave it at 40, so coming back to the same text shows it at once.
				if (!tooltip.equals(lastToolTip))
				{
					lastToolTip = tooltip;
					countToolTip = 0;
				}
				else
					countToolTip++;
				if (countToolTip >= 40)
				{
					// Clamping at 40 keeps the counter from growing without bound while the
					// tooltip stays visible.
					countToolTip = 40;
					List<class_2561> lines = new ArrayList<>();
					StringUtil.multiLineTooltip(tooltip, lines);
					// The tooltip is placed 10 pixels below the panel at its left edge, not at the
					// mouse.
					method_30901(matrixStack, lines, guiLeft, guiTop + ySize + 10);
				}
			}
		}
	}

	/**
	 * A hidden button is one whose point was set to (0, 0) by updateSelectedWidgetList.
	 */
	private boolean isActive(Point button)
	{
		return button.x != 0 && button.y != 0;
	}

	@Override
	public boolean method_25404(int keyCode, int scanCode, int modifiers)
	{
		// The scale page gets no key-press handling of its own, so its presses go straight to the
		// superclass.
		switch (activePage)
		{
			case DRAW:
				if (pageDraw.keyPressed(keyCode, scanCode, modifiers))
					return true;
				break;
			case SELECT:
				if (selectedWidgetList.method_25404(keyCode, scanCode, modifiers))
					return true;
			default:
				break;
		}

		return super.method_25404(keyCode, scanCode, modifiers);
	}

	@Override
	public boolean method_25422()
	{
		// True only while the select page is shown.
		return activePage == ActivePage.SELECT;
	}

	@Override
	public void method_25419()
	{
		// Helper data is saved before the superclass handling runs.
		EmbroideryHelper.INSTANCE.saveData();
		super.method_25419();
	}

	@Override
	public boolean method_16803(int keyCode, int scanCode, int modifiers)
	{
		switch (activePage)
		{
			case DRAW:
				if (pageDraw.keyReleased(keyCode, scanCode, modifiers))
					return true;
				break;
			case SELECT:
				if (selectedWidgetList.method_16803(keyCode, scanCode, modifiers))
					return true;
				break;
			case SCALE:
				if (pageScale.keyReleased(keyCode, scanCode, modifiers))
					return true;
			default:
				break;
		}

		return super.method_16803(keyCode, scanCode, modifiers);
	}

	@Override
	public boolean method_25400(char character, int value)
	{
		switch (activePage)
		{
			case DRAW:
				// The draw page's result is returned as is, with no fallback to the superclass.
				return pageDraw.charTyped(character, value);
			case SELECT:
				if (selectedWidgetList.method_25400(character, value))
					return true;
			default:
				break;
		}

		return super.method_25400(character, value);
	}

	@Override
	public boolean method_25402(double mouseX, double mouseY, int button)
	{
		switch (activePage)
		{
			case DRAW:
				return pageDraw.mouseClicked(mouseX, mouseY, button);
			case SELECT:
				// The active list gets the click first, and the tabs and buttons are tested only
				// with the left button (0) and only when the list did not take the click.
				if (selectedWidgetList.method_25402(mouseX, mouseY, button))
					return true;
				else if (button == 0)
				{
					if (isMouseOverArea(mouseX, mouseY, tabBuiltin, 16))
						return updateSelectedWidgetList(listBuiltIn, true);
					else if (isMouseOverArea(mouseX, mouseY, tabCustom, 16))
						return updateSelectedWidgetList(listCustom, true);
					else if (isMouseOverArea(mouseX, mouseY, tabFavorite, 16))
						return updateSelectedWidgetList(listFavorite, true);
					else if (isMouseOverArea(mouseX, mouseY, tabSession, 16))
						return updateSelectedWidgetList(listSession, true);
					else if (isMouseOverArea(mouseX, mouseY, tabWebpage, 16))
						return updateSelectedWidgetList(listWebpage, true);
					else if (isMouseOverArea(mouseX, mouseY, btnApply, 64, 16))
					{
						if (canApply && selectedWidget != null)
						{
							// Built-in entries send an empty data array from the default getData,
							// so only their art type identifies them.
							NetworkHandler.sendToServer(new PacketEmbroidery(pos, selectedWidget.getArt(), selectedWidget.getData()));
							field_22787.field_1724.method_3137();
							return true;
						}
						else
							return false;
					}
					else if (isMouseOverArea(mouseX, mouseY, btnRemove, 64, 16))
					{
						if (canRemove)
						{
							// The click is consumed even when there is no art to remove.
							NetworkHandler.sendToServer(new PacketEmbroidery(pos, EnumSpreadArt.NONE));
							field_22787.field_1724.method_3137();
						}

						return true;
					}
					else if (isActive(btnCopy) && isMouseOverArea(mouseX, mouseY, btnCopy, 16))
					{
						if (selectedWidget != null)
						{
							byte[] indices;

							// Built-in art has no byte data, so its indices are rebuilt from its
							// Base64 share tag. Byte entries already hold uncompressed indices and
							// pass a clone so the entry's own array is not handed on.
							if (selectedWidget instanceof WidgetEntryArt)
								indices = ItemEmbroideryThread.decompressArtwork(Base64.getDecoder().decode(selectedWidget.getShareTag()));
							else
								indices = selectedWidget.getData().clone();

							// Invalid indices make the copy click fall through to return false
							// without changing page.
							if (EmbroideryHelper.getBaseCanvasArraySize(indices) > -1)
							{
								// With class_437.method_25441() true the copy opens on the scale
								// page; otherwise it opens on the draw page, both at the scale
								// read from the indices.
								if (class_437.method_25441())
								{
									pageScale.setImage(selectedWidget.id, indices, EmbroideryHelper.getCanvasScale(indices));
									activePage = ActivePage.SCALE;
								}
								else
								{
									pageDraw.setImage(selectedWidget.id, indices, EmbroideryHelper.getCanvasScale(indices));
									activePage = ActivePage.DRAW;
								}

								return true;
							}
						}

						return false;
					}
					else if (isActive(btnDelete) && isMouseOverArea(mouseX, mouseY, btnDelete, 16))
					{
						// Deleting also requires method_25443() to be true; only the custom list
						// deletes the stored entry as well, and the delete button is placed only
						// for that list.
						if (selectedWidget != null && method_25443())
						{
							selectedWidgetList.method_25396().remove(selectedWidget);
							selectedWidgetList.method_25313(null);

							if (selectedWidgetList == listCustom)
								EmbroideryHelper.delete(selectedWidget.id);

							return true;
						}
						else
							return false;
					}
					else if (isActive(btnFavorite) && isMouseOverArea(mouseX, mouseY, btnFavorite, 16))
					{
						if (selectedWidget != null)
						{
							if (selectedWidgetList == listFavorite)
							{
								selectedWidgetList.method_25396().remove(selectedWidget);
								selectedWidgetList.method_25313(null);
								// Keys use the same "inc:" or "per:" plus id form that
								// buildListFavorite parses back.
								EmbroideryHelper.unfavorite((selectedWidget instanceof WidgetEntryArt ? "inc:" : "per:") + selectedWidget.id);
							}
							else
							{
								String name = (selectedWidget instanceof WidgetEntryArt ? "inc:" : "per:") + selectedWidget.id;
								EmbroideryHelper.favorite(name, selectedWidget.getData());
								// The same entry object goes into the favorites list, and
								// WidgetList ignores an object it already holds.
								listFavorite.method_25321(selectedWidget);
							}

							return true;
						}
						else
							return false;
					}
					else if (isActive(btnShare) && isMouseOverArea(mouseX, mouseY, btnShare, 16))
					{
						if (selectedWidget != null)
						{
							// The two modifier combinations send the tag to the server with the
							// flag false or true. Without method_25443() the "id:tag" text goes to
							// the clipboard instead, in the form the paste button reads back.
							if (method_25443() && !method_25442())
								NetworkHandler.sendToServer(new PacketShareTag(selectedWidget.id, selectedWidget.getData(), false));
							else if (method_25443() && method_25442())
								NetworkHandler.sendToServer(new PacketShareTag(selectedWidget.id, selectedWidget.getData(), true));
							else
							{
								String tagOutput = selectedWidget.id + ":" + selectedWidget.getShareTag();
								class_310.method_1551().field_1774.method_1455(tagOutput);
								MultiBeds.LOGGER.info("Copied ShareTag: " + tagOutput);
							}

							return true;
						}
						else
							return false;
					}
				}
				break;
			case SCALE:
				return pageScale.mouseClicked(mouseX, mouseY, button);
			default:
				break;
		}

		return super.method_25402(mouseX, mouseY, button);
	}

	@Override
	public boolean method_25403(double mouseX, double mouseY, int button, double accelX, double accelY)
	{
		switch (activePage)
		{
			case DRAW:
				// As with clicks on the draw page, its drag result is returned without falling
				// back to the superclass.
				return pageDraw.mouseDragged(mouseX, mouseY, button);
			case SELECT:
				if (selectedWidgetList.method_25403(mouseX, mouseY, button, accelX, accelY))
					return true;
			default:
				break;
		}

		return super.method_25403(mouseX, mouseY, button, accelX, accelY);
	}

	@Override
	public boolean method_25401(double mouseX, double mouseY, double scroll)
	{
		// Scrolling is passed only to the list on the select page; the other pages leave it to the
		// superclass.
		if (activePage == ActivePage.SELECT)
			if (selectedWidgetList.method_25401(mouseX, mouseY, scroll))
				return true;

		return super.method_25401(mouseX, mouseY, scroll);
	}

	private boolean isMouseOverArea(double mouseX, double mouseY, Point point, int size)
	{
		return isMouseOverArea(mouseX, mouseY, point.x, point.y, size, size);
	}

	private boolean isMouseOverArea(double mouseX, double mouseY, Point point, int sizeX, int sizeY)
	{
		return isMouseOverArea(mouseX, mouseY, point.x, point.y, sizeX, sizeY);
	}

	/**
	 * Ranges are half-open: a 16-pixel button at x = 100 covers 100 up to but not including 116.
	 */
	private boolean isMouseOverArea(double mouseX, double mouseY, int x, int y, int sizeX, int sizeY)
	{
		return mouseX >= x && mouseX < x + sizeX && mouseY >= y && mouseY < y + sizeY;
	}

	public boolean method_25421()
	{
		// Always false for this screen.
		return false;
	}

	/**
	 * Rows are 12 pixels high, and the fade colours are fully transparent so no gradient is drawn
	 * at the list edges.
	 */
	private class WidgetList extends AbstractWidgetList<WidgetEntry>
	{
		WidgetList(class_310 client, int x, int y, int width, int height)
		{
			super(client, x, y, width, height, 12);
			setFadeColors(0, 0);
			setScrollBarColors(0x80000000, 0x80ffffff, 0xc0000000);
			setSelectionBoxColors(0x80000000, 0, 0);
		}

		@Override
		protected int method_25321(WidgetEntry entry)
		{
			// Returns -1 and leaves the list unchanged when the same entry object is already in
			// it; WidgetEntry does not override equals, so the check is by identity.
			return method_25396().contains(entry) ? -1 : super.method_25321(entry);
		}

		/**
		 * Left empty so the panel texture drawn earlier shows behind the rows.
		 */
		protected void renderBackground(class_4587 matrixStack, class_289 tessellator, class_287 bufferbuilder)
		{
		}

		protected void renderHoleBackground(class_4587 matrixStack, class_289 tessellator, class_287 bufferbuilder, int y0, int y1)
		{
		}
	}

	/**
	 * Entries compare by lowercase id, and ids double as favorite and share names.
	 */
	private abstract class WidgetEntry extends class_350.class_351<WidgetEntry> implements Comparable<WidgetEntry>
	{
		private final String id;
		private final String displayName;

		WidgetEntry(String id)
		{
			this(id, id);
		}

		WidgetEntry(String id, String displayName)
		{
			// The id is lowercased with Locale.ROOT so it does not depend on the user's locale;
			// the display name keeps its case.
			this.id = id.toLowerCase(Locale.ROOT);
			this.displayName = displayName;
		}

		protected String getDisplayName()
		{
			return this.displayName;
		}

		/**
		 * Apart from drawing, this records the hovered entry for the preview. The highlight is two
		 * gradients, going from half alpha at the row's top edge to opaque at its middle and back,
		 * ending 3 pixels short of the right edge.
		 */
		public void method_25343(class_4587 matrixStack, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean hovered, float partialTicks)
		{
			if (hovered)
			{
				hoveredWidget = this;
				GuiFunctions.drawGradientRect(matrixStack, left, top, left + width - 3, top + height / 2f, 0f, 0x80FFFF00, 0x80FFFF00, 0xFFFFFF00, 0xFFFFFF00);
				GuiFunctions.drawGradientRect(matrixStack, left, top + height / 2f, left + width - 3, top + height, 0f, 0xFFFFFF00, 0xFFFFFF00, 0x80FFFF00, 0x80FFFF00);
				RenderSystem.enableBlend();
			}

			class_332.method_25300(matrixStack, field_22793, getDisplayName(), left + width / 2, top, 0xFFFFFF);
		}

		abstract void renderPreview(class_4587 matrixStack, int posX, int posY);

		/**
		 * Only the left button selects, updating both the list's selection and the screen's
		 * selectedWidget.
		 */
		public boolean method_25402(double mouseX, double mouseY, int button)
		{
			if (button == 0)
			{
				selectedWidgetList.method_25313(this);
				selectedWidget = this;
				return true;
			}

			return false;
		}

		EnumSpreadArt getArt()
		{
			return EnumSpreadArt.CUSTOM;
		}

		/**
		 * The defaults stand for an entry without stored art: custom type, no bytes and an empty
		 * share tag.
		 */
		byte[] getData()
		{
			return new byte[0];
		}

		String getShareTag()
		{
			return "";
		}

		/**
		 * Function buttons count as an empty name, so they sort before any entry whose id is not
		 * empty.
		 */
		@Override
		public int compareTo(WidgetEntry other)
		{
			String otherName = other instanceof WidgetFunctionButton ? "" : other.id;
			return this instanceof WidgetFunctionButton ? "".compareTo(otherName) : id.compareTo(otherName);
		}
	}

	private abstract class WidgetFunctionButton extends WidgetEntry
	{
		/**
		 * The translation key serves as the id, and its translation as the shown label.
		 */
		WidgetFunctionButton(String name)
		{
			super(name, class_1074.method_4662(name));
		}

		public void method_25343(class_4587 matrixStack, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean hovered, float partialTicks)
		{
			super.method_25343(matrixStack, index, top, left, width, height, mouseX, mouseY, hovered, partialTicks);
			bindTexture(Textures.EMBROIDERY.get());
			RenderSystem.enableBlend();
			// Draws the button icon at half scale, 4 pixels into the row.
			GuiFunctions.drawTextureScaled(matrixStack, left + 4, top, 64, 224, 16, 16, 0.5d, 1.0f);
		}

		/**
		 * Draws nothing, so hovering a function button blanks the preview box.
		 */
		void renderPreview(class_4587 matrixStack, int posX, int posY)
		{}
	}

	private class WidgetEntryNew extends WidgetFunctionButton
	{
		WidgetEntryNew()
		{
			super("gui.multibeds.embroidery.create");
		}

		private int getSize()
		{
			// Modifier precedence: method_25443() gives 24, otherwise method_25442() gives 32,
			// otherwise method_25441() gives 12, and 16 with none of them.
			return class_437.method_25443() ? 24 : class_437.method_25442() ? 32 : class_437.method_25441() ? 12 : 16;
		}

		/**
		 * Any mouse button starts an empty canvas named "unnamed" on the draw page at the current
		 * size.
		 */
		public boolean method_25402(double mouseX, double mouseY, int button)
		{
			pageDraw.setImage("unnamed", null, getSize());
			activePage = ActivePage.DRAW;
			return true;
		}

		protected String getDisplayName()
		{
			// The label is computed on every render, so it follows the modifiers live, for example
			// "(16x)" with none held.
			return super.getDisplayName() + " (" + getSize() + "x)";
		}
	}

	private class WidgetEntryArt extends WidgetEntry
	{
		private final EnumSpreadArt art;
		private final class_2960 location;

		WidgetEntryArt(EnumSpreadArt art)
		{
			// The art's name is both the id and the last part of the translation key and the
			// texture path.
			super(art.method_15434(), class_1074.method_4662("misc.multibeds.art." + art.method_15434()));
			this.art = art;
			location = new class_2960("multibeds", "textures/block/art/" + art.method_15434() + ".png");
		}

		void renderPreview(class_4587 matrixStack, int posX, int posY)
		{
			bindTexture(location);
			// A 16x16 texture at scale 4.0 fills the same 64-pixel box as the byte previews.
			GuiFunctions.drawTextureScaled(matrixStack, posX, posY, 0, 0, 16, 16, 4.0d, 1.0f, 16);
			// The panel texture is bound again because the tab and button sprites drawn after the
			// preview come from it.
			bindTexture(Textures.EMBROIDERY.get());
		}

		@Override
		String getShareTag()
		{
			return art.getShareTag();
		}

		@Override
		EnumSpreadArt getArt()
		{
			return art;
		}
	}

	/**
	 * Holds uncompressed palette indices for drawing and editing, with a Base64 share tag of the
	 * compressed form.
	 */
	private class WidgetEntryBytes extends WidgetEntry
	{
		private final byte[] indices;
		private final int canvasScale;
		private final String shareTag;

		/**
		 * Takes already uncompressed indices under the fixed id "current"; an array that is not
		 * valid is copied to 256 bytes, and a valid one is kept without copying.
		 */
		WidgetEntryBytes(byte[] uncompressed)
		{
			super("Current");

			if (EmbroideryHelper.getBaseCanvasArraySize(uncompressed) == -1)
				indices = Arrays.copyOf(uncompressed, 256);
			else
				indices = uncompressed;

			canvasScale = EmbroideryHelper.getCanvasScale(indices);
			// The share tag is built by compressing the indices, since this constructor gets no
			// compressed bytes.
			shareTag = Base64.getEncoder().encodeToString(ItemEmbroideryThread.compressArtWork(indices).getValue());
		}

		/**
		 * Takes compressed data, so the share tag is encoded from it directly and only the indices
		 * are decompressed.
		 */
		WidgetEntryBytes(String name, byte[] data)
		{
			super(name);
			shareTag = Base64.getEncoder().encodeToString(data);
			byte[] uncompressed = ItemEmbroideryThread.decompressArtwork(data);

			if (EmbroideryHelper.getBaseCanvasArraySize(uncompressed) == -1)
				indices = Arrays.copyOf(uncompressed, 256);
			else
				indices = uncompressed;

			canvasScale = EmbroideryHelper.getCanvasScale(indices);
		}

		@Override
		void renderPreview(class_4587 matrixStack, int posX, int posY)
		{
			// Each cell is 64 / scale pixels: 4.0 at scale 16, and about 2.67 at scale 24.
			double pixelSize = 64 / (double) canvasScale;

			for (int row = 0; row < canvasScale; row++)
				for (int col = 0; col < canvasScale; col++)
				{
					double x = posX + col * pixelSize;
					double y = posY + row * pixelSize;
					// Indices are row-major; at scale 16, row 2 and column 3 read index 16 * 2 + 3
					// = 35.
					GuiFunctions.drawRect(matrixStack, x, y, x + pixelSize, y + pixelSize, 0.0f, EmbroideryHelper.getColorAt(indices, canvasScale * row + col));
				}

			// The colour is reset to opaque white so later textured draws are not tinted.
			RenderSystem.color4f(1.0f, 1.0f, 1.0f, 1.0f);
		}

		@Override
		public String getShareTag()
		{
			return this.shareTag;
		}

		@Override
		byte[] getData()
		{
			return this.indices;
		}
	}

	private class WidgetEntryPasteShareTag extends WidgetFunctionButton
	{
		/**
		 * The timestamp names pastes that come without a name of their own.
		 */
		private final DateFormat timestamp = new SimpleDateFormat("HH:mm:ss");

		WidgetEntryPasteShareTag()
		{
			super("gui.multibeds.embroidery.paste_tag");
		}

		public boolean method_25402(double mouseX, double mouseY, int button)
		{
			// The click is consumed whether or not the clipboard held a usable tag.
			String clipboard = class_310.method_1551().field_1774.method_1460();

			if (!Strings.isNullOrEmpty(clipboard))
			{
				// Quotes are removed anywhere in the text, so a tag copied with surrounding quotes
				// still parses.
				clipboard = clipboard.replaceAll("\"", "").trim();

				String name = "pst:" + timestamp.format(Calendar.getInstance().getTime());
				String shareTag = clipboard;

				// The name comes from before the first colon and the tag from after the last, with
				// spaces removed; "rose:abc" gives the name "rose" and the tag "abc".
				if (clipboard.contains(":"))
				{
					String[] split = clipboard.split(":");
					name = split[0].trim();
					shareTag = split[split.length - 1].replaceAll(" ", "");
				}

				byte[] data = new byte[0];

				try
				{
					// Text that is not valid Base64 throws, which leaves the empty array, and that
					// array is then checked like any other data.
					data = Base64.getDecoder().decode(shareTag);
				}
				catch (Exception e)
				{}

				// The entry takes the tag's bytes as they are and decompresses them itself.
				if (EmbroideryHelper.getBaseCanvasArraySize(ItemEmbroideryThread.decompressArtwork(data)) > -1)
					listSession.method_25321(new WidgetEntryBytes(name, data));
			}

			return true;
		}
	}
}
