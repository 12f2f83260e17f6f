// Stand-in for Minecraft 1.16.5 (Screen): size, client and font on init, input through its children, Esc closes; modifier keys are set by the caller, drawing does nothing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 extends class_362
{
	private static boolean control, shift, alt;
	protected final class_2561 field_22785;
	protected final List<class_364> field_22786 = new ArrayList<>();
	protected class_310 field_22787;
	protected class_327 field_22793;
	public int field_22789;
	public int field_22790;

	protected class_437(class_2561 title)
	{
		field_22785 = title;
	}

	// Stand-in for the keyboard state GLFW would report.
	public static void setModifierKeys(boolean control, boolean shift, boolean alt)
	{
		class_437.control = control;
		class_437.shift = shift;
		class_437.alt = alt;
	}

	public static boolean method_25441()
	{
		return control;
	}

	public static boolean method_25442()
	{
		return shift;
	}

	public static boolean method_25443()
	{
		return alt;
	}

	@Override
	public List<? extends class_364> method_25396()
	{
		return field_22786;
	}

	public void method_25423(class_310 client, int width, int height)
	{
		field_22787 = client;
		field_22793 = client.field_1772;
		field_22789 = width;
		field_22790 = height;
		field_22786.clear();
		method_25395(null);
		method_25426();
	}

	protected void method_25426()
	{
	}

	@Override
	public boolean method_25404(int keyCode, int scanCode, int modifiers)
	{
		// Unlike the game, Tab does not move the focus between children; every other key goes
		// straight to the focused child.
		if (keyCode == 256 && method_25422())
		{
			method_25419();
			return true;
		}
		return super.method_25404(keyCode, scanCode, modifiers);
	}

	public boolean method_25422()
	{
		return true;
	}

	public void method_25419()
	{
		field_22787.method_1507(null);
	}

	public boolean method_25421()
	{
		return true;
	}

	public void method_25393()
	{
	}

	public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta)
	{
	}

	public void method_25420(class_4587 matrices)
	{
	}

	public void method_30901(class_4587 matrices, List<class_2561> lines, int x, int y)
	{
	}
}
