// Stand-in for Minecraft's net.minecraft.data.recipes.SimpleCookingRecipeBuilder: a furnace, blast furnace, smoker or campfire recipe.
package net.minecraft.data.recipes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.advancements.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.ItemLike;

public class SimpleCookingRecipeBuilder implements RecipeBuilder {
	private final RecipeCategory category;
	private final String type;
	private final Item result;
	private final Ingredient ingredient;
	private final float experience;
	private final int cookingTime;
	private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
	private String group;

	private SimpleCookingRecipeBuilder(RecipeCategory category, String type, ItemLike result, Ingredient ingredient, float experience, int cookingTime) {
		this.category = category;
		this.type = type;
		this.result = result.asItem();
		this.ingredient = ingredient;
		this.experience = experience;
		this.cookingTime = cookingTime;
	}

	public static SimpleCookingRecipeBuilder generic(Ingredient ingredient, RecipeCategory category, ItemLike result, float experience, int cookingTime, RecipeSerializer<?> serializer) {
		return new SimpleCookingRecipeBuilder(category, "minecraft:" + serializer.name(), result, ingredient, experience, cookingTime);
	}

	public static SimpleCookingRecipeBuilder smelting(Ingredient ingredient, RecipeCategory category, ItemLike result, float experience, int cookingTime) {
		return new SimpleCookingRecipeBuilder(category, "minecraft:smelting", result, ingredient, experience, cookingTime);
	}

	public static SimpleCookingRecipeBuilder blasting(Ingredient ingredient, RecipeCategory category, ItemLike result, float experience, int cookingTime) {
		return new SimpleCookingRecipeBuilder(category, "minecraft:blasting", result, ingredient, experience, cookingTime);
	}

	public static SimpleCookingRecipeBuilder smoking(Ingredient ingredient, RecipeCategory category, ItemLike result, float experience, int cookingTime) {
		return new SimpleCookingRecipeBuilder(category, "minecraft:smoking", result, ingredient, experience, cookingTime);
	}

	public static SimpleCookingRecipeBuilder campfireCooking(Ingredient ingredient, RecipeCategory category, ItemLike result, float experience, int cookingTime) {
		return new SimpleCookingRecipeBuilder(category, "minecraft:campfire_cooking", result, ingredient, experience, cookingTime);
	}

	@Override
	public SimpleCookingRecipeBuilder unlockedBy(String name, Criterion<?> criterion) {
		criteria.put(name, criterion);
		return this;
	}

	@Override
	public SimpleCookingRecipeBuilder group(String group) {
		this.group = group;
		return this;
	}

	@Override
	public Item getResult() {
		return result;
	}

	@Override
	public void save(RecipeOutput output, ResourceLocation id) {
		// No unlock criterion is required here, unlike vanilla, which throws when none was added.
		Map<String, Object> json = new LinkedHashMap<>();
		json.put("type", type);
		// The book category is taken from the RecipeCategory argument, while vanilla derives it
		// from the recipe type and result item; for example, a smoking recipe with category MISC
		// gives "misc" here but "food" in vanilla.
		json.put("category", category == RecipeCategory.FOOD ? "food" : category == RecipeCategory.BUILDING_BLOCKS ? "blocks" : "misc");
		if (group != null && !group.isEmpty())
			json.put("group", group);
		json.put("ingredient", RecipeBuilder.ingredientJson(ingredient));
		json.put("result", Map.of("id", BuiltInRegistries.ITEM.getKey(result).toString()));
		json.put("experience", experience);
		json.put("cookingtime", cookingTime);
		output.accept(id, json, RecipeBuilder.advancementJson(id, criteria));
	}
}
