// Stand-in for Minecraft's net.minecraft.data.recipes.ShapelessRecipeBuilder: a crafting recipe with a list of ingredients in any place.
package net.minecraft.data.recipes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.advancements.Criterion;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class ShapelessRecipeBuilder implements RecipeBuilder {
	private final RecipeCategory category;
	private final ItemStack result;
	private final List<Ingredient> ingredients = new ArrayList<>();
	private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
	private String group;

	public ShapelessRecipeBuilder(RecipeCategory category, ItemStack result) {
		this.category = category;
		this.result = result;
	}

	public static ShapelessRecipeBuilder shapeless(RecipeCategory category, ItemLike result) {
		return shapeless(category, result, 1);
	}

	public static ShapelessRecipeBuilder shapeless(RecipeCategory category, ItemLike result, int count) {
		return new ShapelessRecipeBuilder(category, new ItemStack(result, count));
	}

	public ShapelessRecipeBuilder requires(TagKey<Item> tag) {
		return requires(Ingredient.of(tag));
	}

	public ShapelessRecipeBuilder requires(ItemLike item) {
		return requires(item, 1);
	}

	public ShapelessRecipeBuilder requires(ItemLike item, int count) {
		for (int i = 0; i < count; i++)
			requires(Ingredient.of(item));
		return this;
	}

	public ShapelessRecipeBuilder requires(Ingredient ingredient) {
		return requires(ingredient, 1);
	}

	public ShapelessRecipeBuilder requires(Ingredient ingredient, int count) {
		for (int i = 0; i < count; i++)
			ingredients.add(ingredient);
		return this;
	}

	@Override
	public ShapelessRecipeBuilder unlockedBy(String name, Criterion<?> criterion) {
		criteria.put(name, criterion);
		return this;
	}

	@Override
	public ShapelessRecipeBuilder group(String group) {
		this.group = group;
		return this;
	}

	@Override
	public Item getResult() {
		return result.getItem();
	}

	@Override
	public void save(RecipeOutput output, ResourceLocation id) {
		// The nine-ingredient limit is the only check; the vanilla builder also throws when no
		// unlock criterion was added, a case this stub saves without complaint.
		if (ingredients.size() > 9)
			throw new IllegalStateException("Too many ingredients for shapeless recipe " + id);
		Map<String, Object> json = new LinkedHashMap<>();
		json.put("type", "minecraft:crafting_shapeless");
		json.put("category", ShapedRecipeBuilder.craftingCategory(category));
		if (group != null && !group.isEmpty())
			json.put("group", group);
		json.put("ingredients", ingredients.stream().map(RecipeBuilder::ingredientJson).toList());
		json.put("result", RecipeBuilder.resultJson(result));
		output.accept(id, json, RecipeBuilder.advancementJson(id, criteria));
	}
}
