/*
 * Implementers supply a stack's tag and the key names. addInformation reads the sheet, pillow and
 * blanket entries in that order. For each entry holding a non-empty item it adds a translated " +
 * name: item" line, with the blanket's embroidery after it.
 */
package dallelin.multibeds.common.item;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_2588;

/**
 * The keys under which a bed's block entity data keeps what the bed carries, and the tooltip
 * listing it.
 */
public interface TagData
{
	class_2487 getTag(class_1799 stack);

	String getMirrorKey();

	String getBlanketKey();

	String getPillowKey();

	String getSheetKey();

	default void addInformation(class_1799 stack, List<class_2561> tooltip)
	{
		class_2487 tag = this.getTag(stack);
		String[] keys = { this.getSheetKey(), this.getPillowKey(), this.getBlanketKey() };
		String[] names = { "info.multibeds.sheet", "info.multibeds.pillowcase", "info.multibeds.blanket" };

		for (int i = 0; i < keys.length; i++)
		{
			// A missing key or an empty stored item adds no line, so a bare bed adds nothing.
			if (!tag.method_10545(keys[i])) continue;

			class_1799 item = class_1799.method_7915(tag.method_10562(keys[i]));
			if (item.method_7960()) continue;

			tooltip.add(new class_2585(" + ").method_10852(new class_2588(names[i])).method_10852(new class_2585(": ")).method_10852(new class_2588(item.method_7922())));
			// Only the blanket carries embroidery.
			if (i == 2) ItemEmbroideryThread.addArtToTooltip(tooltip, ItemEmbroideryThread.getStorageTag(item));
		}
	}
}
