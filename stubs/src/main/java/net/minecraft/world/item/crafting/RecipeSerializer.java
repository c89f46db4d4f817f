// Stand-in for Minecraft's net.minecraft.world.item.crafting.RecipeSerializer: names how a kind of recipe is written.
package net.minecraft.world.item.crafting;

public interface RecipeSerializer<T extends Recipe<?>> {
	RecipeSerializer<ShapedRecipe> SHAPED_RECIPE = named("crafting_shaped");
	RecipeSerializer<ShapelessRecipe> SHAPELESS_RECIPE = named("crafting_shapeless");
	RecipeSerializer<SmokingRecipe> SMOKING_RECIPE = named("smoking");

	/** The recipe type id written into recipe files ("minecraft:" + this name). */
	String name();

	static <T extends Recipe<?>> RecipeSerializer<T> named(String name) {
		return () -> name;
	}
}
