// Replacement of the maker's core library: own code written from the mod's calls. Sends a changed block entity's data to the client.
package dallelin.core.common;

import net.fabricmc.api.EnvType;
import net.minecraft.class_2487;

import dallelin.core.common.tileentity.TileEntityBase;

public class Function
{
	public static void syncTile(TileEntityBase tile)
	{
		tile.method_5431();
		class_2487 data = tile.method_11007(new class_2487());
		// Single process: the client's copy of the block entity is the same object, so the
		// client side of the sync is processNBT reading the data just written.
		DistExecutor.runWhenOn(EnvType.CLIENT, () -> () -> tile.processNBT(data));
	}
}
