// Stand-in for Minecraft's net.minecraft.data.recipes.RecipeOutput: receives finished recipes (as recipe JSON) with their unlocking advancement.
package net.minecraft.data.recipes;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;

@FunctionalInterface
public interface RecipeOutput {
	/** @param advancement the advancement JSON that unlocks the recipe, or null */
	void accept(ResourceLocation id, Map<String, Object> recipe, Map<String, Object> advancement);
}
