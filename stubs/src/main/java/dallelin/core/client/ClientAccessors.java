// Replacement of the maker's core library: own code written from the mod's calls. Reaches client parts the game keeps to itself.
package dallelin.core.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_325;

@Environment(EnvType.CLIENT)
public class ClientAccessors
{
	public static class_325 getItemColors()
	{
		return class_310.method_1551().field_1760;
	}
}
