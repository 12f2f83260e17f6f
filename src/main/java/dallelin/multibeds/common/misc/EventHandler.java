/*
 * Static hooks for block right-clicks, item right-clicks and loot generation; each returns a
 * pass-through result unless its item, block or loot context matches. playerRightClickBlock tries
 * three cases in order. A class_1746 item used while method_5715 holds on a BlockMultiBedBase goes
 * to ItemBedCustomization.putOnBed. An ItemBlanket on a class_2406 block opens the BlanketLoom
 * container, and otherwise an ItemBuilderKit is offered the click. playerRightClickItem only
 * forwards to the builder kit, and modifyLoot copies the "multibeds" compound from a class_2185
 * block's tile data onto the class_1746 drops.
 */
package dallelin.multibeds.common.misc;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1746;
import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_1937;
import net.minecraft.class_2185;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2406;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_47;

import dallelin.core.common.tileentity.IModAddedData;
import dallelin.multibeds.common.block.BlockMultiBedBase;
import dallelin.multibeds.common.inventory.ContainerProviders;
import dallelin.multibeds.common.item.ItemBedCustomization;
import dallelin.multibeds.common.item.ItemBlanket;
import dallelin.multibeds.common.item.ItemBuilderKit;
import dallelin.multibeds.common.item.ItemEmbroideryThread;

public class EventHandler
{
	public static class_1269 playerRightClickBlock(class_1657 player, class_1937 world, class_1268 hand, class_3965 blockHitResult)
	{
		// A null player, or one for which method_7325 holds, gets field_5811, the same result as
		// the unmatched fall-through at the end.
		if (player == null || player.method_7325()) return class_1269.field_5811;

		class_1799 heldItem = player.method_5998(hand);
		if (heldItem.method_7960()) return class_1269.field_5811;

		class_2338 pos = blockHitResult.method_17777();
		class_2680 state = world.method_8320(pos);
		class_2248 block = state.method_26204();

		if (player.method_5715() && heldItem.method_7909() instanceof class_1746 && block instanceof BlockMultiBedBase)
		{
			// Only the side where field_9236 is false changes the bed and the stack; both sides
			// still swing the hand and return field_5812.
			if (!world.field_9236)
			{
				// A copy is passed, so putOnBed cannot shrink the held stack itself; one item is
				// taken here only when it reports success and field_7477 is false.
				if (ItemBedCustomization.putOnBed(heldItem.method_7972(), player, world, pos, blockHitResult.method_17780(), true))
				{
					if (!player.field_7503.field_7477) heldItem.method_7934(1);
				}
			}

			player.method_6104(hand);
			return class_1269.field_5812;
		}
		else if (heldItem.method_7909() instanceof ItemBlanket && block instanceof class_2406)
		{
			player.method_17355(new ContainerProviders.BlanketLoom(world, pos));
			return class_1269.field_5812;
		}
		else if (heldItem.method_7909() instanceof ItemBuilderKit && ((ItemBuilderKit) heldItem.method_7909()).handleRightClick(world, player, hand))
			return class_1269.field_5812;

		return class_1269.field_5811;
	}

	public static class_1271<class_1799> playerRightClickItem(class_1657 player, class_1937 world, class_1268 hand)
	{
		if (player == null) return class_1271.method_22430(class_1799.field_8037);

		class_1799 heldItem = player.method_5998(hand);
		if (player.method_7325() || heldItem.method_7960()) return class_1271.method_22430(heldItem);

		if (heldItem.method_7909() instanceof ItemBuilderKit && ((ItemBuilderKit) heldItem.method_7909()).handleRightClick(world, player, hand))
			return class_1271.method_22427(heldItem);

		return class_1271.method_22430(heldItem);
	}

	public static void modifyLoot(List<class_1799> generatedLoot, class_47 context)
	{
		class_2680 blockState = context.method_296(class_181.field_1224);
		if (blockState == null || !(blockState.method_26204() instanceof class_2185)) return;

		class_2586 tile = context.method_296(class_181.field_1228);
		if (!(tile instanceof IModAddedData)) return;

		class_2487 tileNBT = ((IModAddedData) tile).getModAddedData();
		if (!tileNBT.method_10545("multibeds")) return;

		class_2487 embroidery = tileNBT.method_10562("multibeds");
		// Every non-empty class_1746 stack gets the same compound, so two such drops both carry
		// the embroidery.
		for (class_1799 stack : generatedLoot)
			if (!stack.method_7960() && stack.method_7909() instanceof class_1746)
				ItemEmbroideryThread.writeEmbroideryData(stack, embroidery);
	}
}
