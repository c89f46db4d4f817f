// Stand-in for Minecraft's net.minecraft.core.component.DataComponents: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.core.component;

public class DataComponents {
}
