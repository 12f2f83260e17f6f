// Stand-in for Minecraft 1.16.5 (ResourceType): client resources or server data.
package net.minecraft;

public enum class_3264
{
	field_14188, field_14190
}
