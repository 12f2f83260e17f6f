// Stand-in for Minecraft 1.16.5 (BannerPattern): a banner pattern; none are listed, as the stand-in doesn't decode banner patterns.
package net.minecraft;

public enum class_2582
{
}
