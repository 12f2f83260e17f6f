// Stand-in for Fabric API (CustomDamageHandler): decides how much damage an item stack takes.
package net.fabricmc.fabric.api.item.v1;

import java.util.function.Consumer;

import net.minecraft.class_1309;
import net.minecraft.class_1799;

public interface CustomDamageHandler
{
	int damage(class_1799 stack, int amount, class_1309 entity, Consumer<class_1309> breakCallback);
}
