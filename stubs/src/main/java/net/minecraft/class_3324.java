// Stand-in for Minecraft 1.16.5 (PlayerManager): the players on the server.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3324
{
	final List<class_3222> field_14351 = new ArrayList<>();

	public List<class_3222> method_14571()
	{
		return field_14351;
	}
}
