// Stand-in for Minecraft 1.16.5 (DefaultedList): a list with a default element.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class class_2371<E> extends AbstractList<E>
{
	private final List<E> field_11115;

	protected class_2371(List<E> delegate)
	{
		field_11115 = delegate;
	}

	public static <E> class_2371<E> method_10211()
	{
		return new class_2371<>(new ArrayList<>());
	}

	@SuppressWarnings("unchecked")
	public static <E> class_2371<E> method_10213(int size, E fill)
	{
		Object[] values = new Object[size];
		Arrays.fill(values, fill);
		return new class_2371<>((List<E>) Arrays.asList(values));
	}

	public E get(int index)
	{
		return field_11115.get(index);
	}

	/**
	 * This stub stores a null element, while Minecraft's set and add reject it with
	 * NullPointerException.
	 */
	public E set(int index, E element)
	{
		return field_11115.set(index, element);
	}

	public void add(int index, E element)
	{
		field_11115.add(index, element);
	}

	public E remove(int index)
	{
		return field_11115.remove(index);
	}

	public int size()
	{
		return field_11115.size();
	}
}
