// Stand-in for Minecraft 1.16.5 (ModelPredicateProvider): a number an item model override is chosen by.
package net.minecraft;

public interface class_1800
{
	float call(class_1799 stack, class_638 world, class_1309 entity);
}
