// Stand-in for Minecraft 1.16.5 (BlockEntityRenderer): draws a block entity.
package net.minecraft;

public abstract class class_827<T extends class_2586>
{
	protected final class_824 field_20989;

	public class_827(class_824 dispatcher)
	{
		field_20989 = dispatcher;
	}

	public abstract void method_3569(T entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay);
}
