// Stand-in for Minecraft's net.minecraft.util.valueproviders.UniformInt: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.util.valueproviders;

public class UniformInt {
}
