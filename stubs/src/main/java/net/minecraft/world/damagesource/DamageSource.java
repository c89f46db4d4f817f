// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSource: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.world.damagesource;

public class DamageSource {
}
