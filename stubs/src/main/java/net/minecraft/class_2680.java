// Stand-in for Minecraft 1.16.5 (BlockState): a block state; carries the core mixin's render data.
package net.minecraft;

import java.util.Map;

import dallelin.core.internal.client.SPC_ExtraRenderData;

public class class_2680 extends class_4970.class_4971 implements SPC_ExtraRenderData
{
	private Object renderData;

	public class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> entries)
	{
		super(block, entries);
	}

	public Object getRenderData()
	{
		return renderData;
	}

	public void setRenderData(Object data)
	{
		renderData = data;
	}
}
