// Stand-in for Minecraft 1.16.5 (BlockHitResult): the block and side a player aims at (no hit vector in the stand-in).
package net.minecraft;

public class class_3965
{
	private final class_2350 field_17588;
	private final class_2338 field_17589;

	public class_3965(class_2350 side, class_2338 blockPos)
	{
		field_17588 = side;
		field_17589 = blockPos;
	}

	public class_2338 method_17777()
	{
		return field_17589;
	}

	public class_2350 method_17780()
	{
		return field_17588;
	}
}
