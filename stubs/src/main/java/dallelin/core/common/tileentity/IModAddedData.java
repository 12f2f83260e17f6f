// Replacement of the maker's core library: own code written from the mod's calls. Extra data that mods keep on a vanilla block entity (the banner's).
package dallelin.core.common.tileentity;

import net.minecraft.class_2487;

public interface IModAddedData
{
	class_2487 getModAddedData();
}
