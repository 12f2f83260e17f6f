// Stand-in for Minecraft 1.16.5 (AbstractBannerBlock): a banner; drops its item with the patterns as its loot table does.
package net.minecraft;

import java.util.List;

public abstract class class_2185 extends class_2248 implements class_2343
{
	private final class_1767 field_9855;

	protected class_2185(class_1767 color, class_4970.class_2251 settings)
	{
		super(settings);
		field_9855 = color;
	}

	public class_1767 method_9303()
	{
		return field_9855;
	}

	public class_2586 method_10123(class_1922 world)
	{
		return new class_2573(field_9855);
	}

	public List<class_1799> method_9560(class_2680 state, class_47.class_48 builder)
	{
		List<class_1799> drops = super.method_9560(state, builder);
		class_2586 blockEntity = builder.method_305(class_181.field_1228);
		class_2487 patterns = blockEntity instanceof class_2573 ? ((class_2573) blockEntity).method_11007(new class_2487()) : new class_2487();
		// Only the patterns are copied; the banner loot table also copies a custom name onto the
		// item.
		if (patterns.method_10545("Patterns")) drops.get(0).method_7911("BlockEntityTag").method_10566("Patterns", patterns.method_10580("Patterns"));
		return drops;
	}
}
