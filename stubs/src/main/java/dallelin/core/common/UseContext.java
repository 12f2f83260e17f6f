// Replacement of the maker's core library: own code written from the mod's calls. The block state an item stack would place.
package dallelin.core.common;

import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2680;

public class UseContext
{
	public static class_2680 getBlockPlacementStateFor(class_1799 stack)
	{
		return stack.method_7909() instanceof class_1747 ? ((class_1747) stack.method_7909()).method_7711().method_9564() : class_2246.field_10124.method_9564();
	}

	// No placement context exists here, so the world doesn't change the answer.
	public static class_2680 getBlockPlacementStateFor(class_1799 stack, class_1937 world)
	{
		return getBlockPlacementStateFor(stack);
	}
}
