// Stand-in for Minecraft's net.minecraft.network.codec.StreamCodec: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.network.codec;

public class StreamCodec<T0, T1> {
}
