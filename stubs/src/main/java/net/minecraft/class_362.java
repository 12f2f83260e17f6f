// Stand-in for Minecraft 1.16.5 (AbstractParentElement): passes input to its children; the clicked one gets the focus and the keys.
package net.minecraft;

import java.util.List;

/**
 * Unlike the game, no dragging flag is kept: a button-0 drag reaches the focused child even if no
 * press began it, and releases are not handled.
 */
public abstract class class_362 extends class_332 implements class_364
{
	private class_364 field_22780;

	public abstract List<? extends class_364> method_25396();

	public void method_25395(class_364 focused)
	{
		field_22780 = focused;
	}

	@Override
	public boolean method_25402(double mouseX, double mouseY, int button)
	{
		for (class_364 child : method_25396())
			if (child.method_25402(mouseX, mouseY, button))
			{
				method_25395(child);
				return true;
			}
		return false;
	}

	@Override
	public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY)
	{
		return field_22780 != null && button == 0 && field_22780.method_25403(mouseX, mouseY, button, deltaX, deltaY);
	}

	@Override
	public boolean method_25401(double mouseX, double mouseY, double amount)
	{
		for (class_364 child : method_25396())
			if (child.method_25405(mouseX, mouseY))
				return child.method_25401(mouseX, mouseY, amount);
		return false;
	}

	@Override
	public boolean method_25404(int keyCode, int scanCode, int modifiers)
	{
		return field_22780 != null && field_22780.method_25404(keyCode, scanCode, modifiers);
	}

	@Override
	public boolean method_16803(int keyCode, int scanCode, int modifiers)
	{
		return field_22780 != null && field_22780.method_16803(keyCode, scanCode, modifiers);
	}

	@Override
	public boolean method_25400(char chr, int modifiers)
	{
		return field_22780 != null && field_22780.method_25400(chr, modifiers);
	}
}
