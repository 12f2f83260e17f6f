// Stand-in for Minecraft 1.16.5 (ScreenHandlerType): a kind of screen handler (no client factory).
package net.minecraft;

public class class_3917<T extends class_1703>
{
}
