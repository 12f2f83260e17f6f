// Stand-in for Minecraft 1.16.5 (ScreenHandlerFactory): makes a screen handler for a player.
package net.minecraft;

public interface class_1270
{
	class_1703 createMenu(int syncId, class_1661 inventory, class_1657 player);
}
