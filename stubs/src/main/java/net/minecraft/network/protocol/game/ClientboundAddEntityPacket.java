// Stand-in for Minecraft's net.minecraft.network.protocol.game.ClientboundAddEntityPacket: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.network.protocol.game;

public class ClientboundAddEntityPacket {
}
