// Stand-in for Minecraft 1.16.5 (PlayerEntity): inventory, abilities, open screen handler; messages kept in messages.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

import net.fabricmc.fabric.api.client.screenhandler.v1.ScreenRegistry;

public abstract class class_1657 extends class_1309
{
	public final class_1661 field_7514 = new class_1661();
	public final class_1656 field_7503 = new class_1656();
	public class_1703 field_7512;
	public final List<class_2561> messages = new ArrayList<>();
	private int syncId;

	public class_1657(class_1937 world)
	{
		super(world);
	}

	public class_1799 method_5998(class_1268 hand)
	{
		return hand == class_1268.field_5808 ? field_7514.method_7391() : field_7514.field_7544.get(0);
	}

	public void method_6122(class_1268 hand, class_1799 stack)
	{
		if (hand == class_1268.field_5808) field_7514.field_7547.set(field_7514.field_7545, stack);
		else field_7514.field_7544.set(0, stack);
	}

	public void method_7353(class_2561 message, boolean actionBar)
	{
		messages.add(message);
	}

	public OptionalInt method_17355(class_3908 factory)
	{
		// Unlike Minecraft, the id advances even for a null factory, and an already open handler
		// isn't closed first.
		syncId = syncId % 100 + 1;
		class_1703 handler = factory == null ? null : factory.createMenu(syncId, field_7514, this);
		if (handler == null) return OptionalInt.empty();
		field_7512 = handler;
		// The server's open-screen packet, delivered in process to the local player.
		if (class_310.method_1551() != null && class_310.method_1551().field_1724 == this) ScreenRegistry.open(handler.method_17358(), handler, field_7514, factory.method_5476());
		return OptionalInt.of(syncId);
	}

	public void method_7346()
	{
		if (field_7512 != null) field_7512.method_7595(this);
		// Minecraft resets this to the player's own inventory handler, not null.
		field_7512 = null;
	}

	public boolean method_7270(class_1799 stack)
	{
		return field_7514.method_7394(stack);
	}
}
