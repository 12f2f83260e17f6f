// Stand-in for Minecraft 1.16.5 (EntryListWidget): rows of entries hit-tested by position and row height, with selection and scrolling; keys go to the focused entry; drawing only calls each visible entry.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the game, the list has no header, scrollbar or scrollbar dragging, and the up and down
 * arrow keys do not move the selection.
 */
public abstract class class_350<E extends class_350.class_351<E>> extends class_362
{
	protected final class_310 field_22740;
	protected final int field_22741;
	protected int field_22742;
	protected int field_22743;
	protected int field_19085;
	protected int field_19086;
	protected int field_19087;
	protected int field_19088;
	private final List<E> field_22739 = new ArrayList<>();
	private double field_22749;
	private E field_22751;

	public class_350(class_310 client, int width, int height, int top, int bottom, int itemHeight)
	{
		field_22740 = client;
		field_22742 = width;
		field_22743 = height;
		field_19085 = top;
		field_19086 = bottom;
		field_22741 = itemHeight;
		field_19087 = width;
	}

	public void method_25333(int left)
	{
		field_19088 = left;
		field_19087 = left + field_22742;
	}

	@Override
	public List<E> method_25396()
	{
		return field_22739;
	}

	protected int method_25321(E entry)
	{
		field_22739.add(entry);
		entry.field_22752 = this;
		return field_22739.size() - 1;
	}

	public void method_25313(E entry)
	{
		field_22751 = entry;
	}

	public E method_25334()
	{
		return field_22751;
	}

	protected int method_25317()
	{
		return field_22739.size() * field_22741;
	}

	public int method_25331()
	{
		return Math.max(0, method_25317() - (field_19086 - field_19085 - 4));
	}

	public double method_25341()
	{
		return field_22749;
	}

	public void method_25307(double amount)
	{
		field_22749 = Math.max(0, Math.min(method_25331(), amount));
	}

	// Stand-in: rows span the list's whole width.
	public int method_25322()
	{
		return field_22742;
	}

	/**
	 * The game centres its rows in the list and starts them 2 pixels in; here the row left is just
	 * the list's left edge.
	 */
	public int method_25342()
	{
		return field_19088;
	}

	/**
	 * Unlike the game, neither the row top nor the hit test at the next method adds the 4-pixel
	 * top padding or a header height.
	 */
	protected int method_25337(int index)
	{
		return field_19085 - (int) field_22749 + index * field_22741;
	}

	protected final E method_25308(double x, double y)
	{
		int offset = (int) Math.floor(y - field_19085 + field_22749);
		int row = offset / field_22741;
		return x >= field_19088 && x < field_19087 && offset >= 0 && row < field_22739.size() ? field_22739.get(row) : null;
	}

	@Override
	public boolean method_25405(double mouseX, double mouseY)
	{
		return mouseX >= field_19088 && mouseX < field_19087 && mouseY >= field_19085 && mouseY < field_19086;
	}

	@Override
	public boolean method_25402(double mouseX, double mouseY, int button)
	{
		E entry = method_25405(mouseX, mouseY) ? method_25308(mouseX, mouseY) : null;
		if (entry != null && entry.method_25402(mouseX, mouseY, button))
		{
			method_25395(entry);
			return true;
		}
		return false;
	}

	@Override
	public boolean method_25401(double mouseX, double mouseY, double amount)
	{
		method_25307(field_22749 - amount * field_22741 / 2.0);
		return true;
	}

	public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta)
	{
		method_25311(matrices, method_25342(), field_19085, mouseX, mouseY, delta);
	}

	protected void method_25311(class_4587 matrices, int x, int y, int mouseX, int mouseY, float delta)
	{
		E hovered = method_25405(mouseX, mouseY) ? method_25308(mouseX, mouseY) : null;
		for (int i = 0; i < field_22739.size(); i++)
		{
			int top = method_25337(i);
			if (top + field_22741 >= field_19085 && top <= field_19086)
			{
				E entry = field_22739.get(i);
				entry.method_25343(matrices, i, top, x, method_25322(), field_22741 - 4, mouseX, mouseY, entry == hovered, delta);
			}
		}
	}

	public abstract static class class_351<E extends class_351<E>> implements class_364
	{
		class_350<E> field_22752;

		public abstract void method_25343(class_4587 matrices, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float tickDelta);

		@Override
		public boolean method_25405(double mouseX, double mouseY)
		{
			return field_22752.method_25308(mouseX, mouseY) == this;
		}
	}
}
