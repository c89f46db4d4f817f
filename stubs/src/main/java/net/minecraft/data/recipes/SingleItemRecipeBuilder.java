// Stand-in for Minecraft's net.minecraft.data.recipes.SingleItemRecipeBuilder: a stonecutter recipe.
package net.minecraft.data.recipes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.advancements.Criterion;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class SingleItemRecipeBuilder implements RecipeBuilder {
	private final String type;
	private final ItemStack result;
	private final Ingredient ingredient;
	private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
	private String group;

	public SingleItemRecipeBuilder(String type, Ingredient ingredient, ItemLike result, int count) {
		this.type = type;
		this.ingredient = ingredient;
		this.result = new ItemStack(result, count);
	}

	public static SingleItemRecipeBuilder stonecutting(Ingredient ingredient, RecipeCategory category, ItemLike result) {
		return stonecutting(ingredient, category, result, 1);
	}

	public static SingleItemRecipeBuilder stonecutting(Ingredient ingredient, RecipeCategory category, ItemLike result, int count) {
		// The category argument is not passed on, while vanilla keeps it to place the unlock
		// advancement.
		return new SingleItemRecipeBuilder("minecraft:stonecutting", ingredient, result, count);
	}

	@Override
	public SingleItemRecipeBuilder unlockedBy(String name, Criterion<?> criterion) {
		criteria.put(name, criterion);
		return this;
	}

	@Override
	public SingleItemRecipeBuilder group(String group) {
		this.group = group;
		return this;
	}

	@Override
	public Item getResult() {
		return result.getItem();
	}

	@Override
	public void save(RecipeOutput output, ResourceLocation id) {
		Map<String, Object> json = new LinkedHashMap<>();
		json.put("type", type);
		if (group != null && !group.isEmpty())
			json.put("group", group);
		json.put("ingredient", RecipeBuilder.ingredientJson(ingredient));
		json.put("result", RecipeBuilder.resultJson(result));
		output.accept(id, json, RecipeBuilder.advancementJson(id, criteria));
	}
}
