// Stand-in for Minecraft 1.16.5 (ModelBakeSettings): how a model is baked; the stand-in's settings are the ModelRotation values.
package net.minecraft;

public interface class_3665
{
}
