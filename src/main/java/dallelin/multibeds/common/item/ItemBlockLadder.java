package dallelin.multibeds.common.item;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2371;

import dallelin.core.client.ClientAccessors;
import dallelin.core.common.DistExecutor;
import dallelin.core.common.IColored;
import dallelin.multibeds.client.MultiBedsClient;

/**
 * The ladder's item; its texture is kept under BlockEntityTag as the bed's is, so the block item
 * copies it into the placed ladder.
 */
public class ItemBlockLadder extends class_1747 implements IColored
{
	public ItemBlockLadder(class_2248 block, class_1792.class_1793 settings)
	{
		super(block, settings);
		DistExecutor.runWhenOn(EnvType.CLIENT, () -> () -> MultiBedsClient.colorize(this));
	}

	@Override
	public void method_7850(class_1761 group, class_2371<class_1799> items)
	{
		if (this.method_7877(group)) items.add(ItemBlockMultiBed.createStack(this.method_7711(), new class_1799(class_2246.field_10161)));
	}

	public static class_1799 getTextureStack(class_1799 stack)
	{
		return ItemBlockMultiBed.getTextureStack(stack);
	}

	@Override
	@Environment(EnvType.CLIENT)
	public int getColorFor(Data data, int renderIndex) //client
	{
		// Tinted like the block it is made of, as the bed item is.
		return ClientAccessors.getItemColors().method_1704(ItemBlockLadder.getTextureStack(data.stack), 0);
	}
}
