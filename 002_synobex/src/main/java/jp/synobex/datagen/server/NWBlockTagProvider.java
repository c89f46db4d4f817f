/*
 * Generates block tag data for the "newworld" namespace. addTags first walks the data-generation
 * block table from NWData and sorts blocks into the vanilla wall, stair, fence and fence gate tags
 * by their model type. It then fills mod tags, plus vanilla tool, wood, sign, flower, soil and
 * other tags, from explicit block lists, with initStone repeating the same pickaxe entries for
 * each stone group. Each tag(...) call for a key returns that key's one builder, so later calls
 * for the same key add to earlier entries rather than replacing them. The second DIRT call is one
 * such case.
 */
package jp.synobex.datagen.server;

import java.util.concurrent.CompletableFuture;

import jp.synobex.datagen.NWData;
import jp.synobex.server.block.NWBlocks;
import jp.synobex.server.block.obj.group.NWStoneGroup;
import jp.synobex.server.block.plant.NWPlants;
import jp.synobex.server.tags.NWTags;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.BlockTagsProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NWBlockTagProvider extends BlockTagsProvider {
    /**
     * The "newworld" string is the namespace the generated tag files are written under.
     */
    public NWBlockTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "newworld", existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.@NotNull Provider provider) {
        // Each entry pairs a block holder, resolved with get() at this point, with its data
        // object. Only the model type decides the tag, so a block added to the table with a wall,
        // stair, fence or gate model type joins the matching vanilla tag without any edit here.
        NWData.getBLOCKS().forEach((block, dataObject) -> {
            switch (dataObject.getModelType()) {
                case WALL -> tag(BlockTags.WALLS).add(block.get());
                case STAIR -> tag(BlockTags.STAIRS).add(block.get());
                // Mod log fences and the vanilla log and stem fence variants all count as ordinary
                // fences for the vanilla tag. The gate variants on the next case are handled the
                // same way for fence gates.
                case FENCE, LOG_FENCE, VANILLA_LOG_FENCE, VANILLA_STEM_FENCE ->
                        tag(BlockTags.FENCES).add(block.get());
                case FENCE_GATE, LOG_FENCE_GATE, VANILLA_LOG_FENCE_GATE, VANILLA_STEM_FENCE_GATE ->
                        tag(BlockTags.FENCE_GATES).add(block.get());
                // Every other model type gets no shape tag from this loop. Any tag such blocks
                // need has to be added by hand below.
                default -> {
                }
            }
        });
        // The grove soil blocks go into the vanilla dirt tag here. They are added again further
        // down, together with moss and fertile dirt, and both calls feed the same builder.
        tag(BlockTags.DIRT).add(
                NWBlocks.GROVE_GRASS_BLOCK.get(),
                NWBlocks.GROVE_DIRT.get(),
                NWBlocks.GROVE_COARSE_DIRT.get());
        // Each wood family's own log tag holds its log, wood and both stripped forms. These are
        // the same four blocks per family that the vanilla LOGS and LOGS_THAT_BURN tags receive
        // below.
        tag(NWTags.GUANACASTE_LOGS).add(NWBlocks.GUANACASTE.LOG.get()).add(NWBlocks.GUANACASTE.WOOD.get())
                .add(NWBlocks.GUANACASTE.STRIPPED_LOG.get()).add(NWBlocks.GUANACASTE.STRIPPED_WOOD.get());
        tag(NWTags.BAOBAB_LOGS).add(NWBlocks.BAOBAB.LOG.get()).add(NWBlocks.BAOBAB.WOOD.get())
                .add(NWBlocks.BAOBAB.STRIPPED_LOG.get()).add(NWBlocks.BAOBAB.STRIPPED_WOOD.get());
        tag(NWTags.SEQUOIA_LOGS).add(NWBlocks.SEQUOIA.LOG.get()).add(NWBlocks.SEQUOIA.WOOD.get())
                .add(NWBlocks.SEQUOIA.STRIPPED_LOG.get()).add(NWBlocks.SEQUOIA.STRIPPED_WOOD.get());
        // The glowing coral tags are split into full blocks, standing corals with their fans, and
        // wall fans, with the cyan, lime and orange colours in each.
        tag(NWTags.GLOWING_CORAL_BLOCKS).add(NWPlants.GLOWING_CORAL_CYAN_BLOCK.get(),NWPlants.GLOWING_CORAL_LIME_BLOCK.get(),NWPlants.GLOWING_CORAL_ORANGE_BLOCK.get());
        tag(NWTags.GLOWING_CORALS).add(NWPlants.GLOWING_CORAL_CYAN_FAN.get(),NWPlants.GLOWING_CORAL_LIME_FAN.get(),NWPlants.GLOWING_CORAL_ORANGE_FAN.get()).add(NWPlants.GLOWING_CORAL_CYAN.get(),NWPlants.GLOWING_CORAL_LIME.get(),NWPlants.GLOWING_CORAL_ORANGE.get());
        tag(NWTags.GLOWING_WALL_CORALS).add(NWPlants.GLOWING_CORAL_CYAN_FAN_WALL.get(),NWPlants.GLOWING_CORAL_LIME_FAN_WALL.get(),NWPlants.GLOWING_CORAL_ORANGE_FAN_WALL.get());
        // Pickaxe mining covers the amber, gem, fossil and ice ores and blocks, plus the
        // reinforced iron block, door and trapdoor. Stone group members join this same tag through
        // the initStone calls that follow.
        tag(BlockTags.MINEABLE_WITH_PICKAXE).add(NWBlocks.AMBER_BLOCK.BLOCK.get())
                .add(NWBlocks.AMBER_BLOCK.SLAB.get()).add(NWBlocks.AMBER_BLOCK.STAIRS.get())
                .add(NWBlocks.AMBER_BRICKS.BLOCK.get()).add(NWBlocks.AMBER_BRICKS.SLAB.get()).add(NWBlocks.AMBER_BRICKS.STAIRS.get())
                .add(NWBlocks.DEEPSLATE_AMBER_ORE.get()).add(NWBlocks.REINFORCED_IRON_BLOCK.get())
                .add(NWBlocks.AMBER_ORE.get()).add(NWBlocks.RUBY_BLOCK.get())
                .add(NWBlocks.RUBY_ORE.get()).add(NWBlocks.CHISELED_RUBY_BLOCK.get()).add(NWBlocks.DEEPSLATE_RUBY_ORE.get())
                .add(NWBlocks.PERIDOT_BLOCK.get()).add(NWBlocks.PERIDOT_ORE.get()).add(NWBlocks.DEEPSLATE_PERIDOT_ORE.get())
                .add(NWBlocks.AQUAMARINE_BLOCK.get()).add(NWBlocks.AQUAMARINE_ORE.get()).add(NWBlocks.DEEPSLATE_AQUAMARINE_ORE.get())
                .add(NWBlocks.FOSSIL_ORE.get()).add(NWBlocks.DEEPSLATE_FOSSIL_ORE.get()).add(NWBlocks.SANDSTONE_FOSSIL_ORE.get()).add(NWBlocks.RED_SANDSTONE_FOSSIL_ORE.get())
                .add(NWBlocks.ENCASED_ICE_ORE.get()).add(NWBlocks.DEEPSLATE_ENCASED_ICE_ORE.get()).add(NWBlocks.FROZEN_REMAINS_BLOCK.get()).add(NWBlocks.REINFORCED_IRON_TRAPDOOR.get()).add(NWBlocks.REINFORCED_IRON_DOOR.get());
        // Each call adds seven members of one stone group to the pickaxe tag. A new stone group
        // needs its own call here to become pickaxe-mineable.
        initStone(NWBlocks.STONE_LOSA_TILE);
        initStone(NWBlocks.DIRTY_STONE_LOSA_TILE);
        initStone(NWBlocks.DIRTY_STONE_BRICKS);
        initStone(NWBlocks.MOSSY_STONE_LOSA_TILE);
        initStone(NWBlocks.BASALT_PEBBLE);
        initStone(NWBlocks.BASALT_BRICKS);
        initStone(NWBlocks.DOLERITE);
        initStone(NWBlocks.POLISHED_DOLERITE);
        initStone(NWBlocks.COBBLED_BRICKS);
        initStone(NWBlocks.MESSY_COBBLESTONE);
        // Only the four fossil ore variants require an iron tool. Other pickaxe blocks get no tier
        // tag from this provider, since the stone tier tag below receives no entries.
        tag(BlockTags.NEEDS_IRON_TOOL).add(NWBlocks.FOSSIL_ORE.get()).add(NWBlocks.SANDSTONE_FOSSIL_ORE.get()).add(NWBlocks.RED_SANDSTONE_FOSSIL_ORE.get()).add(NWBlocks.DEEPSLATE_FOSSIL_ORE.get());
        // Axe mining lists fifteen members for each of the three wood families: log, wood, both
        // stripped forms, planks, stairs, slab, the four sign kinds, pressure plate, button, fence
        // and gate.
        tag(BlockTags.MINEABLE_WITH_AXE).add(NWBlocks.GUANACASTE.WOOD.get())
                .add(NWBlocks.GUANACASTE.LOG.get()).add(NWBlocks.GUANACASTE.STAIRS.get())
                .add(NWBlocks.GUANACASTE.SLAB.get()).add(NWBlocks.GUANACASTE.BLOCK.get())
                .add(NWBlocks.GUANACASTE.STRIPPED_WOOD.get()).add(NWBlocks.GUANACASTE.STRIPPED_LOG.get())
                .add(NWBlocks.GUANACASTE.SIGN.get()).add(NWBlocks.GUANACASTE.WALL_SIGN.get())
                .add(NWBlocks.GUANACASTE.HANGING_SIGN.get()).add(NWBlocks.GUANACASTE.HANGING_SIGN_WALL.get())
                .add(NWBlocks.GUANACASTE.PRESSURE_PLATE.get()).add(NWBlocks.GUANACASTE.BUTTON.get())
                .add(NWBlocks.GUANACASTE.FENCE.get()).add(NWBlocks.GUANACASTE.FENCE_GATE.get())
                .add(NWBlocks.BAOBAB.WOOD.get())
                .add(NWBlocks.BAOBAB.LOG.get()).add(NWBlocks.BAOBAB.STAIRS.get())
                .add(NWBlocks.BAOBAB.SLAB.get()).add(NWBlocks.BAOBAB.BLOCK.get())
                .add(NWBlocks.BAOBAB.STRIPPED_WOOD.get()).add(NWBlocks.BAOBAB.STRIPPED_LOG.get())
                .add(NWBlocks.BAOBAB.SIGN.get()).add(NWBlocks.BAOBAB.WALL_SIGN.get())
                .add(NWBlocks.BAOBAB.HANGING_SIGN.get()).add(NWBlocks.BAOBAB.HANGING_SIGN_WALL.get())
                .add(NWBlocks.BAOBAB.PRESSURE_PLATE.get()).add(NWBlocks.BAOBAB.BUTTON.get())
                .add(NWBlocks.BAOBAB.FENCE.get()).add(NWBlocks.BAOBAB.FENCE_GATE.get())
                .add(NWBlocks.SEQUOIA.WOOD.get()).add(NWBlocks.SEQUOIA.LOG.get())
                .add(NWBlocks.SEQUOIA.STAIRS.get()).add(NWBlocks.SEQUOIA.SLAB.get())
                .add(NWBlocks.SEQUOIA.BLOCK.get()).add(NWBlocks.SEQUOIA.STRIPPED_WOOD.get())
                .add(NWBlocks.SEQUOIA.STRIPPED_LOG.get()).add(NWBlocks.SEQUOIA.SIGN.get())
                .add(NWBlocks.SEQUOIA.WALL_SIGN.get()).add(NWBlocks.SEQUOIA.HANGING_SIGN.get())
                .add(NWBlocks.SEQUOIA.HANGING_SIGN_WALL.get()).add(NWBlocks.SEQUOIA.PRESSURE_PLATE.get())
                .add(NWBlocks.SEQUOIA.BUTTON.get()).add(NWBlocks.SEQUOIA.FENCE.get())
                .add(NWBlocks.SEQUOIA.FENCE_GATE.get());
        // These calls add no entries but still create a builder for each key, so each of these
        // tags is written out with an empty value list. Shovel mining holds only the subfossil
        // ore.
        tag(BlockTags.MINEABLE_WITH_HOE);
        tag(BlockTags.MINEABLE_WITH_SHOVEL).add(NWBlocks.SUBFOSSIL_ORE.get());
        tag(BlockTags.NEEDS_STONE_TOOL);
        tag(BlockTags.REPLACEABLE_BY_TREES);
        tag(BlockTags.CLIMBABLE);
        // LOGS and LOGS_THAT_BURN receive the same twelve blocks, which are the four log forms of
        // each of the three families.
        tag(BlockTags.LOGS).add(NWBlocks.GUANACASTE.LOG.get()).add(NWBlocks.BAOBAB.LOG.get())
                .add(NWBlocks.SEQUOIA.LOG.get()).add(NWBlocks.GUANACASTE.WOOD.get())
                .add(NWBlocks.BAOBAB.WOOD.get()).add(NWBlocks.SEQUOIA.WOOD.get())
                .add(NWBlocks.GUANACASTE.STRIPPED_LOG.get()).add(NWBlocks.BAOBAB.STRIPPED_LOG.get())
                .add(NWBlocks.SEQUOIA.STRIPPED_LOG.get()).add(NWBlocks.GUANACASTE.STRIPPED_WOOD.get())
                .add(NWBlocks.BAOBAB.STRIPPED_WOOD.get()).add(NWBlocks.SEQUOIA.STRIPPED_WOOD.get());
        tag(BlockTags.LOGS_THAT_BURN).add(NWBlocks.GUANACASTE.LOG.get()).add(NWBlocks.BAOBAB.LOG.get())
                .add(NWBlocks.SEQUOIA.LOG.get()).add(NWBlocks.GUANACASTE.WOOD.get())
                .add(NWBlocks.BAOBAB.WOOD.get()).add(NWBlocks.SEQUOIA.WOOD.get())
                .add(NWBlocks.GUANACASTE.STRIPPED_LOG.get()).add(NWBlocks.BAOBAB.STRIPPED_LOG.get())
                .add(NWBlocks.SEQUOIA.STRIPPED_LOG.get()).add(NWBlocks.GUANACASTE.STRIPPED_WOOD.get())
                .add(NWBlocks.BAOBAB.STRIPPED_WOOD.get()).add(NWBlocks.SEQUOIA.STRIPPED_WOOD.get());
        tag(BlockTags.LEAVES).add(NWBlocks.GUANACASTE.LEAVES.get()).add(NWBlocks.BAOBAB.LEAVES.get()).add(NWBlocks.SEQUOIA.LEAVES.get()).add(NWBlocks.GAUNACASTA_FRUIT_LEAVES.get());
        // From here the vanilla wooden and sign tags take one block per family, picked by the
        // group's matching field, such as BLOCK for planks.
        tag(BlockTags.PLANKS).add(NWBlocks.GUANACASTE.BLOCK.get()).add(NWBlocks.BAOBAB.BLOCK.get()).add(NWBlocks.SEQUOIA.BLOCK.get());
        tag(BlockTags.WOODEN_BUTTONS).add(NWBlocks.GUANACASTE.BUTTON.get()).add(NWBlocks.BAOBAB.BUTTON.get()).add(NWBlocks.SEQUOIA.BUTTON.get());
        tag(BlockTags.WOODEN_DOORS).add(NWBlocks.GUANACASTE.DOOR.get()).add(NWBlocks.BAOBAB.DOOR.get()).add(NWBlocks.SEQUOIA.DOOR.get());
        tag(BlockTags.WOODEN_SLABS).add(NWBlocks.GUANACASTE.SLAB.get()).add(NWBlocks.BAOBAB.SLAB.get()).add(NWBlocks.SEQUOIA.SLAB.get());
        tag(BlockTags.WOODEN_PRESSURE_PLATES).add(NWBlocks.GUANACASTE.PRESSURE_PLATE.get()).add(NWBlocks.BAOBAB.PRESSURE_PLATE.get()).add(NWBlocks.SEQUOIA.PRESSURE_PLATE.get());
        tag(BlockTags.WOODEN_TRAPDOORS).add(NWBlocks.GUANACASTE.TRAPDOOR.get()).add(NWBlocks.BAOBAB.TRAPDOOR.get()).add(NWBlocks.SEQUOIA.TRAPDOOR.get());
        // The reinforced iron door joins only the general door tag, not the wooden one.
        tag(BlockTags.DOORS).add(NWBlocks.REINFORCED_IRON_DOOR.get());
        tag(BlockTags.STANDING_SIGNS).add(NWBlocks.GUANACASTE.SIGN.get()).add(NWBlocks.BAOBAB.SIGN.get()).add(NWBlocks.SEQUOIA.SIGN.get());
        tag(BlockTags.WALL_SIGNS).add(NWBlocks.GUANACASTE.WALL_SIGN.get()).add(NWBlocks.SEQUOIA.WALL_SIGN.get()).add(NWBlocks.BAOBAB.WALL_SIGN.get());
        tag(BlockTags.CEILING_HANGING_SIGNS).add(NWBlocks.GUANACASTE.HANGING_SIGN.get()).add(NWBlocks.BAOBAB.HANGING_SIGN.get()).add(NWBlocks.SEQUOIA.HANGING_SIGN.get());
        tag(BlockTags.WALL_HANGING_SIGNS).add(NWBlocks.GUANACASTE.HANGING_SIGN_WALL.get()).add(NWBlocks.BAOBAB.HANGING_SIGN_WALL.get()).add(NWBlocks.SEQUOIA.HANGING_SIGN_WALL.get());
        // The three gem blocks are accepted as beacon bases.
        tag(BlockTags.BEACON_BASE_BLOCKS).add(NWBlocks.RUBY_BLOCK.get(),NWBlocks.AQUAMARINE_BLOCK.get(),NWBlocks.PERIDOT_BLOCK.get());
        tag(BlockTags.DIRT).add(NWBlocks.GROVE_MOSS.get(),NWBlocks.FERTILE_DIRT.get(),NWBlocks.GROVE_COARSE_DIRT.get(),NWBlocks.GROVE_DIRT.get(),NWBlocks.GROVE_GRASS_BLOCK.get());
        tag(BlockTags.SAND).add(NWBlocks.FERTILE_SAND.get());
        // Fifteen potted plants are listed. A new potted plant block has to be added here to join
        // the tag.
        tag(BlockTags.FLOWER_POTS).add(NWBlocks.POTTED_ROSE.get(),NWBlocks.POTTED_BUTTERCUP.get(),NWBlocks.POTTED_PINK_DAISY.get(),
                NWBlocks.POTTED_PEONY.get(),NWBlocks.POTTED_GIANT_PROTEA.get(),NWBlocks.POTTED_FRIENDLY_LILY_RED.get(),NWBlocks.POTTED_FRIENDLY_LILY_ORANGE.get(),
                NWBlocks.POTTED_FRIENDLY_LILY_YELLOW.get(),NWBlocks.POTTED_GHOST_FUNGUS.get(),
                NWBlocks.POTTED_DRACAENA.get(),NWBlocks.POTTED_RAINFALL_BUSH.get(),NWBlocks.POTTED_RABBIT_BUSH.get(),NWBlocks.POTTED_BEAD_FERN.get(),NWBlocks.POTTED_LADY_FERN.get(),NWBlocks.POTTED_SCARLET_STAR.get());
        // Ten plants are tagged as small flowers, and the seven on the next statement as tall
        // flowers.
        tag(BlockTags.SMALL_FLOWERS).add(NWPlants.SCARLET_STAR.get(),NWPlants.PEONY.get(),NWPlants.ROSE.get(),NWPlants.BUTTERCUP.get(),
                NWPlants.PINK_DAISY.get(),NWPlants.BOG_LAUREL.get(),NWPlants.GIANT_PROTEA.get(),NWPlants.FRIENDLY_LILY_RED.get(),NWPlants.FRIENDLY_LILY_ORANGE.get(),
                NWPlants.FRIENDLY_LILY_YELLOW.get());
        tag(BlockTags.TALL_FLOWERS).add(NWPlants.FLAMINGO_FLOWER.get(),NWPlants.CHINESE_HIBISCUS_MAGENTA.get(),NWPlants.CHINESE_HIBISCUS_PINK.get(),
                NWPlants.CHINESE_HIBISCUS_PURPLE.get(),NWPlants.CHINESE_HIBISCUS_WHITE.get(),NWPlants.CHINESE_HIBISCUS_RED.get(),NWPlants.CHINESE_HIBISCUS_YELLOW.get());
        // The four berry bushes are listed as bee growables.
        tag(BlockTags.BEE_GROWABLES).add(NWPlants.BLUEBERRY_BUSH.get(),NWPlants.STRAWBERRY_BUSH.get(),
                NWPlants.RASPBERRY_BUSH.get(),NWPlants.CLOUDBERRY_BUSH.get());
        // These four sea plants are placed in the underwater bonemeal tag.
        tag(BlockTags.UNDERWATER_BONEMEALS).add(NWPlants.GIANT_GREEN_ANEMONE.get(),NWPlants.FLESHY_SEA_PEN_RED.get(),
                NWPlants.FLESHY_SEA_PEN_ORANGE.get(),NWPlants.FLESHY_SEA_PEN_YELLOW.get());
    }

    /**
     * Adds the group's base block, infested form, button, pressure plate, slab, stairs and wall to
     * the pickaxe tag in one call. The parameter accepts any stone group, whatever its name
     * suggests. The base block is read through getBLOCK(), while the others are read as public
     * fields.
     */
    private void initStone(NWStoneGroup stoneLosaTile) {
        tag(BlockTags.MINEABLE_WITH_PICKAXE).add(stoneLosaTile.getBLOCK().get(),stoneLosaTile.INFESTED_BLOCK.get(),stoneLosaTile.BUTTON.get(),stoneLosaTile.PRESSURE_PLATE.get(),stoneLosaTile.SLAB.get(),stoneLosaTile.STAIRS.get(),stoneLosaTile.WALL.get());
    }
}
