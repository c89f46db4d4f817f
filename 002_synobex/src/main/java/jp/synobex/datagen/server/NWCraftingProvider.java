/*
 * Generates the mod's recipe data during data generation. The RecipeProvider base calls
 * buildRecipes, and every recipe built there is pushed into the supplied RecipeOutput, which
 * writes the recipe and its unlock advancement. Cooking recipes come first. Then come hand-written
 * shaped and shapeless grid recipes, helper-built block families, stonecutting, smithing and dye
 * conversions. Last are per-animal recipes read from the NWAnimals registry. The private
 * stoneGroup and woodGroup helpers expand one block group into its whole family of derived-block
 * recipes, and fullBlock builds a 3x3 compression recipe; none of them keep state between calls.
 */
package jp.synobex.datagen.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import jp.synobex.server.animal.NWAnimals;
import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.block.NWBlocks;
import jp.synobex.server.block.obj.group.NWStoneGroup;
import jp.synobex.server.block.obj.group.NWWoodGroup;
import jp.synobex.server.block.plant.NWPlants;
import jp.synobex.server.entity.living.NWAnimalBase;
import jp.synobex.server.item.NWItems;
import jp.synobex.server.tags.NWTags;

import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SmokingRecipe;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.conditions.IConditionBuilder;

import org.jetbrains.annotations.NotNull;

import static jp.synobex.server.block.NWBlocks.*;
import static jp.synobex.server.block.plant.NWPlants.*;
import static jp.synobex.server.item.NWItems.*;

/**
 * Every unqualified helper used below (slab, polished, oreSmelting, has, getHasName, stairBuilder
 * and the rest) is inherited from RecipeProvider. The class declares no fields, so all output
 * flows through the RecipeOutput argument passed down to each helper.
 */
public class NWCraftingProvider extends RecipeProvider implements IConditionBuilder {

    /**
     * Both arguments go straight to the base class, which owns the output location and the pending
     * registry lookup; nothing is resolved in the constructor itself.
     */
    public NWCraftingProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output, registries);
    }

    /**
     * Each statement adds independent recipes, so reordering them does not change the generated
     * set. Two recipes that end up with the same id make the generator fail with a
     * duplicate-recipe error. A shaped builder also fails at save time if its pattern uses an
     * undefined key, defines a key it never uses, or has no unlockedBy criterion.
     */
    @Override
    protected void buildRecipes(@NotNull RecipeOutput recipeOutput) {
        // The result comes first and the ingredient second, so smelting FROZEN_SEEDS yields
        // ANCIENT_SEEDS. The recipe id is taken from the result name, so any second smelting
        // recipe into the same item would need its own id.
        smeltingResultFromBase(recipeOutput, ANCIENT_SEEDS, FROZEN_SEEDS);
        smeltingResultFromBase(recipeOutput, LIQUID_AGAR, ALGAE_BOTTLE);
        // The mod block holder is unwrapped with get() and converted with asItem() so that both
        // arguments are plain items; vanilla glass is the ingredient here.
        smeltingResultFromBase(recipeOutput, CLEAR_GLASS.get().asItem(), Blocks.GLASS.asItem());
        // Each ore list pairs the stone and deepslate variants so that one oreSmelting call emits
        // one recipe per entry. Each id is the result name, then "_from_smelting_", then that
        // ore's name, so the two entries never collide.
        List<ItemLike> AMBER_ORES = new ArrayList<>();
        AMBER_ORES.add(AMBER_ORE.get());
        AMBER_ORES.add(DEEPSLATE_AMBER_ORE.get());
        // Arguments after the result are the experience per item (5.0), the cooking time in ticks
        // (6 here), and the recipe-book group that collects every ore smelting recipe of this file
        // under "nw_ores".
        oreSmelting(recipeOutput, AMBER_ORES, RecipeCategory.TOOLS, AMBER_SHARD, 5.0f, 6, "nw_ores");
        // Blasting ids use "_from_blasting_" instead, so the same ore list can feed both helpers
        // without clashing. The blast furnace time is 3 ticks against 6 for the furnace.
        oreBlasting(recipeOutput, AMBER_ORES, RecipeCategory.TOOLS, AMBER_SHARD, 5.0f, 3, "nw_ores_blasting");
        List<ItemLike> AQUAMARINE_ORES = new ArrayList<>();
        AQUAMARINE_ORES.add(AQUAMARINE_ORE.get());
        AQUAMARINE_ORES.add(DEEPSLATE_AQUAMARINE_ORE.get());
        oreSmelting(recipeOutput, AQUAMARINE_ORES, RecipeCategory.TOOLS, AQUAMARINE, 5.0f, 6, "nw_ores");
        oreBlasting(recipeOutput, AQUAMARINE_ORES, RecipeCategory.TOOLS, AQUAMARINE, 5.0f, 3, "nw_ores_blasting");
        List<ItemLike> PERIDOT_ORES = new ArrayList<>();
        PERIDOT_ORES.add(PERIDOT_ORE.get());
        PERIDOT_ORES.add(DEEPSLATE_PERIDOT_ORE.get());
        oreSmelting(recipeOutput, PERIDOT_ORES, RecipeCategory.TOOLS, PERIDOT, 5.0f, 6, "nw_ores");
        oreBlasting(recipeOutput, PERIDOT_ORES, RecipeCategory.TOOLS, PERIDOT, 5.0f, 3, "nw_ores_blasting");
        List<ItemLike> ENCASED_ICE_ORES = new ArrayList<>();
        ENCASED_ICE_ORES.add(ENCASED_ICE_ORE.get());
        ENCASED_ICE_ORES.add(DEEPSLATE_ENCASED_ICE_ORE.get());
        oreSmelting(recipeOutput, ENCASED_ICE_ORES, RecipeCategory.TOOLS, PERIDOT, 5.0f, 6, "nw_ores");
        oreBlasting(recipeOutput, ENCASED_ICE_ORES, RecipeCategory.TOOLS, PERIDOT, 5.0f, 3, "nw_ores_blasting");
        List<ItemLike> RUBY_ORES = new ArrayList<>();
        RUBY_ORES.add(RUBY_ORE.get());
        RUBY_ORES.add(DEEPSLATE_RUBY_ORE.get());
        oreSmelting(recipeOutput, RUBY_ORES, RecipeCategory.TOOLS, RUBY, 5.0f, 6, "nw_ores");
        oreBlasting(recipeOutput, RUBY_ORES, RecipeCategory.TOOLS, RUBY, 5.0f, 3, "nw_ores_blasting");
        // This list has four entries, so the two calls below produce eight recipes: four furnace
        // and four blast furnace, one pair per fossil ore variant.
        List<ItemLike> FOSSIL_ORES = new ArrayList<>();
        FOSSIL_ORES.add(FOSSIL_ORE.get());
        FOSSIL_ORES.add(DEEPSLATE_FOSSIL_ORE.get());
        FOSSIL_ORES.add(RED_SANDSTONE_FOSSIL_ORE.get());
        FOSSIL_ORES.add(SANDSTONE_FOSSIL_ORE.get());
        oreSmelting(recipeOutput, FOSSIL_ORES, RecipeCategory.TOOLS, FOSSIL, 5.0f, 6, "nw_ores");
        oreBlasting(recipeOutput, FOSSIL_ORES, RecipeCategory.TOOLS, FOSSIL, 5.0f, 3, "nw_ores_blasting");
        // Only animals whose attributes report drops get cooking recipes here; the extinct-animal
        // loop at the end of this method reads the same registry again for DNA recipes.
        for (NWAnimal<? extends NWAnimalBase> animal : NWAnimals.getAnimals()) {
            if (animal.getAnimalAttributes().isHasDrops()) {
                NWAnimal.Items<?> items = animal.getItems();
                // The raw meat is wrapped in a one-element list because oreSmelting takes a list.
                // It cooks for 200 ticks in a furnace, and the id becomes the cooked-meat name
                // plus "_from_smelting_" plus the raw-meat name.
                oreSmelting(recipeOutput, Collections.singletonList(items.getRawMeat()), RecipeCategory.FOOD, items.getCookedMeat(), 5.0f, 200, "nw_cooking");
                // Passing the smoking serializer and SmokingRecipe::new makes oreCooking emit a
                // smoker recipe instead of a furnace one. It takes 100 ticks, half the furnace
                // time. The "_from_smoking" suffix keeps its id apart from the furnace recipe for
                // the same meat.
                oreCooking(recipeOutput, RecipeSerializer.SMOKING_RECIPE, SmokingRecipe::new, Collections.singletonList(items.getRawMeat()), RecipeCategory.FOOD, items.getCookedMeat(), 5.0f, 100, "nw_cooking", "_from_smoking");
            }
        }

        // Needs four stone over two smooth stone. Because the pattern is two columns wide it can
        // sit in either the left or right pair of grid columns. The explicit inventoryTrigger
        // predicate behaves like has(Blocks.STONE).
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, SIGN_FRAME.asItem())
                .define('S', Blocks.STONE.asItem())
                .define('M', Blocks.SMOOTH_STONE.asItem())
                .pattern("SS")
                .pattern("SS")
                .pattern("MM")
                .unlockedBy("has_stone", inventoryTrigger(ItemPredicate.Builder.item().of(Blocks.STONE.asItem()).build()))
                .save(recipeOutput);

        // F accepts any item in the vanilla fences tag, so every wood type works. When several
        // unlockedBy criteria are given, the recipe unlocks as soon as any one of them is met.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, SIGN_POST.asItem())
                .define('F', ItemTags.FENCES)
                .define('C', Blocks.CALCITE.asItem())
                .pattern("FC")
                .pattern("FC")
                .pattern("FC")
                .unlockedBy("has_fence", has(ItemTags.FENCES))
                .unlockedBy("has_calcite", inventoryTrigger(ItemPredicate.Builder.item().of(Blocks.CALCITE.asItem()).build()))
                .save(recipeOutput);

        // Nine items from the mod's amber tag make one amber block, and the slots may mix
        // different tagged items.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, AMBER_BLOCK.BLOCK.asItem())
                .define('A', NWTags.AMBER_ITEMS)
                .pattern("AAA")
                .pattern("AAA")
                .pattern("AAA")
                .unlockedBy("has_amber_item", inventoryTrigger(ItemPredicate.Builder.item().of(NWTags.AMBER_ITEMS).build()))
                .save(recipeOutput);

        // Four iron ingots, four iron bars and one nugget make 8 wide mesh blocks.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, WIDE_MESH_BLOCK.asItem(), 8)
                .define('A', Items.IRON_INGOT)
                .define('I', Blocks.IRON_BARS)
                .define('N', Items.IRON_NUGGET)
                .pattern("IAI")
                .pattern("ANA")
                .pattern("IAI")
                .unlockedBy("has_iron_ingot", inventoryTrigger(ItemPredicate.Builder.item().of(Items.IRON_INGOT).build()))
                .save(recipeOutput);

        // Four ingots at the corners and five nuggets in the cross make 8 narrow mesh blocks.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, NARROW_MESH_BLOCK.asItem(), 8)
                .define('A', Items.IRON_INGOT)
                .define('N', Items.IRON_NUGGET)
                .pattern("ANA")
                .pattern("NNN")
                .pattern("ANA")
                .unlockedBy("has_iron_ingot", inventoryTrigger(ItemPredicate.Builder.item().of(Items.IRON_INGOT).build()))
                .save(recipeOutput);

        // Six wide mesh blocks in two rows give 16 thin meshes. With only two rows, the pattern
        // fits in either the top or bottom two rows of the grid.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, WIDE_MESH.asItem(), 16)
                .define('W', WIDE_MESH_BLOCK.asItem())
                .pattern("WWW")
                .pattern("WWW")
                .unlockedBy("has_wide_mesh", inventoryTrigger(ItemPredicate.Builder.item().of(WIDE_MESH_BLOCK.get()).build()))
                .save(recipeOutput);

        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, NARROW_MESH.asItem(), 16)
                .define('N', NARROW_MESH_BLOCK.asItem())
                .pattern("NNN")
                .pattern("NNN")
                .unlockedBy("has_narrow_mesh", inventoryTrigger(ItemPredicate.Builder.item().of(NARROW_MESH_BLOCK.get()).build()))
                .save(recipeOutput);

        // The slab helper turns three blocks in a row into 6 slabs. stairBuilder only returns a
        // builder for 6 blocks to 4 stairs, so it still needs its own unlockedBy and save calls.
        slab(recipeOutput, RecipeCategory.BUILDING_BLOCKS, AMBER_BLOCK.SLAB, AMBER_BLOCK.BLOCK);
        stairBuilder(AMBER_BLOCK.STAIRS, Ingredient.of(AMBER_BLOCK.BLOCK))
                .unlockedBy(getHasName(AMBER_BLOCK.BLOCK), has(AMBER_BLOCK.BLOCK))
                .save(recipeOutput);
        // Nine amber blocks compress into one amber brick block. The unlock name comes from the
        // amber block, and so does the predicate, inside fullBlock.
        fullBlock(AMBER_BRICKS.BLOCK.asItem(), AMBER_BLOCK.BLOCK.asItem(), getHasName(AMBER_BLOCK.BLOCK), recipeOutput);
        slab(recipeOutput, RecipeCategory.BUILDING_BLOCKS, AMBER_BRICKS.SLAB, AMBER_BRICKS.BLOCK);
        stairBuilder(AMBER_BRICKS.STAIRS, Ingredient.of(AMBER_BRICKS.BLOCK))
                .unlockedBy(getHasName(AMBER_BRICKS.BLOCK), has(AMBER_BRICKS.BLOCK))
                .save(recipeOutput);
        slab(recipeOutput, RecipeCategory.BUILDING_BLOCKS, DIRTY_COBBLESTONE_PATH_SLAB, DIRTY_COBBLESTONE_PATH);
        // Nine vanilla iron blocks make one reinforced iron block, which is then the material for
        // the slab, plate, button and stairs that follow.
        fullBlock(REINFORCED_IRON_BLOCK.asItem(), Blocks.IRON_BLOCK.asItem(), getHasName(Blocks.IRON_BLOCK), recipeOutput);
        slab(recipeOutput, RecipeCategory.BUILDING_BLOCKS, REINFORCED_IRON_SLAB, REINFORCED_IRON_BLOCK);
        // The pressurePlate helper takes two blocks side by side for one plate. buttonBuilder is
        // shapeless, so one block gives one button.
        pressurePlate(recipeOutput, REINFORCED_IRON_PRESSURE_PLATE, REINFORCED_IRON_BLOCK);
        buttonBuilder(REINFORCED_IRON_BUTTON, Ingredient.of(REINFORCED_IRON_BLOCK))
                .unlockedBy(getHasName(REINFORCED_IRON_BLOCK), has(REINFORCED_IRON_BLOCK))
                .save(recipeOutput);
        stairBuilder(REINFORCED_IRON_STAIRS, Ingredient.of(REINFORCED_IRON_BLOCK))
                .unlockedBy(getHasName(REINFORCED_IRON_BLOCK), has(REINFORCED_IRON_BLOCK))
                .save(recipeOutput);
        // Each gem block takes nine of its gem. The gems come from the ore smelting and blasting
        // recipes above.
        fullBlock(AQUAMARINE_BLOCK.asItem(), AQUAMARINE.asItem(), getHasName(AQUAMARINE), recipeOutput);
        fullBlock(PERIDOT_BLOCK.asItem(), PERIDOT.asItem(), getHasName(PERIDOT), recipeOutput);
        fullBlock(RUBY_BLOCK.asItem(), RUBY.asItem(), getHasName(RUBY), recipeOutput);
        // polished lays the ingredient in a 2x2 square and returns 4 results. For example, four
        // dolerite blocks give four polished dolerite, and four ruby blocks give four chiseled
        // ruby blocks.
        polished(recipeOutput, RecipeCategory.BUILDING_BLOCKS, POLISHED_DOLERITE.BLOCK, DOLERITE.BLOCK);
        polished(recipeOutput, RecipeCategory.BUILDING_BLOCKS, CHISELED_RUBY_BLOCK, RUBY_BLOCK);

        // Each call expands one group into eight recipes: crafting for stairs, slab, wall,
        // pressure plate and button, plus stonecutting for slab, stairs and wall. Every group
        // passed here must therefore have all of those members set.
        stoneGroup(recipeOutput, STONE_LOSA_TILE);
        stoneGroup(recipeOutput, MOSSY_STONE_LOSA_TILE);
        stoneGroup(recipeOutput, DIRTY_STONE_LOSA_TILE);
        stoneGroup(recipeOutput, DIRTY_STONE_BRICKS);
        stoneGroup(recipeOutput, DOLERITE);
        stoneGroup(recipeOutput, POLISHED_DOLERITE);
        stoneGroup(recipeOutput, BASALT_BRICKS);
        stoneGroup(recipeOutput, BASALT_PEBBLE);
        stoneGroup(recipeOutput, COBBLED_BRICKS);
        stoneGroup(recipeOutput, MESSY_COBBLESTONE);

        // Stone bricks in a 2x2 give four stone losa tile blocks, and polished basalt gives basalt
        // bricks the same way. These are the entry recipes for two of the groups expanded above.
        polished(recipeOutput, RecipeCategory.BUILDING_BLOCKS, STONE_LOSA_TILE.BLOCK, Blocks.STONE_BRICKS);
        polished(recipeOutput, RecipeCategory.BUILDING_BLOCKS, BASALT_BRICKS.BLOCK, Blocks.POLISHED_BASALT);

        // Shapeless ingredients may sit in any grid slots. This recipe combines an empty petri
        // dish with smelted liquid agar.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.BREWING, PETRI_DISH_AGAR.get())
                .requires(PETRI_DISH.get())
                .requires(LIQUID_AGAR.get())
                .unlockedBy(getHasName(LIQUID_AGAR.get()), has(LIQUID_AGAR.get()))
                .save(recipeOutput);

        // Items.POTION is matched by item type only, so any potion item fills that slot, whatever
        // its contents.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.BREWING, ALGAE_BOTTLE.get())
                .requires(Items.POTION)
                .requires(RED_OGO.get().asItem())
                .unlockedBy(getHasName(RED_OGO.get().asItem()), has(RED_OGO.get().asItem()))
                .save(recipeOutput);

        // Three ingredients, one of them a water test tube; both test tube recipes below unlock
        // when a water test tube is in the inventory.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.BREWING, TEST_TUBE_NUCLETOIDES.get())
                .requires(Items.SUGAR)
                .requires(Items.GUNPOWDER)
                .requires(WATER_TEST_TUBE.get())
                .unlockedBy(getHasName(WATER_TEST_TUBE.get()), has(WATER_TEST_TUBE.get()))
                .save(recipeOutput);

        // The result of this recipe is reused later as the ingredient that turns a plain dart into
        // a lethal one.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.BREWING, TEST_TUBE_DEATH.get())
                .requires(Items.PUFFERFISH)
                .requires(Items.POISONOUS_POTATO)
                .requires(WATER_TEST_TUBE.get())
                .unlockedBy(getHasName(WATER_TEST_TUBE.get()), has(WATER_TEST_TUBE.get()))
                .save(recipeOutput);

        // Ingredient.of with two blocks lets either moss or vine fill the same single slot, so
        // each craft takes one of them plus one tile.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.BUILDING_BLOCKS, MOSSY_STONE_LOSA_TILE.BLOCK)
                .requires(Ingredient.of(Blocks.MOSS_BLOCK, Blocks.VINE))
                .requires(STONE_LOSA_TILE.BLOCK)
                .unlockedBy(getHasName(STONE_LOSA_TILE.BLOCK), has(STONE_LOSA_TILE.BLOCK))
                .save(recipeOutput);
        // The dirt tag accepts any tagged dirt-like block as the single dirt ingredient.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.BUILDING_BLOCKS, DIRTY_STONE_LOSA_TILE.BLOCK)
                .requires(ItemTags.DIRT)
                .requires(STONE_LOSA_TILE.BLOCK)
                .unlockedBy(getHasName(STONE_LOSA_TILE.BLOCK), has(STONE_LOSA_TILE.BLOCK))
                .save(recipeOutput);
        ShapelessRecipeBuilder.shapeless(RecipeCategory.BUILDING_BLOCKS, DIRTY_CHISELED_STONE_BRICKS)
                .requires(ItemTags.DIRT)
                .requires(Blocks.CHISELED_STONE_BRICKS)
                .unlockedBy(getHasName(Blocks.CHISELED_STONE_BRICKS), has(Blocks.CHISELED_STONE_BRICKS))
                .save(recipeOutput);
        ShapelessRecipeBuilder.shapeless(RecipeCategory.BUILDING_BLOCKS, DIRTY_STONE_BRICKS.BLOCK)
                .requires(ItemTags.DIRT)
                .requires(Blocks.STONE_BRICKS)
                .unlockedBy(getHasName(Blocks.STONE_BRICKS), has(Blocks.STONE_BRICKS))
                .save(recipeOutput);
        // Two separate dirt-tag requirements plus requires(COBBLESTONE, 2) add four ingredients in
        // total, and the craft yields four path blocks.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.BUILDING_BLOCKS, DIRTY_COBBLESTONE_PATH, 4)
                .requires(ItemTags.DIRT)
                .requires(ItemTags.DIRT)
                .requires(Blocks.COBBLESTONE, 2)
                .unlockedBy(getHasName(Blocks.COBBLESTONE), has(Blocks.COBBLESTONE))
                .save(recipeOutput);
        ShapelessRecipeBuilder.shapeless(RecipeCategory.BUILDING_BLOCKS, MOSSY_CHISELED_STONE_BRICKS)
                .requires(Ingredient.of(Blocks.MOSS_BLOCK, Blocks.VINE))
                .requires(Blocks.CHISELED_STONE_BRICKS)
                .unlockedBy(getHasName(Blocks.CHISELED_STONE_BRICKS), has(Blocks.CHISELED_STONE_BRICKS))
                .save(recipeOutput);
        ShapelessRecipeBuilder.shapeless(RecipeCategory.BUILDING_BLOCKS, MOSSY_STONE_PILLAR)
                .requires(Ingredient.of(Blocks.MOSS_BLOCK, Blocks.VINE))
                .requires(STONE_PILLAR)
                .unlockedBy(getHasName(STONE_PILLAR), has(STONE_PILLAR))
                .save(recipeOutput);
        ShapelessRecipeBuilder.shapeless(RecipeCategory.BUILDING_BLOCKS, DIRTY_STONE_PILLAR)
                .requires(ItemTags.DIRT)
                .requires(STONE_PILLAR)
                .unlockedBy(getHasName(STONE_PILLAR), has(STONE_PILLAR))
                .save(recipeOutput);
        // The same four-ingredient layout as the cobblestone path: two basalt and two cobblestone
        // give four basalt pebble blocks.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.BUILDING_BLOCKS, BASALT_PEBBLE.BLOCK, 4)
                .requires(Blocks.BASALT)
                .requires(Blocks.BASALT)
                .requires(Blocks.COBBLESTONE, 2)
                .unlockedBy(getHasName(Blocks.COBBLESTONE), has(Blocks.COBBLESTONE))
                .save(recipeOutput);

        // Arguments are result, flower, recipe-book group and output count. Ids are built as the
        // result name plus "_from_" plus the flower name, so several flowers can produce the same
        // dye without clashing. Each hibiscus gives 2 dye, and the other flowers give 1.
        oneToOneConversionRecipe(recipeOutput, Items.MAGENTA_DYE, CHINESE_HIBISCUS_MAGENTA, "magenta_dye", 2);
        oneToOneConversionRecipe(recipeOutput, Items.PINK_DYE, CHINESE_HIBISCUS_PINK, "pink_dye", 2);
        oneToOneConversionRecipe(recipeOutput, Items.PURPLE_DYE, CHINESE_HIBISCUS_PURPLE, "purple_dye", 2);
        oneToOneConversionRecipe(recipeOutput, Items.RED_DYE, CHINESE_HIBISCUS_RED, "red_dye", 2);
        oneToOneConversionRecipe(recipeOutput, Items.WHITE_DYE, CHINESE_HIBISCUS_WHITE, "white_dye", 2);
        oneToOneConversionRecipe(recipeOutput, Items.YELLOW_DYE, CHINESE_HIBISCUS_YELLOW, "yellow_dye", 2);
        oneToOneConversionRecipe(recipeOutput, Items.YELLOW_DYE, BUTTERCUP, "yellow_dye", 1);
        oneToOneConversionRecipe(recipeOutput, Items.PINK_DYE, PINK_DAISY, "pink_dye", 1);
        oneToOneConversionRecipe(recipeOutput, Items.MAGENTA_DYE, BOG_LAUREL, "magenta_dye", 1);
        oneToOneConversionRecipe(recipeOutput, Items.PINK_DYE, PEONY, "pink_dye", 1);
        oneToOneConversionRecipe(recipeOutput, Items.BROWN_DYE, CHOCOLATE_COSMOS, "brown_dye", 1);
        oneToOneConversionRecipe(recipeOutput, Items.RED_DYE, SCARLET_STAR, "red_dye", 1);
        oneToOneConversionRecipe(recipeOutput, Items.RED_DYE, FRIENDLY_LILY_RED, "red_dye", 1);
        oneToOneConversionRecipe(recipeOutput, Items.RED_DYE, ROSE, "red_dye", 1);
        oneToOneConversionRecipe(recipeOutput, Items.ORANGE_DYE, FRIENDLY_LILY_ORANGE, "orange_dye", 1);
        oneToOneConversionRecipe(recipeOutput, Items.YELLOW_DYE, FRIENDLY_LILY_YELLOW, "yellow_dye", 1);
        // One bone meal plus one plain dirt block gives one fertile dirt; the sand recipe that
        // follows has the same shape.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.BUILDING_BLOCKS, FERTILE_DIRT)
                .requires(Ingredient.of(Items.BONE_MEAL))
                .requires(Blocks.DIRT)
                .unlockedBy(getHasName(Blocks.DIRT), has(Blocks.DIRT))
                .save(recipeOutput);
        ShapelessRecipeBuilder.shapeless(RecipeCategory.BUILDING_BLOCKS, FERTILE_SAND)
                .requires(Ingredient.of(Items.BONE_MEAL))
                .requires(Blocks.SAND)
                .unlockedBy(getHasName(Blocks.SAND), has(Blocks.SAND))
                .save(recipeOutput);
        // Two tile blocks stacked in one column give two pillars. This recipe keeps the default id
        // taken from the pillar item.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, STONE_PILLAR.get().asItem(), 2).define('#', Ingredient.of(STONE_LOSA_TILE.BLOCK.get().asItem())).pattern("#").pattern("#").unlockedBy(getHasName(STONE_LOSA_TILE.BLOCK.get().asItem()), has(STONE_LOSA_TILE.BLOCK.get().asItem())).save(recipeOutput);
        // An explicit id is passed because the moss-plus-pillar shapeless recipe above already
        // uses the default id for this result. Saving both under the same id would stop
        // generation.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, MOSSY_STONE_PILLAR.get().asItem(), 2).define('#', Ingredient.of(MOSSY_STONE_LOSA_TILE.BLOCK.get().asItem())).pattern("#").pattern("#").unlockedBy(getHasName(MOSSY_STONE_LOSA_TILE.BLOCK.get().asItem()), has(MOSSY_STONE_LOSA_TILE.BLOCK.get().asItem())).save(recipeOutput, "mossy_stone_pillar_2");
        // The dirt-plus-pillar shapeless recipe above already holds the default id for this
        // result, so this one also needs its own name.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, DIRTY_STONE_PILLAR.get().asItem(), 2).define('#', Ingredient.of(DIRTY_STONE_LOSA_TILE.BLOCK.get().asItem())).pattern("#").pattern("#").unlockedBy(getHasName(DIRTY_STONE_LOSA_TILE.BLOCK.get().asItem()), has(DIRTY_STONE_LOSA_TILE.BLOCK.get().asItem())).save(recipeOutput, "dirty_stone_pillar_2");
        // A space in a pattern row is an empty slot, so the centre must stay clear. Flint takes
        // the corners, aquamarine the top and bottom middle, and glass panes the sides.
        ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, HOLOGRAPHIC_SCREEN_FRAME.get())
                .define('#', Items.FLINT)
                .define('&', Blocks.GLASS_PANE)
                .define('$', AQUAMARINE.get())
                .pattern("#$#")
                .pattern("& &")
                .pattern("#$#")
                .unlockedBy("has_aquamarine", has(AQUAMARINE.get()))
                .unlockedBy("has_glass_pane", has(Blocks.GLASS_PANE))
                .save(recipeOutput);
        // A diagonal of cyan stained glass flanked by iron ingots; the three rows together use
        // five ingots and three glass.
        ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, SCOPE.get())
                .define('I', Items.IRON_INGOT)
                .define('#', Blocks.CYAN_STAINED_GLASS)
                .pattern("#I ")
                .pattern("I#I")
                .pattern(" I#")
                .unlockedBy("has_iron", has(Items.IRON_INGOT))
                .unlockedBy("has_glass_pane", has(Items.CYAN_STAINED_GLASS))
                .save(recipeOutput);
        // A three-item diagonal: flint at the bottom left, an iron ingot in the centre and a
        // feather at the top right.
        ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, DART.get())
                .define('I', Items.IRON_INGOT)
                .define('F', Items.FEATHER)
                .define('A', Items.FLINT)
                .pattern("  F")
                .pattern(" I ")
                .pattern("A  ")
                .unlockedBy("has_iron", has(Items.IRON_INGOT))
                .unlockedBy("has_flint", has(Items.FLINT))
                .unlockedBy("has_feather", has(Items.FEATHER))
                .save(recipeOutput);
        // The base dart gun. Every other tier and scoped variant below starts from this item,
        // either directly or through tier 3.
        ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, DART_GUN_TIER1.get())
                .define('I', Items.IRON_INGOT)
                .define('Q', Items.QUARTZ)
                .define('S', Items.IRON_NUGGET)
                .define('N', Items.NETHERITE_INGOT)
                .pattern("QN ")
                .pattern(" QI")
                .pattern(" SN")
                .unlockedBy("has_iron", has(Items.IRON_INGOT))
                .unlockedBy("has_netherite", has(Items.NETHERITE_INGOT))
                .save(recipeOutput);

        // Each scoped variant is its tier's gun plus one scope. The BREWING category only decides
        // which recipe-book tab shows the recipe.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.BREWING, DART_GUN_TIER1_SCOPED.get())
                .requires(DART_GUN_TIER1)
                .requires(SCOPE)
                .unlockedBy(getHasName(DART_GUN_TIER1), has(DART_GUN_TIER1))
                .save(recipeOutput);
        ShapelessRecipeBuilder.shapeless(RecipeCategory.BREWING, DART_GUN_TIER2_SCOPED.get())
                .requires(DART_GUN_TIER2)
                .requires(SCOPE)
                .unlockedBy(getHasName(DART_GUN_TIER2), has(DART_GUN_TIER2))
                .save(recipeOutput);
        ShapelessRecipeBuilder.shapeless(RecipeCategory.BREWING, DART_GUN_TIER3_SCOPED.get())
                .requires(DART_GUN_TIER3)
                .requires(SCOPE)
                .unlockedBy(getHasName(DART_GUN_TIER3), has(DART_GUN_TIER3))
                .save(recipeOutput);
        ShapelessRecipeBuilder.shapeless(RecipeCategory.BREWING, DART_GUN_TIER4_SCOPED.get())
                .requires(DART_GUN_TIER4)
                .requires(SCOPE)
                .unlockedBy(getHasName(DART_GUN_TIER4), has(DART_GUN_TIER4))
                .save(recipeOutput);
        ShapelessRecipeBuilder.shapeless(RecipeCategory.BREWING, DART_GUN_TIER5_SCOPED.get())
                .requires(DART_GUN_TIER5)
                .requires(SCOPE)
                .unlockedBy(getHasName(DART_GUN_TIER5), has(DART_GUN_TIER5))
                .save(recipeOutput);
        // Tiers 2, 3 and 5 each start from tier 1 plus one material: gold, diamond or ruby
        // respectively.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.BREWING, DART_GUN_TIER2.get())
                .requires(DART_GUN_TIER1)
                .requires(Items.GOLD_INGOT)
                .unlockedBy(getHasName(DART_GUN_TIER1), has(DART_GUN_TIER1))
                .save(recipeOutput);
        ShapelessRecipeBuilder.shapeless(RecipeCategory.BREWING, DART_GUN_TIER3.get())
                .requires(DART_GUN_TIER1)
                .requires(Items.DIAMOND)
                .unlockedBy(getHasName(DART_GUN_TIER1), has(DART_GUN_TIER1))
                .save(recipeOutput);
        // netheriteSmithing pairs the netherite upgrade template, the given item and a netherite
        // ingot. Its id is the result name plus "_smithing", so the scoped tier 4 gets both this
        // recipe and its shapeless scope recipe without a clash.
        netheriteSmithing(recipeOutput, DART_GUN_TIER3.get(), RecipeCategory.BREWING, DART_GUN_TIER4.get());
        netheriteSmithing(recipeOutput, DART_GUN_TIER3_SCOPED.get(), RecipeCategory.BREWING, DART_GUN_TIER4_SCOPED.get());
        ShapelessRecipeBuilder.shapeless(RecipeCategory.BREWING, DART_GUN_TIER5.get())
                .requires(DART_GUN_TIER1)
                .requires(RUBY)
                .unlockedBy(getHasName(DART_GUN_TIER1), has(DART_GUN_TIER1))
                .save(recipeOutput);
        // A plain dart plus a poisonous potato gives the tranquilizer dart.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.BREWING, DART_TRANQUILIZER.get())
                .requires(DART)
                .requires(Items.POISONOUS_POTATO)
                .unlockedBy(getHasName(DART), has(DART))
                .save(recipeOutput);
        // Uses the death test tube built above, so a lethal dart depends on pufferfish, poisonous
        // potato and a water test tube.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.BREWING, DART_LETHAL.get())
                .requires(DART)
                .requires(TEST_TUBE_DEATH)
                .unlockedBy(getHasName(DART), has(DART))
                .save(recipeOutput);
        // Four ingredients: the empty syringe and three golden foods.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.BREWING, SYRINGE_GROWTH_SERUM.get())
                .requires(EMPTY_SYRINGE)
                .requires(Items.GOLDEN_APPLE)
                .requires(Items.GOLDEN_CARROT)
                .requires(Items.GLISTERING_MELON_SLICE)
                .unlockedBy(getHasName(EMPTY_SYRINGE), has(EMPTY_SYRINGE))
                .save(recipeOutput);
        // Same layout as the growth serum: an empty syringe plus three other items.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.BREWING, SYRINGE_STERILIZATION_VACCINE.get())
                .requires(EMPTY_SYRINGE)
                .requires(Items.POISONOUS_POTATO)
                .requires(Items.PUFFERFISH)
                .requires(Items.FEATHER)
                .unlockedBy(getHasName(EMPTY_SYRINGE), has(EMPTY_SYRINGE))
                .save(recipeOutput);
        // Four cobblestone give four messy cobblestone, and four of those give four cobbled
        // bricks. Both results also get the full stoneGroup family above.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, MESSY_COBBLESTONE.BLOCK.get().asItem(), 4).define('C', Blocks.COBBLESTONE.asItem()).pattern("CC").pattern("CC").unlockedBy("has_cobblestone", has(Blocks.COBBLESTONE.asItem())).save(recipeOutput);
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, COBBLED_BRICKS.BLOCK.get().asItem(), 4).define('M', MESSY_COBBLESTONE.BLOCK.get().asItem()).pattern("MM").pattern("MM").unlockedBy("has_messy_cobblestone", has(MESSY_COBBLESTONE.BLOCK.get().asItem())).save(recipeOutput);
        // S accepts any sign in the vanilla signs tag. The painting and flint take the rest of the
        // middle row.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, PADDOCK_SIGN.get())
                .define('I', Items.IRON_INGOT)
                .define('F', Items.FLINT)
                .define('P', Items.PAINTING)
                .define('S', ItemTags.SIGNS)
                .pattern("IFI")
                .pattern("PSF")
                .pattern("IFI")
                .unlockedBy("has_iron", has(Items.IRON_INGOT))
                .unlockedBy("has_painting", has(Items.PAINTING))
                .save(recipeOutput);

        // Two items from the mod's teeth tag above a stick; the pattern is one column wide.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, TOOTH_DAGGER.get())
                .define('B', NWTags.TEETH)
                .define('S', Items.STICK)
                .pattern("B")
                .pattern("B")
                .pattern("S")
                .unlockedBy("has_bone", has(NWTags.TEETH))
                .unlockedBy("has_stick", has(Items.STICK))
                .save(recipeOutput);

        // Any one of the four criteria unlocks the recipe. The bottom row swaps two corners for
        // iron ingots compared with the screen frame pattern.
        ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, HOLOGRAPHIC_KEYBOARD_FRAME.get())
                .define('#', Items.FLINT)
                .define('I', Items.IRON_INGOT)
                .define('&', Blocks.GLASS_PANE)
                .define('$', AQUAMARINE.get())
                .pattern("#$#")
                .pattern("& &")
                .pattern("I#I")
                .unlockedBy("has_peridot", has(Items.FLINT))
                .unlockedBy("has_aquamarine", has(AQUAMARINE.get()))
                .unlockedBy("has_glass_pane", has(Blocks.GLASS_PANE))
                .unlockedBy("has_iron_ingot", has(Items.IRON_INGOT))
                .save(recipeOutput);

        // Two rows: ingot, aquamarine, ingot over three peridot.
        ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, HOLOGRAPHIC_CENTRAL_MEMORY.get())
                .define('#', PERIDOT.get())
                .define('I', Items.IRON_INGOT)
                .define('$', AQUAMARINE.get())
                .pattern("I$I")
                .pattern("###")
                .unlockedBy("has_peridot", has(PERIDOT.get()))
                .unlockedBy("has_aquamarine", has(AQUAMARINE.get()))
                .unlockedBy("has_iron_ingot", has(Items.IRON_INGOT))
                .save(recipeOutput);

        // Needs two gears and a holographic screen frame, both produced by recipes in this method,
        // so this machine sits at the end of that chain.
        ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, GRINDER.get().asItem())
                .define('G', GEAR.get())
                .define('I', Items.IRON_INGOT)
                .define('P', Blocks.GLASS_PANE.asItem())
                .define('F', Items.FLINT)
                .define('H', HOLOGRAPHIC_SCREEN_FRAME.get())
                .pattern("HII")
                .pattern("GPG")
                .pattern("FFF")
                .unlockedBy("has_holographic_screen", has(HOLOGRAPHIC_SCREEN_FRAME.get()))
                .unlockedBy("has_gear", has(GEAR.get()))
                .save(recipeOutput);
        // Uses quartz, glass pane, iron, two peridot, flint and one screen frame; either of the
        // two criteria unlocks it.
        ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, CENTRIFUGE.get().asItem())
                .define('G', Blocks.GLASS_PANE.asItem())
                .define('I', Items.IRON_INGOT)
                .define('Q', Items.QUARTZ)
                .define('F', Items.FLINT)
                .define('H', HOLOGRAPHIC_SCREEN_FRAME.get())
                .define('P', PERIDOT.get())
                .pattern("QGQ")
                .pattern("IPP")
                .pattern("FHF")
                .unlockedBy("has_holographic_screen", has(HOLOGRAPHIC_SCREEN_FRAME.get()))
                .unlockedBy("has_quartz", has(Items.QUARTZ))
                .save(recipeOutput);
        // Takes three nucleotide test tubes plus screen and keyboard frames, so it depends on the
        // sugar-gunpowder test tube recipe above.
        ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, DNA_SEQUENCER.get().asItem())
                .define('G', Blocks.GLASS_PANE.asItem())
                .define('I', Items.IRON_INGOT)
                .define('N', TEST_TUBE_NUCLETOIDES.get())
                .define('K', HOLOGRAPHIC_KEYBOARD_FRAME.get())
                .define('H', HOLOGRAPHIC_SCREEN_FRAME.get())
                .pattern("HN ")
                .pattern("NGN")
                .pattern("KII")
                .unlockedBy("has_holographic_screen", has(HOLOGRAPHIC_SCREEN_FRAME.get()))
                .unlockedBy("has_holographic_keyboard", has(HOLOGRAPHIC_KEYBOARD_FRAME.get()))
                .unlockedBy("has_nucleotides", has(TEST_TUBE_NUCLETOIDES.get()))
                .save(recipeOutput);

        // Combines all three holographic parts built above (screen, central memory and keyboard)
        // with iron and flint.
        ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, COMPUTER.get().asItem())
                .define('I', Items.IRON_INGOT)
                .define('F', Items.FLINT)
                .define('C', HOLOGRAPHIC_CENTRAL_MEMORY.get())
                .define('K', HOLOGRAPHIC_KEYBOARD_FRAME.get())
                .define('H', HOLOGRAPHIC_SCREEN_FRAME.get())
                .pattern(" H ")
                .pattern("ICI")
                .pattern("FKF")
                .unlockedBy("has_holographic_screen", has(HOLOGRAPHIC_SCREEN_FRAME.get()))
                .unlockedBy("has_holographic_keyboard", has(HOLOGRAPHIC_KEYBOARD_FRAME.get()))
                .unlockedBy("has_holographic_memory", has(HOLOGRAPHIC_CENTRAL_MEMORY.get()))
                .save(recipeOutput);

        // A sea lantern between two iron bars, over a row of iron ingots, with peridot and glass
        // on top.
        ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, GENOMEEDITOR.get().asItem())
                .define('I', Items.IRON_INGOT)
                .define('G', Blocks.GLASS_PANE.asItem())
                .define('S', Blocks.SEA_LANTERN.asItem())
                .define('B', Blocks.IRON_BARS.asItem())
                .define('P', PERIDOT.get())
                .pattern("PGG")
                .pattern("BSB")
                .pattern("III")
                .unlockedBy("has_lantern", has(Blocks.SEA_LANTERN.asItem()))
                .unlockedBy("has_peridot", has(PERIDOT.get()))
                .save(recipeOutput);
        // The central memory between two redstone, with a row of iron above and flint below.
        ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, GENOMESTORAGE.get().asItem())
                .define('I', Items.IRON_INGOT)
                .define('R', Items.REDSTONE)
                .define('F', Items.FLINT)
                .define('C', HOLOGRAPHIC_CENTRAL_MEMORY.get())
                .pattern("III")
                .pattern("RCR")
                .pattern("FFF")
                .unlockedBy("has_redstone", has(Items.REDSTONE))
                .unlockedBy("has_holographic_memory", has(HOLOGRAPHIC_CENTRAL_MEMORY.get()))
                .save(recipeOutput);
        // Uses the same top two rows as the DNA sequencer, but with a stone button, a third
        // nucleotide tube and no keyboard.
        ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, DNA_SYNTHESIZER.get().asItem())
                .define('I', Items.IRON_INGOT)
                .define('B', Blocks.STONE_BUTTON.asItem())
                .define('G', Blocks.GLASS_PANE.asItem())
                .define('N', TEST_TUBE_NUCLETOIDES.get())
                .define('H', HOLOGRAPHIC_SCREEN_FRAME.get())
                .pattern("HN ")
                .pattern("NGN")
                .pattern("INB")
                .unlockedBy("has_holographic_screen", has(HOLOGRAPHIC_SCREEN_FRAME.get()))
                .unlockedBy("has_nucleotides", has(TEST_TUBE_NUCLETOIDES.get()))
                .save(recipeOutput);
        // Five glass panes in a U shape give the petri dish that the agar recipe above fills.
        ShapedRecipeBuilder.shaped(RecipeCategory.TOOLS, PETRI_DISH.get()).define('G', Blocks.GLASS_PANE.asItem()).pattern("G G").pattern("GGG").unlockedBy("has_glass_pane", has(Blocks.GLASS_PANE)).save(recipeOutput);
        // Five iron ingots in a plus shape make one gear, which the grinder recipe uses.
        ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, GEAR.get())
                .define('I', Items.IRON_INGOT)
                .pattern(" I ")
                .pattern("III")
                .pattern(" I ")
                .unlockedBy("has_iron_ingot", has(Items.IRON_INGOT))
                .save(recipeOutput);
        // The vanilla coals tag accepts both coal and charcoal in the four C slots.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, EMPTY_PEN_DRIVE.get())
                .define('I', Items.IRON_INGOT)
                .define('F', Items.FLINT)
                .define('C', ItemTags.COALS)
                .define('P', PERIDOT.get())
                .pattern(" CI")
                .pattern("CPC")
                .pattern("FC ")
                .unlockedBy("has_peridot", has(PERIDOT.get()))
                .unlockedBy("has_coal", has(ItemTags.COALS))
                .unlockedBy("has_iron_ingot", has(Items.IRON_INGOT))
                .unlockedBy("has_flint", has(Items.FLINT))
                .save(recipeOutput);
        // A diagonal of ingot, glass and flint; unlocking needs only one of the three items.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, EMPTY_SYRINGE.get())
                .define('I', Items.IRON_INGOT)
                .define('F', Items.FLINT)
                .define('G', Blocks.GLASS.asItem())
                .pattern("  F")
                .pattern(" G ")
                .pattern("I  ")
                .unlockedBy("has_glass", has(Blocks.GLASS))
                .unlockedBy("has_iron_ingot", has(Items.IRON_INGOT))
                .unlockedBy("has_flint", has(Items.FLINT))
                .save(recipeOutput);
        // The same diagonal as the syringe, but with glass in place of the iron ingot at the
        // bottom left.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, EMPTY_TEST_TUBE.get())
                .define('F', Items.FLINT)
                .define('G', Blocks.GLASS.asItem())
                .pattern("  F")
                .pattern(" G ")
                .pattern("G  ")
                .unlockedBy("has_glass", has(Blocks.GLASS))
                .unlockedBy("has_flint", has(Items.FLINT))
                .save(recipeOutput);
        // Two sticks on the diagonal and two string along the top right make the net.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, BUTTERFLY_NET.get())
                .define('S', Items.STICK)
                .define('A', Items.STRING)
                .pattern("  A")
                .pattern(" SA")
                .pattern("S  ")
                .unlockedBy("has_string", has(Items.STRING))
                .save(recipeOutput);
        // Three signs of any wood, mixed freely, under one painting.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, BLANK_ATTRACTION_SIGNPOST.get())
                .define('P', Items.PAINTING)
                .define('S', ItemTags.SIGNS)
                .pattern(" P ")
                .pattern("SSS")
                .unlockedBy("has_sign_item", inventoryTrigger(ItemPredicate.Builder.item().of(ItemTags.SIGNS).build()))
                .save(recipeOutput);
        // Two rows of three iron ingots around a row of three flint.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ARROW_SIGN.get())
                .define('I', Items.IRON_INGOT)
                .define('F', Items.FLINT)
                .pattern("III")
                .pattern("FFF")
                .pattern("III")
                .unlockedBy("has_iron_item", inventoryTrigger(ItemPredicate.Builder.item().of(Items.IRON_INGOT).build()))
                .save(recipeOutput);

        // doorBuilder places six of the material in a 2x3 block for three doors. Here the material
        // is a full iron block, not an ingot.
        doorBuilder(REINFORCED_IRON_DOOR, Ingredient.of(Blocks.IRON_BLOCK))
                .unlockedBy(getHasName(Blocks.IRON_BLOCK), has(Blocks.IRON_BLOCK))
                .save(recipeOutput);

        doorBuilder(HOLOGLASS_DOOR, Ingredient.of(HOLOGLASS))
                .unlockedBy(getHasName(HOLOGLASS), has(HOLOGLASS))
                .save(recipeOutput);
        // Stonecutting gives one pillar per tile. The id gains "_from_" plus the tile name and
        // "_stonecutting", so it coexists with the crafting recipes for the same pillar.
        stonecutterResultFromBase(recipeOutput, RecipeCategory.BUILDING_BLOCKS, STONE_PILLAR, STONE_LOSA_TILE.BLOCK);
        stonecutterResultFromBase(recipeOutput, RecipeCategory.BUILDING_BLOCKS, MOSSY_STONE_PILLAR, MOSSY_STONE_LOSA_TILE.BLOCK);
        stonecutterResultFromBase(recipeOutput, RecipeCategory.BUILDING_BLOCKS, DIRTY_STONE_PILLAR, DIRTY_STONE_LOSA_TILE.BLOCK);
        // trapdoorBuilder takes two rows of three for two trapdoors, again using full iron blocks.
        trapdoorBuilder(REINFORCED_IRON_TRAPDOOR, Ingredient.of(Blocks.IRON_BLOCK))
                .unlockedBy(getHasName(Blocks.IRON_BLOCK), has(Blocks.IRON_BLOCK))
                .save(recipeOutput);
        // Six hologlass blocks in two rows give 16 panes; the clear glass line that follows works
        // the same way.
        ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, HOLOGLASS_PANE.asItem(), 16).define('#', Ingredient.of(HOLOGLASS.asItem())).pattern("###").pattern("###").unlockedBy(getHasName(HOLOGLASS.asItem()), has(HOLOGLASS.asItem())).save(recipeOutput);
        ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, CLEAR_GLASS_PANE.asItem(), 16).define('#', Ingredient.of(CLEAR_GLASS.asItem())).pattern("###").pattern("###").unlockedBy(getHasName(CLEAR_GLASS.asItem()), has(CLEAR_GLASS.asItem())).save(recipeOutput);
        // Four hologlass in a 2x2 give two trapdoors. This is a direct builder, not
        // trapdoorBuilder, so its ratio differs from the iron trapdoor.
        ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, HOLOGLASS_TRAPDOOR.asItem(), 2).define('#', Ingredient.of(HOLOGLASS.asItem())).pattern("## ").pattern("## ").unlockedBy(getHasName(HOLOGLASS.asItem()), has(HOLOGLASS.asItem())).save(recipeOutput);
        // Eight vanilla glass surrounding one aquamarine give 8 hologlass, which feeds the door,
        // pane and trapdoor recipes above.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, HOLOGLASS.asItem(), 8).define('A', Blocks.GLASS).define('B', NWItems.AQUAMARINE).pattern("AAA").pattern("ABA").pattern("AAA").unlockedBy(getHasName(NWItems.AQUAMARINE), has(NWItems.AQUAMARINE)).save(recipeOutput);
        // A is any plank from the vanilla tag. B is the sequoia log registered with the sequoia
        // wood group, and three white carpets form the top row.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, EDITOR_WORKBENCH.asItem())
                .define('A', ItemTags.PLANKS)
                .define('B', SEQUOIA.LOG)
                .define('C', Blocks.WHITE_CARPET)
                .pattern("CCC")
                .pattern("BAB")
                .pattern("BAB")
                .unlockedBy("has_planks_item", inventoryTrigger(ItemPredicate.Builder.item().of(ItemTags.PLANKS).build()))
                .save(recipeOutput);
        // Each wood type gets its full woodGroup family, then a boat made from its planks block
        // and a chest boat made from that boat, so the chest boat always needs a boat first.
        woodGroup(recipeOutput, BAOBAB);
        woodenBoat(recipeOutput, BAOBAB_BOAT, BAOBAB.BLOCK);
        chestBoat(recipeOutput, BAOBAB_CHEST_BOAT, BAOBAB_BOAT);
        woodGroup(recipeOutput, GUANACASTE);
        woodenBoat(recipeOutput, GUANACASTE_BOAT, GUANACASTE.BLOCK);
        chestBoat(recipeOutput, GUANACASTE_CHEST_BOAT, GUANACASTE_BOAT);
        woodGroup(recipeOutput, SEQUOIA);
        woodenBoat(recipeOutput, SEQUOIA_BOAT, SEQUOIA.BLOCK);
        chestBoat(recipeOutput, SEQUOIA_CHEST_BOAT, SEQUOIA_BOAT);
        // Each hollow log is cut one-for-one from its vanilla log or stem on the stonecutter, with
        // an id that includes the source log name.
        stonecutterResultFromBase(recipeOutput, RecipeCategory.BUILDING_BLOCKS, HOLLOW_OAK_LOG, Blocks.OAK_LOG);
        stonecutterResultFromBase(recipeOutput, RecipeCategory.BUILDING_BLOCKS, HOLLOW_ACACIA_LOG, Blocks.ACACIA_LOG);
        stonecutterResultFromBase(recipeOutput, RecipeCategory.BUILDING_BLOCKS, HOLLOW_BIRCH_LOG, Blocks.BIRCH_LOG);
        stonecutterResultFromBase(recipeOutput, RecipeCategory.BUILDING_BLOCKS, HOLLOW_DARK_OAK_LOG, Blocks.DARK_OAK_LOG);
        stonecutterResultFromBase(recipeOutput, RecipeCategory.BUILDING_BLOCKS, HOLLOW_JUNGLE_LOG, Blocks.JUNGLE_LOG);
        stonecutterResultFromBase(recipeOutput, RecipeCategory.BUILDING_BLOCKS, HOLLOW_SPRUCE_LOG, Blocks.SPRUCE_LOG);
        stonecutterResultFromBase(recipeOutput, RecipeCategory.BUILDING_BLOCKS, HOLLOW_MANGROVE_LOG, Blocks.MANGROVE_LOG);
        stonecutterResultFromBase(recipeOutput, RecipeCategory.BUILDING_BLOCKS, HOLLOW_CHERRY_LOG, Blocks.CHERRY_LOG);
        stonecutterResultFromBase(recipeOutput, RecipeCategory.BUILDING_BLOCKS, HOLLOW_CRIMSON_STEM, Blocks.CRIMSON_STEM);
        stonecutterResultFromBase(recipeOutput, RecipeCategory.BUILDING_BLOCKS, HOLLOW_WARPED_STEM, Blocks.WARPED_STEM);
        // Only extinct animals get DNA recipes. Each one gets a DNA syringe from agar petri dish,
        // empty syringe and its DNA sample. Combined with the drops loop, one animal can produce
        // up to four recipes.
        for (NWAnimal<? extends NWAnimalBase> animal : NWAnimals.getAnimals()) {
            if (animal.getAnimalAttributes().isExtinct()) {
                NWAnimal.Items<?> items = animal.getItems();
                // The unlock depends on holding the sample, not the syringe or dish, because the
                // sample is the part specific to this animal.
                ShapelessRecipeBuilder.shapeless(RecipeCategory.BREWING, items.getDna_syringe().asItem())
                        .requires(PETRI_DISH_AGAR.get())
                        .requires(EMPTY_SYRINGE.get())
                        .requires(items.getDna_sample())
                        .unlockedBy(getHasName(items.getDna_sample()), has(items.getDna_sample()))
                        .save(recipeOutput);
                // Mammals stop after the syringe. Every other extinct animal also gets its egg
                // from a vanilla egg plus its DNA syringe, so the syringe recipe must exist for
                // the egg to be craftable.
                if (!animal.getAnimalAttributes().isMammal()) {
                    ShapelessRecipeBuilder.shapeless(RecipeCategory.BREWING, items.getEgg().asItem())
                            .requires(Items.EGG)
                            .requires(items.getDna_syringe())
                            .unlockedBy(getHasName(items.getDna_syringe()), has(items.getDna_syringe()))
                            .save(recipeOutput);
                }
            }
        }
    }

    /**
     * Produces eight recipes per group, all using group.BLOCK as material. Stonecutting one block
     * gives 2 slabs, the same 1:2 ratio as crafting 3 blocks into 6. Stonecut stairs are 1:1,
     * against 6 blocks for 4 stairs when crafted. Crafting ids come from the result name, and
     * stonecutting ids add a "_stonecutting" suffix, so both kinds coexist.
     */
    private void stoneGroup(RecipeOutput recipeOutput, NWStoneGroup group) {
        stairBuilder(group.STAIRS, Ingredient.of(group.BLOCK)).unlockedBy(getHasName(group.BLOCK), has(group.BLOCK)).save(recipeOutput);
        slab(recipeOutput, RecipeCategory.BUILDING_BLOCKS, group.SLAB, group.BLOCK);
        wall(recipeOutput, RecipeCategory.BUILDING_BLOCKS, group.WALL, group.BLOCK);
        pressurePlate(recipeOutput, group.PRESSURE_PLATE, group.BLOCK);
        buttonBuilder(group.BUTTON, Ingredient.of(group.BLOCK)).unlockedBy(getHasName(group.BLOCK), has(group.BLOCK)).save(recipeOutput);
        // The trailing 2 is the output count, giving two slabs per block cut.
        stonecutterResultFromBase(recipeOutput, RecipeCategory.BUILDING_BLOCKS, group.SLAB, group.BLOCK, 2);
        stonecutterResultFromBase(recipeOutput, RecipeCategory.BUILDING_BLOCKS, group.STAIRS, group.BLOCK);
        // The wall's stonecutter recipe is filed under DECORATIONS, while its crafting recipe
        // above is under BUILDING_BLOCKS.
        stonecutterResultFromBase(recipeOutput, RecipeCategory.DECORATIONS, group.WALL, group.BLOCK);
    }

    /**
     * Produces fourteen recipes per wood group. group.BLOCK acts as the planks material for every
     * shaped item, and group.LOG feeds the wood block, the planks and the hollow log. Each
     * builder-returning helper needs its own unlockedBy and save, while slab, hangingSign and
     * polished save themselves.
     */
    private void woodGroup(RecipeOutput recipeOutput, NWWoodGroup group) {
        stairBuilder(group.STAIRS, Ingredient.of(group.BLOCK)).unlockedBy(getHasName(group.BLOCK), has(group.BLOCK)).save(recipeOutput);
        slab(recipeOutput, RecipeCategory.BUILDING_BLOCKS, group.SLAB, group.BLOCK);
        fenceBuilder(group.FENCE, Ingredient.of(group.BLOCK)).unlockedBy(getHasName(group.BLOCK), has(group.BLOCK)).save(recipeOutput);
        fenceGateBuilder(group.FENCE_GATE, Ingredient.of(group.BLOCK)).unlockedBy(getHasName(group.BLOCK), has(group.BLOCK)).save(recipeOutput);
        doorBuilder(group.DOOR, Ingredient.of(group.BLOCK)).unlockedBy(getHasName(group.BLOCK), has(group.BLOCK)).save(recipeOutput);
        buttonBuilder(group.BUTTON, Ingredient.of(group.BLOCK)).unlockedBy(getHasName(group.BLOCK), has(group.BLOCK)).save(recipeOutput);
        signBuilder(group.SIGN_ITEM, Ingredient.of(group.BLOCK)).unlockedBy(getHasName(group.BLOCK), has(group.BLOCK)).save(recipeOutput);
        trapdoorBuilder(group.TRAPDOOR, Ingredient.of(group.BLOCK)).unlockedBy(getHasName(group.BLOCK), has(group.BLOCK)).save(recipeOutput);
        // The builder form of the pressure plate is used here so that the REDSTONE category can be
        // set; the stone groups use the one-shot pressurePlate helper instead.
        pressurePlateBuilder(RecipeCategory.REDSTONE, group.PRESSURE_PLATE, Ingredient.of(group.BLOCK)).unlockedBy(getHasName(group.BLOCK), has(group.BLOCK)).save(recipeOutput);
        // The hanging sign uses group.BLOCK as its board material in the helper's pattern.
        hangingSign(recipeOutput, group.HANGING_SIGN, group.BLOCK);
        // polished is reused to square four logs into four wood blocks, and the next line does the
        // same for stripped logs into stripped wood.
        polished(recipeOutput, RecipeCategory.BUILDING_BLOCKS, group.WOOD, group.LOG);
        polished(recipeOutput, RecipeCategory.BUILDING_BLOCKS, group.STRIPPED_WOOD, group.STRIPPED_LOG);
        // A single log gives four planks blocks. Only group.LOG is accepted, so wood or stripped
        // variants are not a source here.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.BUILDING_BLOCKS, group.BLOCK, 4).requires(group.LOG).unlockedBy(getHasName(group.LOG), has(group.LOG)).save(recipeOutput);
        stonecutterResultFromBase(recipeOutput, RecipeCategory.BUILDING_BLOCKS, group.HOLLOW_LOG, group.LOG);
    }

    /**
     * Nine requiredItem in a full 3x3 give one item, filed under BUILDING_BLOCKS. Callers pass
     * getHasName of the ingredient, so the criterion name matches the predicate built inside from
     * requiredItem. The id defaults to the result name, so each result can be built here only
     * once.
     */
    private static void fullBlock(Item item, Item requiredItem, String unlockName, RecipeOutput recipeOutput) {
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, item)
                .define('A', requiredItem)
                .pattern("AAA")
                .pattern("AAA")
                .pattern("AAA")
                .unlockedBy(unlockName, inventoryTrigger(ItemPredicate.Builder.item().of(requiredItem).build()))
                .save(recipeOutput);
    }
}
