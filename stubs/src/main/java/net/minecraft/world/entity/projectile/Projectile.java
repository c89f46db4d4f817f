// Stand-in for Minecraft's net.minecraft.world.entity.projectile.Projectile: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.world.entity.projectile;

public class Projectile {
}
