// Replacement of the maker's core library: own code written from the mod's calls. Splits text into tooltip lines.
package dallelin.core.common;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_2585;

public class StringUtil
{
	public static void multiLineTooltip(String text, List<class_2561> lines)
	{
		for (String line : text.split("\n"))
			lines.add(new class_2585(line));
	}
}
