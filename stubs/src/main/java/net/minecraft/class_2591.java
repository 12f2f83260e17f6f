// Stand-in for Minecraft 1.16.5 (BlockEntityType): makes block entities of one type.
package net.minecraft;

import java.util.function.Supplier;

public class class_2591<T extends class_2586>
{
	public static final class_2591<class_2573> field_11905 = class_2378.method_10230(class_2378.field_11137, new class_2960("banner"), class_2592.method_20528(class_2573::new).method_11034(null));
	private final Supplier<? extends T> field_11892;

	public class_2591(Supplier<? extends T> supplier)
	{
		field_11892 = supplier;
	}

	public T method_11032()
	{
		return field_11892.get();
	}

	// The valid blocks and the datafixer type are not kept in the stand-in.
	public static final class class_2592<T extends class_2586>
	{
		private final Supplier<? extends T> supplier;

		private class_2592(Supplier<? extends T> supplier)
		{
			this.supplier = supplier;
		}

		public static <T extends class_2586> class_2592<T> method_20528(Supplier<? extends T> supplier, class_2248... blocks)
		{
			return new class_2592<>(supplier);
		}

		public class_2591<T> method_11034(Object type)
		{
			return new class_2591<>(supplier);
		}
	}
}
