// Stand-in for Minecraft's net.minecraft.network.chat.MutableComponent: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.network.chat;

public class MutableComponent {
}
