// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantments: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.world.item.enchantment;

public class Enchantments {
}
