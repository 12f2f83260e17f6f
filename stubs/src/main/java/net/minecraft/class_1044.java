// Stand-in for Minecraft 1.16.5 (AbstractTexture): a texture the texture manager holds.
package net.minecraft;

public abstract class class_1044 implements AutoCloseable
{
	@Override
	public void close()
	{
	}
}
