// Stand-in for Minecraft's net.minecraft.data.recipes.RecipeProvider: writes the recipes (data/<ns>/recipe) and unlock advancements a mod builds.
package net.minecraft.data.recipes;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.advancements.critereon.MinMaxBounds;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;

public abstract class RecipeProvider implements DataProvider {
	protected final PackOutput.PathProvider recipePathProvider;
	protected final PackOutput.PathProvider advancementPathProvider;
	private final CompletableFuture<HolderLookup.Provider> registries;

	public RecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
		this.recipePathProvider = output.createRegistryElementsPathProvider(Registries.RECIPE);
		this.advancementPathProvider = output.createRegistryElementsPathProvider(Registries.ADVANCEMENT);
		this.registries = registries;
	}

	protected abstract void buildRecipes(RecipeOutput recipeOutput);

	protected void buildRecipes(RecipeOutput recipeOutput, HolderLookup.Provider holderLookup) {
		buildRecipes(recipeOutput);
	}

	@Override
	public CompletableFuture<?> run(CachedOutput output) {
		return registries.thenCompose(provider -> {
			Set<ResourceLocation> ids = new HashSet<>();
			List<CompletableFuture<?>> writes = new ArrayList<>();
			buildRecipes((id, recipe, advancement) -> {
				if (!ids.add(id))
					throw new IllegalStateException("Duplicate recipe " + id);
				writes.add(DataProvider.saveStable(output, recipe, recipePathProvider.json(id)));
				// Minecraft's builders put the category folder into the advancement id
				// (recipes/<category>/<name>), but this stub writes the advancement under
				// recipes/<name> only.
				if (advancement != null)
					writes.add(DataProvider.saveStable(output, advancement, advancementPathProvider.json(id.withPrefix("recipes/"))));
			}, provider);
			return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
		});
	}

	/** The stand-in server's recipe manager takes the recipes from here: built as run builds them, handed over instead of written. */
	public void gatherRecipes(RecipeOutput output) {
		buildRecipes(output, registries.join());
	}

	@Override
	public String getName() {
		return "Recipes";
	}

	protected static void oneToOneConversionRecipe(RecipeOutput output, ItemLike result, ItemLike ingredient, String group) {
		oneToOneConversionRecipe(output, result, ingredient, group, 1);
	}

	protected static void oneToOneConversionRecipe(RecipeOutput output, ItemLike result, ItemLike ingredient, String group, int count) {
		ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, result, count).requires(ingredient).group(group)
				.unlockedBy(getHasName(ingredient), has(ingredient)).save(output, getConversionRecipeName(result, ingredient));
	}

	protected static void oreSmelting(RecipeOutput output, List<ItemLike> ingredients, RecipeCategory category, ItemLike result, float experience, int cookingTime, String group) {
		cook(output, "smelting", ingredients, category, result, experience, cookingTime, group, "_from_smelting");
	}

	protected static void oreBlasting(RecipeOutput output, List<ItemLike> ingredients, RecipeCategory category, ItemLike result, float experience, int cookingTime, String group) {
		cook(output, "blasting", ingredients, category, result, experience, cookingTime, group, "_from_blasting");
	}

	protected static <T extends AbstractCookingRecipe> void oreCooking(RecipeOutput output, RecipeSerializer<T> serializer, AbstractCookingRecipe.Factory<T> factory, List<ItemLike> ingredients, RecipeCategory category, ItemLike result, float experience, int cookingTime, String group, String suffix) {
		// The factory is ignored here and the recipe type comes from the serializer name, whereas
		// Minecraft's builder creates the recipe through the factory.
		cook(output, serializer.name(), ingredients, category, result, experience, cookingTime, group, suffix);
	}

	private static void cook(RecipeOutput output, String type, List<ItemLike> ingredients, RecipeCategory category, ItemLike result, float experience, int cookingTime, String group, String suffix) {
		for (ItemLike ingredient : ingredients) {
			SimpleCookingRecipeBuilder.generic(Ingredient.of(ingredient), category, result, experience, cookingTime, RecipeSerializer.named(type))
					.group(group).unlockedBy(getHasName(ingredient), has(ingredient))
					.save(output, getItemName(result) + suffix + "_" + getItemName(ingredient));
		}
	}

	protected static void netheriteSmithing(RecipeOutput output, Item ingredient, RecipeCategory category, Item result) {
		SmithingTransformRecipeBuilder.smithing(Ingredient.of(Items.NETHERITE_UPGRADE_SMITHING_TEMPLATE), Ingredient.of(ingredient), Ingredient.of(Items.NETHERITE_INGOT), category, result)
				.unlocks("has_netherite_ingot", has(Items.NETHERITE_INGOT)).save(output, getItemName(result) + "_smithing");
	}

	protected static void woodenBoat(RecipeOutput output, ItemLike boat, ItemLike material) {
		ShapedRecipeBuilder.shaped(RecipeCategory.TRANSPORTATION, boat).define('#', material).pattern("# #").pattern("###")
				.group("boat").unlockedBy("in_water", inventoryTrigger(ItemPredicate.Builder.item().of(Items.WATER_BUCKET))).save(output);
	}

	protected static void chestBoat(RecipeOutput output, ItemLike chestBoat, ItemLike boat) {
		ShapelessRecipeBuilder.shapeless(RecipeCategory.TRANSPORTATION, chestBoat).requires(Blocks.CHEST).requires(boat)
				.group("chest_boat").unlockedBy("has_boat", has(ItemTags.BOATS)).save(output);
	}

	protected static RecipeBuilder buttonBuilder(ItemLike button, Ingredient material) {
		return ShapelessRecipeBuilder.shapeless(RecipeCategory.REDSTONE, button).requires(material);
	}

	protected static RecipeBuilder doorBuilder(ItemLike door, Ingredient material) {
		return ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, door, 3).define('#', material).pattern("##").pattern("##").pattern("##");
	}

	protected static RecipeBuilder fenceBuilder(ItemLike fence, Ingredient material) {
		// Minecraft's version gives a nether brick fence 6 and uses nether brick in place of
		// sticks; this stub always gives 3 and uses sticks.
		return ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, fence, 3).define('W', material).define('#', Items.STICK).pattern("W#W").pattern("W#W");
	}

	protected static RecipeBuilder fenceGateBuilder(ItemLike fenceGate, Ingredient material) {
		return ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, fenceGate).define('#', Items.STICK).define('W', material).pattern("#W#").pattern("#W#");
	}

	protected static void pressurePlate(RecipeOutput output, ItemLike plate, ItemLike material) {
		pressurePlateBuilder(RecipeCategory.REDSTONE, plate, Ingredient.of(material)).unlockedBy(getHasName(material), has(material)).save(output);
	}

	protected static RecipeBuilder pressurePlateBuilder(RecipeCategory category, ItemLike plate, Ingredient material) {
		return ShapedRecipeBuilder.shaped(category, plate).define('#', material).pattern("##");
	}

	protected static void slab(RecipeOutput output, RecipeCategory category, ItemLike slab, ItemLike material) {
		slabBuilder(category, slab, Ingredient.of(material)).unlockedBy(getHasName(material), has(material)).save(output);
	}

	protected static RecipeBuilder slabBuilder(RecipeCategory category, ItemLike slab, Ingredient material) {
		return ShapedRecipeBuilder.shaped(category, slab, 6).define('#', material).pattern("###");
	}

	protected static RecipeBuilder stairBuilder(ItemLike stairs, Ingredient material) {
		return ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, stairs, 4).define('#', material).pattern("#  ").pattern("## ").pattern("###");
	}

	protected static RecipeBuilder trapdoorBuilder(ItemLike trapdoor, Ingredient material) {
		return ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, trapdoor, 2).define('#', material).pattern("###").pattern("###");
	}

	protected static RecipeBuilder signBuilder(ItemLike sign, Ingredient material) {
		return ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, sign, 3).group("sign").define('#', material).define('X', Items.STICK)
				.pattern("###").pattern("###").pattern(" X ");
	}

	protected static void hangingSign(RecipeOutput output, ItemLike sign, ItemLike material) {
		ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, sign, 6).group("hanging_sign").define('#', material).define('X', Items.CHAIN)
				.pattern("X X").pattern("###").pattern("###").unlockedBy("has_stripped_logs", has(material)).save(output);
	}

	protected static void wall(RecipeOutput output, RecipeCategory category, ItemLike wall, ItemLike material) {
		wallBuilder(category, wall, Ingredient.of(material)).unlockedBy(getHasName(material), has(material)).save(output);
	}

	protected static RecipeBuilder wallBuilder(RecipeCategory category, ItemLike wall, Ingredient material) {
		return ShapedRecipeBuilder.shaped(category, wall, 6).define('#', material).pattern("###").pattern("###");
	}

	protected static void polished(RecipeOutput output, RecipeCategory category, ItemLike result, ItemLike material) {
		polishedBuilder(category, result, Ingredient.of(material)).unlockedBy(getHasName(material), has(material)).save(output);
	}

	protected static RecipeBuilder polishedBuilder(RecipeCategory category, ItemLike result, Ingredient material) {
		return ShapedRecipeBuilder.shaped(category, result, 4).define('S', material).pattern("SS").pattern("SS");
	}

	protected static void stonecutterResultFromBase(RecipeOutput output, RecipeCategory category, ItemLike result, ItemLike material) {
		stonecutterResultFromBase(output, category, result, material, 1);
	}

	protected static void stonecutterResultFromBase(RecipeOutput output, RecipeCategory category, ItemLike result, ItemLike material, int count) {
		SingleItemRecipeBuilder.stonecutting(Ingredient.of(material), category, result, count).unlockedBy(getHasName(material), has(material))
				.save(output, getConversionRecipeName(result, material) + "_stonecutting");
	}

	protected static void smeltingResultFromBase(RecipeOutput output, ItemLike result, ItemLike ingredient) {
		SimpleCookingRecipeBuilder.smelting(Ingredient.of(ingredient), RecipeCategory.BUILDING_BLOCKS, result, 0.1F, 200)
				.unlockedBy(getHasName(ingredient), has(ingredient)).save(output);
	}

	protected static Criterion<InventoryChangeTrigger.TriggerInstance> has(MinMaxBounds.Ints count, ItemLike item) {
		return inventoryTrigger(ItemPredicate.Builder.item().of(item).withCount(count));
	}

	protected static Criterion<InventoryChangeTrigger.TriggerInstance> has(ItemLike item) {
		return inventoryTrigger(ItemPredicate.Builder.item().of(item));
	}

	protected static Criterion<InventoryChangeTrigger.TriggerInstance> has(TagKey<Item> tag) {
		return inventoryTrigger(ItemPredicate.Builder.item().of(tag));
	}

	protected static Criterion<InventoryChangeTrigger.TriggerInstance> inventoryTrigger(ItemPredicate.Builder... items) {
		return InventoryChangeTrigger.TriggerInstance.hasItems(items);
	}

	protected static Criterion<InventoryChangeTrigger.TriggerInstance> inventoryTrigger(ItemPredicate... predicates) {
		return InventoryChangeTrigger.TriggerInstance.hasItems(predicates);
	}

	protected static String getHasName(ItemLike item) {
		return "has_" + getItemName(item);
	}

	protected static String getItemName(ItemLike item) {
		return BuiltInRegistries.ITEM.getKey(item.asItem()).getPath();
	}

	protected static String getSimpleRecipeName(ItemLike item) {
		return getItemName(item);
	}

	protected static String getConversionRecipeName(ItemLike result, ItemLike ingredient) {
		return getItemName(result) + "_from_" + getItemName(ingredient);
	}

	protected static String getSmeltingRecipeName(ItemLike item) {
		return getItemName(item) + "_from_smelting";
	}

	protected static String getBlastingRecipeName(ItemLike item) {
		return getItemName(item) + "_from_blasting";
	}
}
