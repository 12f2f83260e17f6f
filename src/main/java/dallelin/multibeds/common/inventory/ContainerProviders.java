/*
 * Registers the blanket loom handler type and, only on the client, its screen; register must run
 * first, since every handler passes BLANKET_LOOM to its parent. BlanketLoom builds the handler
 * bound to the loom's world and position, and moves one blanket from the stack method_7391 returns
 * into the handler's single slot. The screen lists one row per weavable kind and sends a clicked
 * row's index as the button id. The handler's method_7604 turns that id into a blanket of that
 * kind, keeping its count and tag.
 */
package dallelin.multibeds.common.inventory;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.screenhandler.v1.ScreenRegistry;
import net.fabricmc.fabric.api.screenhandler.v1.ScreenHandlerRegistry;
import net.minecraft.class_1074;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_3908;
import net.minecraft.class_3917;
import net.minecraft.class_465;
import net.minecraft.class_4587;

import dallelin.core.common.DistExecutor;
import dallelin.multibeds.MultiBeds;
import dallelin.multibeds.common.item.ItemBlanket;
import dallelin.multibeds.common.misc.EnumBlanket;

public class ContainerProviders
{
	/**
	 * Null until register runs; a handler built before then would pass a null type to its parent.
	 */
	public static class_3917<BlanketLoomHandler> BLANKET_LOOM;

	public static void register()
	{
		BLANKET_LOOM = ScreenHandlerRegistry.registerSimple(new class_2960("multibeds", "blanket_loom"), BlanketLoomHandler::new);
		// Only on the client, where the client-only BlanketLoomScreen exists.
		DistExecutor.runWhenOn(EnvType.CLIENT, () -> () -> ScreenRegistry.register(BLANKET_LOOM, BlanketLoomScreen::new));
	}

	/**
	 * Opened when a blanket is used on a loom.
	 */
	public static class BlanketLoom implements class_3908
	{
		private final class_1937 world;
		private final class_2338 pos;

		public BlanketLoom(class_1937 world, class_2338 pos)
		{
			this.world = world;
			this.pos = pos;
		}

		@Override
		public class_2561 method_5476()
		{
			return new class_2588("container.multibeds.blanket_loom");
		}

		@Override
		public class_1703 createMenu(int syncId, class_1661 inventory, class_1657 player)
		{
			BlanketLoomHandler handler = new BlanketLoomHandler(syncId, inventory, this.world, this.pos);
			// The blanket used on the loom goes straight onto it.
			class_1799 held = inventory.method_7391();
			// Takes one blanket off the held stack, so the rest stays in hand; any other held item
			// leaves the slot empty.
			if (held.method_7909() instanceof ItemBlanket) handler.blanket.method_5447(0, held.method_7971(1));
			return handler;
		}
	}

	/**
	 * One blanket slot and the player's inventory; button id n weaves the blanket into the kind
	 * of ordinal n, to be taken out of the same slot. The blanket goes back to the player when
	 * the loom closes.
	 */
	public static class BlanketLoomHandler extends class_1703
	{
		/**
		 * Belongs to this handler rather than to the loom block, which is why its content is
		 * handed back when the loom closes.
		 */
		private final class_1277 blanket = new class_1277(1);
		private final class_1937 world;
		private final class_2338 pos;

		// The client's side, which has no loom to check.
		public BlanketLoomHandler(int syncId, class_1661 inventory)
		{
			// With a null pos, method_7597 always answers true, so this handler never closes on
			// its own check.
			this(syncId, inventory, null, null);
		}

		BlanketLoomHandler(int syncId, class_1661 inventory, class_1937 world, class_2338 pos)
		{
			super(BLANKET_LOOM, syncId);
			this.world = world;
			this.pos = pos;

			// Slot 0 of the handler, drawn at 13,26; it accepts only ItemBlanket stacks.
			this.method_7621(new class_1735(this.blanket, 0, 13, 26)
			{
				@Override
				public boolean method_7680(class_1799 stack)
				{
					return stack.method_7909() instanceof ItemBlanket;
				}
			});

			// Main inventory then hotbar, where the vanilla loom has them.
			for (int i = 0; i < 36; i++)
				this.method_7621(new class_1735(inventory, i < 27 ? i + 9 : i - 27, 8 + (i % 9) * 18, i < 27 ? 84 + (i / 9) * 18 : 142));
		}

		@Override
		public boolean method_7597(class_1657 player)
		{
			// Server handlers stay open while the loom block is still at pos and the player's
			// squared distance to its centre is at most 64, which is 8 blocks.
			return this.pos == null || (this.world.method_8320(this.pos).method_26204() == class_2246.field_10083
					&& player.method_5649(this.pos.method_10263() + 0.5D, this.pos.method_10264() + 0.5D, this.pos.method_10260() + 0.5D) <= 64.0D);
		}

		@Override
		public boolean method_7604(class_1657 player, int id)
		{
			class_1799 stack = this.blanket.method_5438(0);
			// With NONE, BANNER, PLAIN, QUILTED, PATCHWORK and STRIPED, only ids 2 to 5 pick a
			// kind, PLAIN to STRIPED; 0, 1, negatives and 6 or more become NONE and are refused.
			EnumBlanket kind = id > EnumBlanket.BANNER.ordinal() && id < EnumBlanket.values().length ? EnumBlanket.values()[id] : EnumBlanket.NONE;
			if (stack.method_7960() || kind == EnumBlanket.NONE) return false;

			// Same count and tag, so embroidery stays on the rewoven blanket.
			class_1799 woven = new class_1799(MultiBeds.BLANKETS.get(kind), stack.method_7947());
			// The old stack's tag is copied as it is, so an untagged blanket gives an untagged
			// one.
			woven.method_7980(stack.method_7969());
			// Overwrites the slot, so weaving a blanket into its own kind still returns true.
			this.blanket.method_5447(0, woven);
			return true;
		}

		@Override
		public void method_7595(class_1657 player)
		{
			super.method_7595(player);
			// Removing the stack empties the slot before it is given back, so the blanket returns
			// only once.
			class_1799 stack = this.blanket.method_5441(0);
			if (!stack.method_7960()) player.method_7270(stack);
		}
	}

	@Environment(EnvType.CLIENT)
	public static class BlanketLoomScreen extends class_465<BlanketLoomHandler>
	{
		public BlanketLoomScreen(BlanketLoomHandler handler, class_1661 inventory, class_2561 title)
		{
			super(handler, inventory, title);
		}

		/**
		 * Rows sit at field_2800 + 12 × id, so PLAIN (ordinal 2) is drawn 24 pixels below the top;
		 * NONE and BANNER get no row.
		 */
		@Override
		protected void method_2389(class_4587 matrices, float delta, int mouseX, int mouseY)
		{
			// One row per kind right of the blanket slot, named as the blanket items are.
			for (int id = EnumBlanket.PLAIN.ordinal(); id < EnumBlanket.values().length; id++)
				class_332.method_25300(matrices, this.field_22793, class_1074.method_4662(MultiBeds.BLANKETS.get(EnumBlanket.values()[id]).method_7876()), this.field_2776 + 100, this.field_2800 + 12 * id, 0xFFFFFF);
		}

		@Override
		public boolean method_25402(double mouseX, double mouseY, int button)
		{
			// The inverse of the row layout: a click 30 pixels below field_2800 floors 30 / 12 =
			// 2.5 to id 2, PLAIN; a click above field_2800 gives a negative id.
			int id = (int) Math.floor((mouseY - this.field_2800) / 12);

			// The strip runs from 60 to 140 right of field_2776, around the text centred at 100;
			// the id bounds leave the NONE and BANNER positions unclickable.
			if (mouseX >= this.field_2776 + 60 && mouseX < this.field_2776 + 140 && id >= EnumBlanket.PLAIN.ordinal() && id < EnumBlanket.values().length)
			{
				// Only the id is sent; the handler on the other side does the weaving.
				this.field_22787.field_1761.method_2900(this.field_2797.field_7763, id);
				return true;
			}

			// Clicks outside the list go to the normal slot handling.
			return super.method_25402(mouseX, mouseY, button);
		}
	}
}
