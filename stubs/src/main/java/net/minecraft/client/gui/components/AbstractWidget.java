// Stand-in for Minecraft's net.minecraft.client.gui.components.AbstractWidget: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.client.gui.components;

public class AbstractWidget {
}
