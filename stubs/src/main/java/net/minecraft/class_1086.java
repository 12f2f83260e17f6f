// Stand-in for Minecraft 1.16.5 (ModelRotation): a model's x and y rotation in quarter turns.
package net.minecraft;

public enum class_1086 implements class_3665
{
	X0_Y0, X0_Y90, X0_Y180, X0_Y270, X90_Y0, X90_Y90, X90_Y180, X90_Y270, X180_Y0, X180_Y90, X180_Y180, X180_Y270, X270_Y0, X270_Y90, X270_Y180, X270_Y270;

	public static class_1086 method_4699(int x, int y)
	{
		return values()[Math.floorMod(x, 360) / 90 * 4 + Math.floorMod(y, 360) / 90];
	}
}
