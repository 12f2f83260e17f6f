// Stand-in for Minecraft 1.16.5 (BannerItem): a banner's item (no wall variant in the stand-in).
package net.minecraft;

public class class_1746 extends class_1747
{
	public class_1746(class_2248 block, class_1792.class_1793 settings)
	{
		super(block, settings);
	}

	public class_1767 method_7706()
	{
		return ((class_2185) method_7711()).method_9303();
	}
}
