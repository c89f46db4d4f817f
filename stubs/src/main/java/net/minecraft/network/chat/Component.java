// Stand-in for Minecraft's net.minecraft.network.chat.Component: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.network.chat;

public class Component {
}
