// Stand-in for Minecraft 1.16.5 (TooltipContext): whether tooltips are advanced.
package net.minecraft;

public interface class_1836
{
	boolean method_8035();
}
