// Stand-in for Minecraft 1.16.5 (Quaternion): only passed along; the stand-in keeps no transforms.
package net.minecraft;

public class class_1158
{
}
