// Stand-in for Minecraft's net.minecraft.network.FriendlyByteBuf: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.network;

public class FriendlyByteBuf {
}
