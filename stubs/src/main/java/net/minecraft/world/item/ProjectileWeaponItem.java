// Stand-in for Minecraft's net.minecraft.world.item.ProjectileWeaponItem: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.world.item;

public class ProjectileWeaponItem {
}
