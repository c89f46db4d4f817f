// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageType: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.world.damagesource;

public class DamageType {
}
