// Stand-in for Minecraft 1.16.5 (ModelPart): only passed along; nothing is drawn.
package net.minecraft;

public class class_630
{
}
