// Replacement of the maker's core library: own code written from the mod's calls. An item that tints its model layers.
package dallelin.core.common;

import net.minecraft.class_1799;

public interface IColored
{
	int getColorFor(Data data, int renderIndex);

	class Data
	{
		public final class_1799 stack;

		public Data(class_1799 stack)
		{
			this.stack = stack;
		}
	}
}
