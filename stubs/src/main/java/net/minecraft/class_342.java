// Stand-in for Minecraft 1.16.5 (TextFieldWidget): text with a max length, focus by clicking inside, typing at the end and backspace; drawing does nothing.
package net.minecraft;

/**
 * Unlike the game, no cursor or selection is kept, so typing always appends at the end, and there
 * is no text predicate or editable flag.
 */
public class class_342 extends class_332 implements class_364
{
	private final int x;
	private final int y;
	private final int width;
	private final int height;
	private String field_2092 = "";
	private int field_2108 = 32;
	private boolean focused;
	private boolean visible = true;

	public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void method_1880(int maxLength)
	{
		field_2108 = maxLength;
		method_1852(field_2092);
	}

	public void method_1862(boolean visible)
	{
		this.visible = visible;
	}

	public void method_1868(int color)
	{
	}

	public void method_1865()
	{
	}

	public void method_1852(String text)
	{
		field_2092 = text.length() > field_2108 ? text.substring(0, field_2108) : text;
	}

	public String method_1882()
	{
		return field_2092;
	}

	public boolean method_25370()
	{
		return focused;
	}

	public void method_1876(boolean focused)
	{
		this.focused = focused;
	}

	@Override
	public boolean method_25405(double mouseX, double mouseY)
	{
		return visible && mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
	}

	@Override
	public boolean method_25402(double mouseX, double mouseY, int button)
	{
		if (!visible)
			return false;
		focused = method_25405(mouseX, mouseY);
		return focused && button == 0;
	}

	// Typing needs the focus; section sign and control characters are not text, as in the game.
	@Override
	public boolean method_25400(char chr, int modifiers)
	{
		if (!visible || !focused || chr < ' ' || chr == 127 || chr == 167)
			return false;
		method_1852(field_2092 + chr);
		return true;
	}

	@Override
	public boolean method_25404(int keyCode, int scanCode, int modifiers)
	{
		// Only backspace is handled here, with no Ctrl word deletion; the game also handles
		// Delete, the arrow keys, Home, End and Ctrl shortcuts.
		if (!visible || !focused || keyCode != 259)
			return false;
		if (!field_2092.isEmpty())
			field_2092 = field_2092.substring(0, field_2092.length() - 1);
		return true;
	}

	public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta)
	{
	}
}
