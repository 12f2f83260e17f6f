// Stand-in for Minecraft 1.16.5 (BedPart): the head or foot half of a bed.
package net.minecraft;

public enum class_2742 implements class_3542
{
	field_12560, field_12557;

	public String method_15434()
	{
		return this == field_12560 ? "head" : "foot";
	}

	public String toString()
	{
		return method_15434();
	}
}
