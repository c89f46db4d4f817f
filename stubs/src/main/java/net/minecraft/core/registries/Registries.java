// Stand-in for Minecraft's net.minecraft.core.registries.Registries: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.core.registries;

public class Registries {
}
