// Stand-in for Minecraft's net.minecraft.client.gui.screens.Screen: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.client.gui.screens;

public class Screen {
}
