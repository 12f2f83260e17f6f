// Stand-in for Minecraft 1.16.5 (ScreenHandler): the server side of a container screen: slots and button clicks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703
{
	public final List<class_1735> field_7761 = new ArrayList<>();
	public final int field_7763;
	private final class_3917<?> field_17493;

	protected class_1703(class_3917<?> type, int syncId)
	{
		field_17493 = type;
		field_7763 = syncId;
	}

	public class_3917<?> method_17358()
	{
		return field_17493;
	}

	protected class_1735 method_7621(class_1735 slot)
	{
		field_7761.add(slot);
		return slot;
	}

	public abstract boolean method_7597(class_1657 player);

	public boolean method_7604(class_1657 player, int id)
	{
		return false;
	}

	public void method_7595(class_1657 player)
	{
	}
}
