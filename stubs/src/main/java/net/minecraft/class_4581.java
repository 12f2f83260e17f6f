// Stand-in for Minecraft 1.16.5 (Matrix3f): only passed along; the stand-in keeps no transforms.
package net.minecraft;

public class class_4581
{
}
