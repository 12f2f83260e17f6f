// Replacement of the maker's core library: own code written from the mod's calls. What a block state carries for its model while it is rendered.
package dallelin.core.internal.client;

public interface SPC_ExtraRenderData
{
	Object getRenderData();

	void setRenderData(Object data);
}
