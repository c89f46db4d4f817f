// Stand-in for Minecraft's net.minecraft.network.Connection: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.network;

public class Connection {
}
