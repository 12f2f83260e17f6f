package dallelin.multibeds;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

import dallelin.multibeds.common.block.BlockMultiBedBase;
import dallelin.multibeds.common.misc.EnumBedStyle;

// Job 1: the entrypoints register the blocks, items and block entity types.
class StartTest
{
	@Test
	void entrypointsRegisterEveryBedStyleAndTheLadder() throws Exception
	{
		Main.start();
		for (EnumBedStyle style : EnumBedStyle.values())
			assertEquals(style, ((BlockMultiBedBase) class_2378.field_11146.method_10223(new class_2960("multibeds", style.toString()))).getBedStyle());
		assertFalse(new class_1799(class_2378.field_11142.method_10223(new class_2960("multibeds:ladder"))).method_7960());
		assertNotNull(Values.TILE_BED);
		assertNotNull(Values.TILE_LADDER);
	}
}
