// Replacement of the maker's core library: own code written from the mod's calls. A block entity that hands data to its block state's model at render time.
package dallelin.core.common.tileentity;

public interface IExtraRenderDataProvider
{
	Object getExtraRenderData();
}
