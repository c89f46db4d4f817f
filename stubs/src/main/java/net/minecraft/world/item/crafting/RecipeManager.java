// Stand-in for Minecraft's net.minecraft.world.item.crafting.RecipeManager: the recipes a server holds, by id, and the look-up of the one an input matches.
// The stand-in server fills it from the mods' recipe providers, gathered as the data run gathers them (GatherDataEvent), and decodes
// the recipe JSON they build as the host decodes the data pack's recipe files; crafting recipes (shaped, shapeless) are kept.
package net.minecraft.world.item.crafting;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;

public class RecipeManager {
	private final Map<ResourceLocation, RecipeHolder<?>> byId = new LinkedHashMap<>();

	/** The recipes the loaded mods' recipe providers build (the server side of a data run, kept in memory). */
	public static RecipeManager fromRecipeProviders(HolderLookup.Provider registries) {
		DataGenerator generator = new DataGenerator(Path.of("recipes"));
		ModLoader.postEvent(new GatherDataEvent(generator, new ExistingFileHelper(false), CompletableFuture.completedFuture(registries), false, true));
		RecipeManager manager = new RecipeManager();
		for (DataProvider provider : generator.getProvidersView().values()) {
			if (provider instanceof RecipeProvider recipes) recipes.gatherRecipes((id, json, advancement) -> manager.load(id, json));
		}
		return manager;
	}

	/** Decodes one recipe file; kinds of recipe the stand-in host has no station for are left out. */
	public void load(ResourceLocation id, Map<String, Object> json) {
		Recipe<?> recipe = switch (String.valueOf(json.get("type"))) {
			case "minecraft:crafting_shaped" -> shaped(json);
			case "minecraft:crafting_shapeless" -> new ShapelessRecipe(((List<?>) json.get("ingredients")).stream().map(RecipeManager::ingredient).toList(), result(json));
			// Minecraft loads every recipe type; other types are dropped here.
			default -> null;
		};
		if (recipe != null) byId.put(id, new RecipeHolder<>(id, recipe));
	}

	private static ShapedRecipe shaped(Map<String, Object> json) {
		List<?> pattern = (List<?>) json.get("pattern");
		Map<?, ?> key = (Map<?, ?>) json.get("key");
		// Rows are neither trimmed nor checked for equal width, unlike Minecraft.
		int width = String.valueOf(pattern.getFirst()).length();
		List<Ingredient> ingredients = new ArrayList<>();
		for (Object row : pattern)
			for (char c : String.valueOf(row).toCharArray())
				ingredients.add(c == ' ' ? Ingredient.EMPTY : ingredient(key.get(String.valueOf(c))));
		return new ShapedRecipe(width, pattern.size(), ingredients, result(json));
	}

	/** {"item": id}, {"tag": id}, or a list of those (any of them). */
	private static Ingredient ingredient(Object json) {
		if (json instanceof List<?> list) {
			// Entries are read as items only; Minecraft also accepts tags in the list.
			return Ingredient.of(list.stream().map(e -> new ItemStack(item(((Map<?, ?>) e).get("item")))).toArray(ItemStack[]::new));
		}
		Map<?, ?> map = (Map<?, ?>) json;
		if (map.containsKey("tag")) return Ingredient.of(TagKey.create(Registries.ITEM, ResourceLocation.parse(String.valueOf(map.get("tag")))));
		return Ingredient.of(item(map.get("item")));
	}

	private static ItemStack result(Map<String, Object> json) {
		Map<?, ?> result = (Map<?, ?>) json.get("result");
		Object count = result.get("count");
		return new ItemStack(item(result.get("id")), count == null ? 1 : ((Number) count).intValue());
	}

	private static Item item(Object id) {
		ResourceLocation location = ResourceLocation.parse(String.valueOf(id));
		// This throws out of load; Minecraft logs the bad recipe and skips it.
		if (!BuiltInRegistries.ITEM.containsKey(location)) throw new IllegalArgumentException("Unknown item " + id);
		return BuiltInRegistries.ITEM.get(location);
	}

	public Optional<RecipeHolder<?>> byKey(ResourceLocation id) {
		return Optional.ofNullable(byId.get(id));
	}

	public java.util.Collection<RecipeHolder<?>> getRecipes() {
		return byId.values();
	}

	public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) {
		return getRecipeFor(type, input, level, null);
	}

	/** The first recipe of the type that matches; the last one found is tried first. */
	@SuppressWarnings("unchecked")
	public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level, RecipeHolder<T> last) {
		if (input.isEmpty()) return Optional.empty();
		if (last != null && last.value().matches(input, level)) return Optional.of(last);
		for (RecipeHolder<?> holder : byId.values()) {
			if (holder.value().getType() == type && ((T) holder.value()).matches(input, level)) return Optional.of((RecipeHolder<T>) holder);
		}
		return Optional.empty();
	}
}
