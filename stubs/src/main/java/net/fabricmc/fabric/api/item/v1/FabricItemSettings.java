// Stand-in for Fabric API (FabricItemSettings): item settings with a custom damage handler.
package net.fabricmc.fabric.api.item.v1;

import net.minecraft.class_1761;
import net.minecraft.class_1792;

public class FabricItemSettings extends class_1792.class_1793
{
	private CustomDamageHandler customDamage;

	public FabricItemSettings customDamage(CustomDamageHandler handler)
	{
		customDamage = handler;
		return this;
	}

	// Stand-in getter: the item reads its handler here.
	public CustomDamageHandler getCustomDamage()
	{
		return customDamage;
	}

	public FabricItemSettings maxDamage(int maxDamage)
	{
		method_7895(maxDamage);
		return this;
	}

	public FabricItemSettings maxCount(int maxCount)
	{
		method_7889(maxCount);
		return this;
	}

	public FabricItemSettings group(class_1761 group)
	{
		method_7892(group);
		return this;
	}
}
