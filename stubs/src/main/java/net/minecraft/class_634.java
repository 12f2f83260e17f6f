// Stand-in for Minecraft 1.16.5 (ClientPlayNetworkHandler): the client's connection, handed to packet receivers.
package net.minecraft;

public class class_634
{
}
