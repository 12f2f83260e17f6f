// Stand-in for Minecraft 1.16.5 (ResourceManager): handed to reload listeners; assets are read from the classpath instead.
package net.minecraft;

public interface class_3300
{
}
