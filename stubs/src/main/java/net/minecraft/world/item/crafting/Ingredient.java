// Stand-in for Minecraft's net.minecraft.world.item.crafting.Ingredient: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.world.item.crafting;

public class Ingredient {
}
