// Stand-in for Minecraft's net.minecraft.world.item.crafting.RecipeType: a kind of recipe, named by its id.
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
	RecipeType<CraftingRecipe> CRAFTING = simple("crafting");
	RecipeType<SmokingRecipe> SMOKING = simple("smoking");

	static <T extends Recipe<?>> RecipeType<T> simple(String name) {
		return new RecipeType<>() {
			@Override
			public String toString() {
				return name;
			}
		};
	}
}
