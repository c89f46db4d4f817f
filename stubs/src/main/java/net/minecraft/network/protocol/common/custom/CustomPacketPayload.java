// Stand-in for Minecraft's net.minecraft.network.protocol.common.custom.CustomPacketPayload: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.network.protocol.common.custom;

public interface CustomPacketPayload {
}
