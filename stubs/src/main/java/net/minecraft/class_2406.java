// Stand-in for Minecraft 1.16.5 (LoomBlock): the loom (its own screen is not in the stand-in).
package net.minecraft;

public class class_2406 extends class_2383
{
	public class_2406(class_4970.class_2251 settings)
	{
		super(settings);
	}
}
