// Stand-in for Minecraft 1.16.5 (Entity): something in the world with a position, yaw and sneaking.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public abstract class class_1297
{
	public class_1937 field_6002;
	public float field_6031;
	private double x;
	private double y;
	private double z;
	private boolean sneaking;

	public class_1297(class_1937 world)
	{
		field_6002 = world;
	}

	public class_1937 method_5770()
	{
		return field_6002;
	}

	public MinecraftServer method_5682()
	{
		return field_6002.method_8503();
	}

	public void method_5814(double x, double y, double z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public class_2338 method_24515()
	{
		return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public double method_5649(double x, double y, double z)
	{
		return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
	}

	public class_2350 method_5735()
	{
		return class_2350.method_10150(field_6031);
	}

	public boolean method_5715()
	{
		return sneaking;
	}

	public void method_5660(boolean sneaking)
	{
		this.sneaking = sneaking;
	}

	/**
	 * This gives false for players too; in Minecraft a player in spectator mode gives true.
	 */
	public boolean method_7325()
	{
		return false;
	}
}
