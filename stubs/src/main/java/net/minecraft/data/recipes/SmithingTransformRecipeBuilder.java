// Stand-in for Minecraft's net.minecraft.data.recipes.SmithingTransformRecipeBuilder: a smithing table upgrade recipe.
package net.minecraft.data.recipes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.advancements.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;

public class SmithingTransformRecipeBuilder {
	private final Ingredient template;
	private final Ingredient base;
	private final Ingredient addition;
	private final Item result;
	private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();

	/**
	 * The category is never stored, while vanilla keeps it to place the unlock advancement.
	 */
	public SmithingTransformRecipeBuilder(Ingredient template, Ingredient base, Ingredient addition, RecipeCategory category, Item result) {
		this.template = template;
		this.base = base;
		this.addition = addition;
		this.result = result;
	}

	public static SmithingTransformRecipeBuilder smithing(Ingredient template, Ingredient base, Ingredient addition, RecipeCategory category, Item result) {
		return new SmithingTransformRecipeBuilder(template, base, addition, category, result);
	}

	public SmithingTransformRecipeBuilder unlocks(String name, Criterion<?> criterion) {
		criteria.put(name, criterion);
		return this;
	}

	public void save(RecipeOutput output, String id) {
		save(output, ResourceLocation.parse(id));
	}

	public void save(RecipeOutput output, ResourceLocation id) {
		// Saves even with no unlock criterion, where vanilla throws.
		Map<String, Object> json = new LinkedHashMap<>();
		json.put("type", "minecraft:smithing_transform");
		json.put("template", RecipeBuilder.ingredientJson(template));
		json.put("base", RecipeBuilder.ingredientJson(base));
		json.put("addition", RecipeBuilder.ingredientJson(addition));
		json.put("result", Map.of("id", BuiltInRegistries.ITEM.getKey(result).toString()));
		output.accept(id, json, RecipeBuilder.advancementJson(id, criteria));
	}
}
