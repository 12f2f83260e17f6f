// Stand-in for Minecraft 1.16.5 (BannerBlock): a standing banner (no rotation in the stand-in).
package net.minecraft;

public class class_2215 extends class_2185
{
	public class_2215(class_1767 color, class_4970.class_2251 settings)
	{
		super(color, settings);
	}
}
