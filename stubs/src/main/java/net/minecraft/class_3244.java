// Stand-in for Minecraft 1.16.5 (ServerPlayNetworkHandler): packets to a non-local player, kept in sent/sentData.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3244
{
	public final List<class_2960> sent = new ArrayList<>();
	public final List<class_2540> sentData = new ArrayList<>();
}
