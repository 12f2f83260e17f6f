// Replacement of the maker's core library: own code written from the mod's calls. A named model part.
package dallelin.core.client.model;

public interface IModelData
{
	String getName();
}
