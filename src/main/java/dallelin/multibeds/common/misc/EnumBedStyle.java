package dallelin.multibeds.common.misc;

import java.util.Locale;

import net.minecraft.class_2248;

import dallelin.multibeds.common.block.BlockMultiBedBase;

public enum EnumBedStyle
{
	CUSTOM, SLAB, COT, CLASSIC, VINTAGE, MODERN, RUSTIC;

	public static EnumBedStyle byBlock(class_2248 block)
	{
		return block instanceof BlockMultiBedBase ? ((BlockMultiBedBase) block).getBedStyle() : CUSTOM;
	}

	// Slabs and cots are too low to stack.
	public boolean isBunkable()
	{
		return this != SLAB && this != COT;
	}

	// Cots stand alone; every other style joins into rows.
	public boolean isGangable()
	{
		return this != COT;
	}

	// The base model folder part under the mattress; slabs and cots have none.
	public String getBaseType()
	{
		return this == SLAB || this == COT ? "none" : this == VINTAGE || this == RUSTIC ? "legs" : "frame";
	}

	public String asString()
	{
		return this.name().toLowerCase(Locale.ROOT);
	}

	// Lower case, as it names the model folders.
	@Override
	public String toString()
	{
		return this.asString();
	}
}
