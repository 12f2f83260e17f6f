// Replacement of the maker's core library: own code written from the mod's calls. A block entity whose save and load go through buildNBT and processNBT.
package dallelin.core.common.tileentity;

import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

public abstract class TileEntityBase extends class_2586
{
	public TileEntityBase(class_2591<?> type)
	{
		super(type);
	}

	public abstract void buildNBT(class_2487 nbtTag);

	public abstract void processNBT(class_2487 nbtTag);

	@Override
	public class_2487 method_11007(class_2487 nbtTag)
	{
		super.method_11007(nbtTag);
		buildNBT(nbtTag);
		return nbtTag;
	}

	@Override
	public void method_11014(class_2680 state, class_2487 nbtTag)
	{
		super.method_11014(state, nbtTag);
		processNBT(nbtTag);
	}
}
