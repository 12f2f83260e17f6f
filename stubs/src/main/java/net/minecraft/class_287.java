// Stand-in for Minecraft 1.16.5 (BufferBuilder): a vertex consumer that draws nothing.
package net.minecraft;

public class class_287 extends class_4588
{
}
