// Stand-in for Minecraft's net.minecraft.data.recipes.ShapedRecipeBuilder: a crafting recipe with a pattern and a key.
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

public class ShapedRecipeBuilder implements RecipeBuilder {
	private final RecipeCategory category;
	private final ItemStack result;
	private final List<String> rows = new ArrayList<>();
	private final Map<Character, Ingredient> key = new LinkedHashMap<>();
	private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
	private String group;
	private boolean showNotification = true;

	public ShapedRecipeBuilder(RecipeCategory category, ItemStack result) {
		this.category = category;
		this.result = result;
	}

	public static ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result) {
		return shaped(category, result, 1);
	}

	public static ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result, int count) {
		return new ShapedRecipeBuilder(category, new ItemStack(result, count));
	}

	public ShapedRecipeBuilder define(Character symbol, TagKey<Item> tag) {
		return define(symbol, Ingredient.of(tag));
	}

	public ShapedRecipeBuilder define(Character symbol, ItemLike item) {
		return define(symbol, Ingredient.of(item));
	}

	public ShapedRecipeBuilder define(Character symbol, Ingredient ingredient) {
		if (key.containsKey(symbol))
			throw new IllegalArgumentException("Symbol '" + symbol + "' is already defined!");
		if (symbol == ' ')
			throw new IllegalArgumentException("Symbol ' ' (whitespace) is reserved and cannot be defined");
		key.put(symbol, ingredient);
		return this;
	}

	public ShapedRecipeBuilder pattern(String row) {
		if (!rows.isEmpty() && row.length() != rows.get(0).length())
			throw new IllegalArgumentException("Pattern must be the same width on every line!");
		rows.add(row);
		return this;
	}

	@Override
	public ShapedRecipeBuilder unlockedBy(String name, Criterion<?> criterion) {
		criteria.put(name, criterion);
		return this;
	}

	@Override
	public ShapedRecipeBuilder group(String group) {
		this.group = group;
		return this;
	}

	public ShapedRecipeBuilder showNotification(boolean showNotification) {
		this.showNotification = showNotification;
		return this;
	}

	@Override
	public Item getResult() {
		return result.getItem();
	}

	@Override
	public void save(RecipeOutput output, ResourceLocation id) {
		// Only an empty pattern and undefined symbols are checked here; the vanilla builder also
		// throws when no unlock criterion was added and when the key defines a symbol that the
		// pattern never uses.
		if (rows.isEmpty())
			throw new IllegalStateException("No pattern is defined for shaped recipe " + id + "!");
		for (String row : rows)
			for (char c : row.toCharArray())
				if (c != ' ' && !key.containsKey(c))
					throw new IllegalStateException("Pattern in recipe " + id + " uses undefined symbol '" + c + "'");
		Map<String, Object> keyJson = new LinkedHashMap<>();
		key.forEach((symbol, ingredient) -> keyJson.put(String.valueOf(symbol), RecipeBuilder.ingredientJson(ingredient)));
		Map<String, Object> json = new LinkedHashMap<>();
		json.put("type", "minecraft:crafting_shaped");
		json.put("category", craftingCategory(category));
		if (group != null && !group.isEmpty())
			json.put("group", group);
		json.put("key", keyJson);
		json.put("pattern", List.copyOf(rows));
		json.put("result", RecipeBuilder.resultJson(result));
		if (!showNotification)
			json.put("show_notification", false);
		output.accept(id, json, RecipeBuilder.advancementJson(id, criteria));
	}

	static String craftingCategory(RecipeCategory category) {
		return switch (category) {
			case BUILDING_BLOCKS -> "building";
			case TOOLS, COMBAT -> "equipment";
			case REDSTONE -> "redstone";
			default -> "misc";
		};
	}
}
