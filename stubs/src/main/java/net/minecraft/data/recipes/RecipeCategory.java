// Stand-in for Minecraft's net.minecraft.data.recipes.RecipeCategory: the recipe book tab a recipe is listed under.
package net.minecraft.data.recipes;

public enum RecipeCategory {
	BUILDING_BLOCKS("building_blocks"),
	DECORATIONS("decorations"),
	REDSTONE("redstone"),
	TRANSPORTATION("transportation"),
	TOOLS("tools"),
	COMBAT("combat"),
	FOOD("food"),
	BREWING("brewing"),
	MISC("misc");

	private final String recipeFolderName;

	RecipeCategory(String recipeFolderName) {
		this.recipeFolderName = recipeFolderName;
	}

	public String getFolderName() {
		return recipeFolderName;
	}
}
