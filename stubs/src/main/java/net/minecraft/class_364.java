// Stand-in for Minecraft 1.16.5 (Element): a GUI part's input; by default nothing is handled.
package net.minecraft;

/**
 * Unlike the game's Element, this has no mouse-moved, mouse-released or focus-change methods.
 */
public interface class_364
{
	default boolean method_25402(double mouseX, double mouseY, int button)
	{
		return false;
	}

	default boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY)
	{
		return false;
	}

	default boolean method_25401(double mouseX, double mouseY, double amount)
	{
		return false;
	}

	default boolean method_25404(int keyCode, int scanCode, int modifiers)
	{
		return false;
	}

	default boolean method_16803(int keyCode, int scanCode, int modifiers)
	{
		return false;
	}

	default boolean method_25400(char chr, int modifiers)
	{
		return false;
	}

	default boolean method_25405(double mouseX, double mouseY)
	{
		return false;
	}
}
