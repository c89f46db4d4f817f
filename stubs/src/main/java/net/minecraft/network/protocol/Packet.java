// Stand-in for Minecraft's net.minecraft.network.protocol.Packet: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.network.protocol;

public class Packet<T> {
}
