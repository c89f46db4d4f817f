// Stand-in for Minecraft's net.minecraft.data.recipes.RecipeBuilder: a recipe being built, saved under the result's name or a given id.
package net.minecraft.data.recipes;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.advancements.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public interface RecipeBuilder {
	ResourceLocation ROOT_RECIPE_ADVANCEMENT = ResourceLocation.withDefaultNamespace("recipes/root");

	RecipeBuilder unlockedBy(String name, Criterion<?> criterion);

	RecipeBuilder group(String group);

	Item getResult();

	void save(RecipeOutput output, ResourceLocation id);

	default void save(RecipeOutput output) {
		save(output, getDefaultRecipeId(getResult()));
	}

	default void save(RecipeOutput output, String id) {
		ResourceLocation defaultId = getDefaultRecipeId(getResult());
		ResourceLocation given = ResourceLocation.parse(id);
		if (given.equals(defaultId))
			throw new IllegalStateException("Recipe " + id + " should remove its 'save' argument as it is equal to default one");
		save(output, given);
	}

	static ResourceLocation getDefaultRecipeId(ItemLike item) {
		return BuiltInRegistries.ITEM.getKey(item.asItem());
	}

	/** {"item": id} for one item, {"tag": id} for a tag, or a list of those. */
	static Object ingredientJson(Ingredient ingredient) {
		if (ingredient.getTag() != null)
			return Map.of("tag", ingredient.getTag().location().toString());
		List<Object> items = java.util.Arrays.stream(ingredient.getItems()).map(stack -> (Object) Map.of("item", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString())).toList();
		return items.size() == 1 ? items.get(0) : items;
	}

	static Map<String, Object> resultJson(ItemStack result) {
		Map<String, Object> json = new LinkedHashMap<>();
		json.put("id", BuiltInRegistries.ITEM.getKey(result.getItem()).toString());
		if (result.getCount() != 1)
			json.put("count", result.getCount());
		return json;
	}

	/** The advancement that unlocks a recipe: any of the criteria, or already having the recipe. */
	static Map<String, Object> advancementJson(ResourceLocation id, Map<String, Criterion<?>> criteria) {
		if (criteria.isEmpty())
			throw new IllegalStateException("No way of obtaining recipe " + id);
		Map<String, Object> criteriaJson = new LinkedHashMap<>();
		criteriaJson.put("has_the_recipe", Map.of("trigger", "minecraft:recipe_unlocked", "conditions", Map.of("recipe", id.toString())));
		criteria.forEach((name, criterion) -> criteriaJson.put(name, criterion.toJson()));
		Map<String, Object> json = new LinkedHashMap<>();
		json.put("parent", ROOT_RECIPE_ADVANCEMENT.toString());
		json.put("criteria", criteriaJson);
		json.put("requirements", List.of(List.copyOf(criteriaJson.keySet())));
		json.put("rewards", Map.of("recipes", List.of(id.toString())));
		return json;
	}
}
