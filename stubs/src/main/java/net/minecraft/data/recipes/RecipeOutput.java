// Stand-in for Minecraft's net.minecraft.data.recipes.RecipeOutput: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.data.recipes;

public class RecipeOutput {
}
