// Stand-in for Minecraft 1.16.5 (RenderLayer): named layers; the block layers are single instances, entity layers are equal by texture.
package net.minecraft;

public class class_1921
{
	private static final class_1921 SOLID = new class_1921("solid");
	private static final class_1921 CUTOUT_MIPPED = new class_1921("cutout_mipped");
	private static final class_1921 CUTOUT = new class_1921("cutout");
	private static final class_1921 TRANSLUCENT = new class_1921("translucent");
	private final String name;

	protected class_1921(String name)
	{
		this.name = name;
	}

	public static class_1921 method_23577()
	{
		return SOLID;
	}

	public static class_1921 method_23579()
	{
		return CUTOUT_MIPPED;
	}

	public static class_1921 method_23581()
	{
		return CUTOUT;
	}

	public static class_1921 method_23583()
	{
		return TRANSLUCENT;
	}

	public static class_1921 method_23580(class_2960 texture)
	{
		return new class_1921("entity_translucent[" + texture + "]");
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof class_1921 && name.equals(((class_1921) other).name);
	}

	@Override
	public int hashCode()
	{
		return name.hashCode();
	}

	@Override
	public String toString()
	{
		return name;
	}
}
