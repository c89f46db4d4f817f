/*
 * Builds, in one static pass, a table of display names, model kinds and path prefixes for the
 * mod's blocks and items, for data generation to read. The static initialiser fills three ordered
 * maps, ITEMS, BLOCKS and PLANTS, plus a list of plain translation pairs. It then merges PLANTS
 * into BLOCKS and copies BLOCKS and ITEMS into the combined DATA map. The stone and wood helpers
 * each expand one group into many entries, and they are called from the initialiser before that
 * copy. registerAnimal and registerAnimalSpawnEgg can only run after the copy, so they write each
 * new entry into both ITEMS and DATA themselves; the getters hand out the live collections.
 */
package jp.synobex.datagen;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import jp.synobex.datagen.obj.BlockDataObject;
import jp.synobex.datagen.obj.BlockModelType;
import jp.synobex.datagen.obj.Data;
import jp.synobex.datagen.obj.ItemModelDataObject;
import jp.synobex.datagen.obj.ItemModelType;
import jp.synobex.datagen.obj.SignDataObject;
import jp.synobex.datagen.obj.SimpleDataObject;
import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.block.NWBlocks;
import jp.synobex.server.block.obj.enums.AttractionSigns;
import jp.synobex.server.block.obj.enums.Fossils;
import jp.synobex.server.block.obj.enums.MuralVariant;
import jp.synobex.server.block.obj.group.NWStoneGroup;
import jp.synobex.server.block.obj.group.NWWoodGroup;
import jp.synobex.server.block.plant.NWPlants;
import jp.synobex.server.entity.living.NWAnimalBase;
import jp.synobex.server.entity.objects.enums.NWButterflyVariant;
import jp.synobex.server.item.NWItems;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;

/**
 * Holds only static state and has no instance behaviour. The LinkedHashMaps keep insertion order,
 * so anything that iterates them sees entries in the order they are put below. A repeated key
 * keeps its first position but takes the last value put.
 */
public class NWData {

    /**
     * Combined map keyed by registry holder, holding both block and item entries; DeferredBlock
     * and DeferredItem both extend DeferredHolder, which lets one map hold both. It is filled by
     * copying BLOCKS and then ITEMS at the end of the static initialiser, so block entries iterate
     * first. Anything added later must be put here directly, or it never appears in DATA.
     */
    private static final LinkedHashMap<DeferredHolder<?, ?>, Data> DATA = new LinkedHashMap<>();
    /**
     * Entries with no registry holder: here only SimpleDataObject pairs of a translation key and
     * its English text, such as tab, tooltip, lore and entity names. This list is never copied
     * into DATA.
     */
    private static final ArrayList<Data> DATA_ARRAY = new ArrayList<>();
    /**
     * Every block entry, including each plant once PLANTS is merged in; SignDataObject values also
     * land here, since the value type is the BlockDataObject base.
     */
    private static final LinkedHashMap<DeferredBlock<Block>, BlockDataObject> BLOCKS = new LinkedHashMap<>();
    /**
     * Item-only entries: standalone items, the sign items of each wood group, and the animal items
     * added after initialisation.
     */
    private static final LinkedHashMap<DeferredItem<Item>, ItemModelDataObject> ITEMS = new LinkedHashMap<>();
    /**
     * Plant and aquatic blocks, kept apart so getPLANTS can return them alone; they are also
     * merged into BLOCKS, so each plant sits in both maps.
     */
    private static final LinkedHashMap<DeferredBlock<Block>, BlockDataObject> PLANTS = new LinkedHashMap<>();

    /**
     * Shared plant path prefixes. The next ones are built from this one, so bushPrefix is
     * natural/plant/bush/, genericDoublePrefix is natural/plant/double/ and genericTriplePrefix is
     * natural/plant/triple/.
     */
    private static final String genericPrefix = "natural/plant/";
    private static final String bushPrefix = genericPrefix + "bush/";
    /**
     * Aquatic plants use their own root rather than one under natural/plant/.
     */
    private static final String aquaticPrefix = "natural/aquatic/";
    private static final String genericDoublePrefix = genericPrefix + "double/";
    private static final String genericTriplePrefix = genericPrefix + "triple/";

    static {

        // Adds one lore entry per attraction sign. The key uses the lower-cased name. The text
        // lower-cases the name, turns underscores into spaces, then lets WordUtils.capitalize
        // raise the first letter of each word. A name BIG_GATE would give the key
        // newworld.attraction_sign.lore.big_gate and the text Big Gate.
        for (AttractionSigns value : AttractionSigns.values())
            DATA_ARRAY.add(new SimpleDataObject("newworld.attraction_sign.lore." + value.getName().toLowerCase(),
                    WordUtils.capitalize(value.getName().toLowerCase().replace("_", " "))
            ));

        // Uses the same key and text steps as the signs, but reads getMuralName. Lower-casing
        // before capitalising is what turns an all-caps name into title case, since capitalize
        // never lowers any letter.
        for (MuralVariant value : MuralVariant.values())
            DATA_ARRAY.add(new SimpleDataObject("newworld.mural.lore." + value.getMuralName().toLowerCase(),
                    WordUtils.capitalize(value.getMuralName().toLowerCase().replace("_", " "))
            ));

        // Plain key-to-text pairs for the creative tab and sub-tab titles. Nothing in this class
        // checks the key strings, so a mistyped key shows up only where that key is looked up.
        DATA_ARRAY.add(new SimpleDataObject("tabs.newworld.nw_blocks", "NW Blocks"));
        DATA_ARRAY.add(new SimpleDataObject("tabs.newworld.nw_items", "NW Items"));
        DATA_ARRAY.add(new SimpleDataObject("tabs.newworld.nw_nature", "NW Nature"));
        // Some texts differ from their keys: subtab.basic reads Lab Gear, subtab.algae_and_animals
        // reads Static Fauna and subtab.food reads Organics. Search by key, not by text, when
        // changing one.
        DATA_ARRAY.add(new SimpleDataObject("newworld.subtab.building", "Building Blocks"));
        DATA_ARRAY.add(new SimpleDataObject("newworld.subtab.natural", "Natural Blocks"));
        DATA_ARRAY.add(new SimpleDataObject("newworld.subtab.functional", "Functional Blocks"));
        DATA_ARRAY.add(new SimpleDataObject("newworld.subtab.plants", "Plants"));
        DATA_ARRAY.add(new SimpleDataObject("newworld.subtab.aquatic_plants", "Aquatic Plants"));
        DATA_ARRAY.add(new SimpleDataObject("newworld.subtab.fungi", "Fungi"));
        DATA_ARRAY.add(new SimpleDataObject("newworld.subtab.algae_and_animals", "Static Fauna"));
        DATA_ARRAY.add(new SimpleDataObject("newworld.subtab.trees", "Trees"));
        DATA_ARRAY.add(new SimpleDataObject("newworld.subtab.basic", "Lab Gear"));
        DATA_ARRAY.add(new SimpleDataObject("newworld.subtab.genetics", "Genetic Items"));
        DATA_ARRAY.add(new SimpleDataObject("newworld.subtab.eggs", "Eggs"));
        DATA_ARRAY.add(new SimpleDataObject("newworld.subtab.food", "Organics"));
        DATA_ARRAY.add(new SimpleDataObject("newworld.subtab.nature", "Nature Items"));
        DATA_ARRAY.add(new SimpleDataObject("newworld.subtab.misc", "Misc Items"));
        DATA_ARRAY.add(new SimpleDataObject("newworld.subtab.bones", "Bones"));
        DATA_ARRAY.add(new SimpleDataObject("newworld.subtab.all", "All"));

        // Jukebox song titles. These are separate from the two disc items further down, which
        // share the generic name Music Disc.
        DATA_ARRAY.add(new SimpleDataObject("newworld.sound.land_of_fighters.jukebox", "Quorvik - Land of Fighters"));
        DATA_ARRAY.add(new SimpleDataObject("newworld.sound.good_night.jukebox", "Quorvik - Good Night"));

        // One text per state of the spawn-egg gender setting; the both key reads Random.
        DATA_ARRAY.add(new SimpleDataObject("newworld.genderspawnegg.male", "Current Gender: Male"));
        DATA_ARRAY.add(new SimpleDataObject("newworld.genderspawnegg.female", "Current Gender: Female"));
        DATA_ARRAY.add(new SimpleDataObject("newworld.genderspawnegg.both", "Current Gender: Random"));

        DATA_ARRAY.add(new SimpleDataObject("enchantment.newworld.fossil_hunting", "Fossil Hunting"));

        // The tooltip label texts end in a colon followed by a space, and that trailing space is
        // part of the stored text.
        DATA_ARRAY.add(new SimpleDataObject("tooltip.item.species_data", "Species: "));

        DATA_ARRAY.add(new SimpleDataObject("tooltip.item.fossil_data", "Time Period: "));

        DATA_ARRAY.add(new SimpleDataObject("tooltip.item.generic_data", "Source: "));

        DATA_ARRAY.add(new SimpleDataObject("tooltip.item.dna", "DNA: "));

        // Title for the grinder container; the grinder block gets its own Grinder entry among
        // BLOCKS below.
        DATA_ARRAY.add(new SimpleDataObject("newworld.container.grinder", "Grinder"));

        // Each item entry takes a display name, an item model kind and a path prefix. Boats and
        // chest boats use SIMPLE_ITEM under artificial/placeable/.
        ITEMS.put(NWItems.BAOBAB_BOAT, new ItemModelDataObject("Baobab Boat", ItemModelType.SIMPLE_ITEM, "artificial/placeable/"));
        ITEMS.put(NWItems.BAOBAB_CHEST_BOAT, new ItemModelDataObject("Baobab Boat with Chest", ItemModelType.SIMPLE_ITEM, "artificial/placeable/"));
        ITEMS.put(NWItems.GUANACASTE_BOAT, new ItemModelDataObject("Guanacaste Boat", ItemModelType.SIMPLE_ITEM, "artificial/placeable/"));
        ITEMS.put(NWItems.GUANACASTE_CHEST_BOAT, new ItemModelDataObject("Guanacaste Boat with Chest", ItemModelType.SIMPLE_ITEM, "artificial/placeable/"));
        ITEMS.put(NWItems.SEQUOIA_BOAT, new ItemModelDataObject("Sequoia Boat", ItemModelType.SIMPLE_ITEM, "artificial/placeable/"));
        ITEMS.put(NWItems.SEQUOIA_CHEST_BOAT, new ItemModelDataObject("Sequoia Boat with Chest", ItemModelType.SIMPLE_ITEM, "artificial/placeable/"));

        // The plain net uses artificial/, while the per-variant nets below use
        // artificial/placeable/.
        ITEMS.put(NWItems.BUTTERFLY_NET, new ItemModelDataObject("Butterfly Net", ItemModelType.SIMPLE_ITEM, "artificial/"));

        // Adds one net per butterfly variant, keyed by the item the variant returns. The variant
        // name keeps its own letter case: underscores become spaces and each word's first letter
        // is raised. A variant named blue_morpho would give Blue Morpho Butterfly Net.
        for (NWButterflyVariant value : NWButterflyVariant.values()) ITEMS.put(value.getItemRegistry(),
                new ItemModelDataObject(WordUtils.capitalize(value.getName().replace("_", " ")) + " Butterfly Net", ItemModelType.SIMPLE_ITEM, "artificial/placeable/"));

        // This spawn egg is a plain SIMPLE_ITEM entry, not the SPAWN_EGG kind that
        // registerAnimalSpawnEgg uses.
        ITEMS.put(NWItems.BUTTERFLY_SPAWN_EGG, new ItemModelDataObject("Butterfly Spawn Egg", ItemModelType.SIMPLE_ITEM, "artificial/placeable/"));

        // Lab resources go under artificial/resources/, except the petri dish, which uses
        // artificial/glass/ like the hologlass blocks.
        ITEMS.put(NWItems.PETRI_DISH, new ItemModelDataObject("Petri Dish", ItemModelType.SIMPLE_ITEM, "artificial/glass/"));
        ITEMS.put(NWItems.EMPTY_PEN_DRIVE, new ItemModelDataObject("Empty Pen Drive", ItemModelType.SIMPLE_ITEM, "artificial/resources/"));
        ITEMS.put(NWItems.EMPTY_SYRINGE, new ItemModelDataObject("Empty Syringe", ItemModelType.SIMPLE_ITEM, "artificial/resources/"));
        ITEMS.put(NWItems.EMPTY_TEST_TUBE, new ItemModelDataObject("Empty Test Tube", ItemModelType.SIMPLE_ITEM, "artificial/resources/"));
        ITEMS.put(NWItems.GEAR, new ItemModelDataObject("Gear", ItemModelType.SIMPLE_ITEM, "artificial/resources/"));
        ITEMS.put(NWItems.GRINDED_AMBER_REMAINS, new ItemModelDataObject("Grinded Amber Remains", ItemModelType.SIMPLE_ITEM, "artificial/resources/"));
        ITEMS.put(NWItems.GRINDED_FOSSIL_REMAINS, new ItemModelDataObject("Grinded Fossil Remains", ItemModelType.SIMPLE_ITEM, "artificial/resources/"));
        ITEMS.put(NWItems.GRINDED_FOSSILIZED_BONES, new ItemModelDataObject("Grinded Fossilized Bones", ItemModelType.SIMPLE_ITEM, "artificial/resources/"));
        ITEMS.put(NWItems.GRINDED_FROZEN_REMAINS, new ItemModelDataObject("Grinded Frozen Remains", ItemModelType.SIMPLE_ITEM, "artificial/resources/"));
        ITEMS.put(NWItems.GRINDED_SUBFOSSIL_REMAINS, new ItemModelDataObject("Grinded Subfossil Remains", ItemModelType.SIMPLE_ITEM, "artificial/resources/"));
        ITEMS.put(NWItems.HOLOGRAPHIC_CENTRAL_MEMORY, new ItemModelDataObject("Holographic Central Memory", ItemModelType.SIMPLE_ITEM, "artificial/resources/"));
        ITEMS.put(NWItems.HOLOGRAPHIC_KEYBOARD_FRAME, new ItemModelDataObject("Holographic Keyboard Frame", ItemModelType.SIMPLE_ITEM, "artificial/resources/"));
        ITEMS.put(NWItems.HOLOGRAPHIC_SCREEN_FRAME, new ItemModelDataObject("Holographic Screen Frame", ItemModelType.SIMPLE_ITEM, "artificial/resources/"));
        // Both discs share the name Music Disc and are told apart only by their keys; their song
        // titles are the separate jukebox entries above.
        ITEMS.put(NWItems.MUSIC_DISC_GOOD_NIGHT, new ItemModelDataObject("Music Disc", ItemModelType.SIMPLE_ITEM, "artificial/"));
        ITEMS.put(NWItems.MUSIC_DISC_LAND_OF_FIGHTERS, new ItemModelDataObject("Music Disc", ItemModelType.SIMPLE_ITEM, "artificial/"));
        // The blank signpost uses its own deeper prefix, artificial/placeable/sign/attraction/.
        ITEMS.put(NWItems.BLANK_ATTRACTION_SIGNPOST, new ItemModelDataObject("Blank Attraction Signpost", ItemModelType.SIMPLE_ITEM, "artificial/placeable/sign/attraction/"));

        // Prefixes group items by kind: entity, food, resources and plant. The stew below is the
        // only food entry under artificial/.
        ITEMS.put(NWItems.ANTS, new ItemModelDataObject("Ants", ItemModelType.SIMPLE_ITEM, "natural/entity/"));
        ITEMS.put(NWItems.CICADAS, new ItemModelDataObject("Cicadas", ItemModelType.SIMPLE_ITEM, "natural/entity/"));
        ITEMS.put(NWItems.COCKROACHES, new ItemModelDataObject("Cockroaches", ItemModelType.SIMPLE_ITEM, "natural/entity/"));
        ITEMS.put(NWItems.CRICKETS, new ItemModelDataObject("Crickets", ItemModelType.SIMPLE_ITEM, "natural/entity/"));

        ITEMS.put(NWItems.ANCIENT_SEEDS, new ItemModelDataObject("Ancient Seeds", ItemModelType.SIMPLE_ITEM, "natural/food/"));
        ITEMS.put(NWItems.BLUEBERRIES, new ItemModelDataObject("Blueberries", ItemModelType.SIMPLE_ITEM, "natural/food/"));
        ITEMS.put(NWItems.CLOUDBERRIES, new ItemModelDataObject("Cloudberries", ItemModelType.SIMPLE_ITEM, "natural/food/"));
        ITEMS.put(NWItems.RASPBERRIES, new ItemModelDataObject("Raspberries", ItemModelType.SIMPLE_ITEM, "natural/food/"));
        ITEMS.put(NWItems.STRAWBERRIES, new ItemModelDataObject("Strawberries", ItemModelType.SIMPLE_ITEM, "natural/food/"));
        ITEMS.put(NWItems.GUANACASTE_FRUIT, new ItemModelDataObject("Guanacaste Fruit", ItemModelType.SIMPLE_ITEM, "natural/food/"));
        ITEMS.put(NWItems.GUANACASTE_FRUIT_STEW, new ItemModelDataObject("Guanacaste Fruit Stew", ItemModelType.SIMPLE_ITEM, "artificial/food/"));

        // Raw resources share natural/resources/, and the items from the Fossils loop further down
        // use the same prefix.
        ITEMS.put(NWItems.AMBER_SHARD, new ItemModelDataObject("Amber Shard", ItemModelType.SIMPLE_ITEM, "natural/resources/"));
        ITEMS.put(NWItems.AQUAMARINE, new ItemModelDataObject("Aquamarine", ItemModelType.SIMPLE_ITEM, "natural/resources/"));
        ITEMS.put(NWItems.BIOMASS, new ItemModelDataObject("Biomass", ItemModelType.SIMPLE_ITEM, "natural/resources/"));
        ITEMS.put(NWItems.BUG_TRAPPED_IN_AMBER, new ItemModelDataObject("Bug Trapped In Amber", ItemModelType.SIMPLE_ITEM, "natural/resources/"));
        ITEMS.put(NWItems.FOSSIL, new ItemModelDataObject("Fossil", ItemModelType.SIMPLE_ITEM, "natural/resources/"));
        ITEMS.put(NWItems.FROZEN_CENOZOIC_REMAINS, new ItemModelDataObject("Frozen Cenozoic Remains", ItemModelType.SIMPLE_ITEM, "natural/resources/"));
        ITEMS.put(NWItems.FROZEN_LAMPREY, new ItemModelDataObject("Frozen Lamprey", ItemModelType.SIMPLE_ITEM, "natural/resources/"));
        ITEMS.put(NWItems.FROZEN_PARASITES, new ItemModelDataObject("Frozen Parasites", ItemModelType.SIMPLE_ITEM, "natural/resources/"));
        ITEMS.put(NWItems.FROZEN_SEEDS, new ItemModelDataObject("Frozen Seeds", ItemModelType.SIMPLE_ITEM, "natural/resources/"));
        ITEMS.put(NWItems.FROZEN_SKIN, new ItemModelDataObject("Frozen Skin", ItemModelType.SIMPLE_ITEM, "natural/resources/"));
        ITEMS.put(NWItems.PERIDOT, new ItemModelDataObject("Peridot", ItemModelType.SIMPLE_ITEM, "natural/resources/"));
        ITEMS.put(NWItems.PLANTS_IN_AMBER, new ItemModelDataObject("Plants In Amber", ItemModelType.SIMPLE_ITEM, "natural/resources/"));
        ITEMS.put(NWItems.RUBY, new ItemModelDataObject("Ruby", ItemModelType.SIMPLE_ITEM, "natural/resources/"));
        ITEMS.put(NWItems.SUBFOSSIL, new ItemModelDataObject("Subfossil", ItemModelType.SIMPLE_ITEM, "natural/resources/"));
        // Spells out natural/plant/ by hand; the string equals genericPrefix.
        ITEMS.put(NWItems.GROVEMOSS, new ItemModelDataObject("Grove Moss", ItemModelType.SIMPLE_ITEM, "natural/plant/"));

        // These items use the EMPTY model kind with an empty prefix, so the display name is the
        // only data given for each.
        ITEMS.put(NWItems.BIZARRE, new ItemModelDataObject("Zephyrine Plushie", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.TITANUS, new ItemModelDataObject("Korrin Plushie", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.PUNPUDLE, new ItemModelDataObject("Quorvik Plushie", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.COLLINVHT, new ItemModelDataObject("Mervane Plushie", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.HITMAN, new ItemModelDataObject("Solvik Plushie", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.MRDINO, new ItemModelDataObject("Brannoc Plushie", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.MRDINOFAN, new ItemModelDataObject("Brannoc Fan Plushie", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.GEN, new ItemModelDataObject("Taliq Plushie", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.REAPER, new ItemModelDataObject("Osmund Plushie", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.NAGARI, new ItemModelDataObject("Pellow Plushie", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.DILO, new ItemModelDataObject("Ravik Plushie", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.SMITHY, new ItemModelDataObject("Corwen Plushie", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.THY1CINE, new ItemModelDataObject("Wystan Plushie", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.TOTE, new ItemModelDataObject("Harlow Plushie", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.ANT, new ItemModelDataObject("Idrel Plushie", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.FRANKY, new ItemModelDataObject("Emberly Plushie", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.HEIFFF, new ItemModelDataObject("Lorcan Plushie", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.JAXONJD, new ItemModelDataObject("Fennick Plushie", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.ZEGAMINGDONUT, new ItemModelDataObject("Yarrowby Plushie", ItemModelType.EMPTY, ""));


        // Adds one item per fossil constant, keyed by getItem. Unlike the sign loop, the name is
        // not lower-cased first, so its letter case is kept apart from each word's first letter.
        for (Fossils value : Fossils.values())
            ITEMS.put(value.getItem(), new ItemModelDataObject(WordUtils.capitalize(value.getName().replace("_", " ")),
                    ItemModelType.SIMPLE_ITEM,
                    "natural/resources/"
            ));


        // Each block entry takes a name, a path prefix, a block model kind and an item model kind.
        // All ores share natural/ores/ and the PARENT item kind.
        BLOCKS.put(NWBlocks.AMBER_ORE, new BlockDataObject("Amber Ore", "natural/ores/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.AQUAMARINE_ORE, new BlockDataObject("Aquamarine Ore", "natural/ores/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.PERIDOT_ORE, new BlockDataObject("Peridot Ore", "natural/ores/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.RUBY_ORE, new BlockDataObject("Ruby Ore", "natural/ores/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.ENCASED_ICE_ORE, new BlockDataObject("Encased Ice Ore", "natural/ores/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.FOSSIL_ORE, new BlockDataObject("Fossil Ore", "natural/ores/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.DEEPSLATE_AMBER_ORE, new BlockDataObject("Deepslate Amber Ore", "natural/ores/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.DEEPSLATE_ENCASED_ICE_ORE, new BlockDataObject("Deepslate Encased Ice Ore", "natural/ores/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.DEEPSLATE_AQUAMARINE_ORE, new BlockDataObject("Deepslate Aquamarine Ore", "natural/ores/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.DEEPSLATE_PERIDOT_ORE, new BlockDataObject("Deepslate Peridot Ore", "natural/ores/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.DEEPSLATE_RUBY_ORE, new BlockDataObject("Deepslate Ruby Ore", "natural/ores/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.DEEPSLATE_FOSSIL_ORE, new BlockDataObject("Deepslate Fossil Ore", "natural/ores/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.SUBFOSSIL_ORE, new BlockDataObject("Subfossil Ore", "natural/ores/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        // The two sandstone ores are the only ores given SIMPLE_WITH_TOP_BOTTOM instead of
        // SIMPLE_BLOCK.
        BLOCKS.put(NWBlocks.RED_SANDSTONE_FOSSIL_ORE, new BlockDataObject("Red Sandstone Fossil Ore", "natural/ores/", BlockModelType.SIMPLE_WITH_TOP_BOTTOM, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.SANDSTONE_FOSSIL_ORE, new BlockDataObject("Sandstone Fossil Ore", "natural/ores/", BlockModelType.SIMPLE_WITH_TOP_BOTTOM, ItemModelType.PARENT));

        // Each call expands one stone group into seven block entries. Basalt pebble and dolerite
        // take natural/block/, while their worked forms take artificial/stone/.
        registerStoneType(NWBlocks.BASALT_PEBBLE, "Basalt Pebble", "basalt_pebble", "natural/block/");
        registerStoneType(NWBlocks.BASALT_BRICKS, "Basalt Bricks", "basalt_bricks", "artificial/stone/");
        registerStoneType(NWBlocks.DOLERITE, "Dolerite", "dolerite", "natural/block/");
        registerStoneType(NWBlocks.POLISHED_DOLERITE, "Polished Dolerite", "polished_dolerite", "artificial/stone/");

        BLOCKS.put(NWBlocks.DRIED_DIRT, new BlockDataObject("Dried Dirt", "natural/block/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.FERTILE_DIRT, new BlockDataObject("Fertile Dirt", "natural/block/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.FERTILE_SAND, new BlockDataObject("Fertile Sand", "natural/block/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.FROZEN_REMAINS_BLOCK, new BlockDataObject("Frozen Remains", "natural/block/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.GLOW_ROCK, new BlockDataObject("Glow Rock", "natural/block/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));

        BLOCKS.put(NWBlocks.GROVE_COARSE_DIRT, new BlockDataObject("Grove Coarse Dirt", "natural/block/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.GROVE_DIRT, new BlockDataObject("Grove Dirt", "natural/block/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        // The grass blocks differ from the dirt and moss entries around them only in the
        // SIMPLE_WITH_TOP_BOTTOM_SAME_AS_SIDE kind.
        BLOCKS.put(NWBlocks.GROVE_GRASS_BLOCK, new BlockDataObject("Grove Grass Block", "natural/block/", BlockModelType.SIMPLE_WITH_TOP_BOTTOM_SAME_AS_SIDE, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.GROVE_MOSS, new BlockDataObject("Grove Moss Block", "natural/block/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        // The carpet passes grove_moss_block as its extra name, which is the name of the moss
        // block entry just above.
        BLOCKS.put(NWBlocks.GROVE_CARPET, new BlockDataObject("Grove Moss Carpet", "natural/block/", BlockModelType.CARPET, ItemModelType.PARENT, "grove_moss_block"));

        // Mammoth bone uses PILLAR_BLOCK, the same kind as the logs and stone pillars.
        BLOCKS.put(NWBlocks.MAMMOTH_BONE, new BlockDataObject("Mammoth Bone", "natural/block/", BlockModelType.PILLAR_BLOCK, ItemModelType.PARENT));

        BLOCKS.put(NWBlocks.PERMAFROST, new BlockDataObject("Permafrost", "natural/block/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));

        BLOCKS.put(NWBlocks.PETRIFIED_DIRT, new BlockDataObject("Petrified Dirt", "natural/block/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.PETRIFIED_STONE, new BlockDataObject("Petrified Stone", "natural/block/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.PETRIFIED_GRASS_BLOCK, new BlockDataObject("Petrified Grass Block", "natural/block/", BlockModelType.SIMPLE_WITH_TOP_BOTTOM_SAME_AS_SIDE, ItemModelType.PARENT));

        // Potted plants get no item model (NONE) and pass the plant's own name, such as rose. That
        // matches the ROSE plant entry, which uses the same genericPrefix.
        BLOCKS.put(NWBlocks.POTTED_ROSE, new BlockDataObject("Potted Rose", genericPrefix, BlockModelType.POTTED, ItemModelType.NONE, "rose"));
        BLOCKS.put(NWBlocks.POTTED_PEONY, new BlockDataObject("Potted Peony", genericPrefix, BlockModelType.POTTED, ItemModelType.NONE, "peony"));
        BLOCKS.put(NWBlocks.POTTED_GIANT_PROTEA, new BlockDataObject("Potted Giant Protea", genericPrefix, BlockModelType.POTTED, ItemModelType.NONE, "giant_protea"));
        BLOCKS.put(NWBlocks.POTTED_FRIENDLY_LILY_RED, new BlockDataObject("Potted Red Friendly Lily", genericPrefix, BlockModelType.POTTED, ItemModelType.NONE, "friendly_lily_red"));
        BLOCKS.put(NWBlocks.POTTED_FRIENDLY_LILY_ORANGE, new BlockDataObject("Potted Orange Friendly Lily", genericPrefix, BlockModelType.POTTED, ItemModelType.NONE, "friendly_lily_orange"));
        BLOCKS.put(NWBlocks.POTTED_FRIENDLY_LILY_YELLOW, new BlockDataObject("Potted Yellow Friendly Lily", genericPrefix, BlockModelType.POTTED, ItemModelType.NONE, "friendly_lily_yellow"));
        BLOCKS.put(NWBlocks.POTTED_GHOST_FUNGUS, new BlockDataObject("Potted Ghost Fungus", genericPrefix, BlockModelType.POTTED, ItemModelType.NONE, "ghost_fungus"));
        BLOCKS.put(NWBlocks.POTTED_DRACAENA, new BlockDataObject("Potted Dracaena", genericPrefix, BlockModelType.POTTED, ItemModelType.NONE, "dracaena"));

        BLOCKS.put(NWBlocks.DIRTY_CHISELED_STONE_BRICKS, new BlockDataObject("Dirty Chiseled Stone Bricks", "artificial/stone/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        // Each infested variant passes the name of its plain block as its extra name; the pillars
        // and chiseled blocks below follow the same pattern.
        BLOCKS.put(NWBlocks.INFESTED_DIRTY_CHISELED_STONE_BRICKS, new BlockDataObject("Infested Dirty Chiseled Stone Bricks", "artificial/stone/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT, "dirty_chiseled_stone_bricks"));

        BLOCKS.put(NWBlocks.DIRTY_COBBLESTONE_PATH, new BlockDataObject("Dirty Cobblestone Path", "artificial/stone/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        // The slab passes dirty_cobblestone_path, the block above it, as its extra name.
        BLOCKS.put(NWBlocks.DIRTY_COBBLESTONE_PATH_SLAB, new BlockDataObject("Dirty Cobblestone Path Slab", "artificial/stone/", BlockModelType.SLAB, ItemModelType.PARENT, "dirty_cobblestone_path"));

        // The losa tiles and dirty stone bricks go through registerStoneType, so each gets button,
        // pressure plate, wall, stairs, slab and infested forms. The pillars and chiseled blocks
        // around them are single entries.
        registerStoneType(NWBlocks.MOSSY_STONE_LOSA_TILE, "Mossy Stone Losa Tile", "mossy_stone_losa_tile", "artificial/stone/");

        registerStoneType(NWBlocks.DIRTY_STONE_BRICKS, "Dirty Stone Bricks", "dirty_stone_bricks", "artificial/stone/");
        // Dirty stone pillar is a single entry, unlike the dirty stone bricks above, which went
        // through registerStoneType.
        BLOCKS.put(NWBlocks.DIRTY_STONE_PILLAR, new BlockDataObject("Dirty Stone Pillar", "artificial/stone/", BlockModelType.PILLAR_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.INFESTED_DIRTY_STONE_PILLAR, new BlockDataObject("Infested Dirty Stone Pillar", "artificial/stone/", BlockModelType.PILLAR_BLOCK, ItemModelType.PARENT, "dirty_stone_pillar"));

        BLOCKS.put(NWBlocks.MOSSY_CHISELED_STONE_BRICKS, new BlockDataObject("Mossy Chiseled Stone Bricks", "artificial/stone/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.INFESTED_MOSSY_CHISELED_STONE_BRICKS, new BlockDataObject("Infested Mossy Chiseled Stone Bricks", "artificial/stone/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT, "mossy_chiseled_stone_bricks"));

        BLOCKS.put(NWBlocks.MOSSY_STONE_PILLAR, new BlockDataObject("Mossy Stone Pillar", "artificial/stone/", BlockModelType.PILLAR_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.INFESTED_MOSSY_STONE_PILLAR, new BlockDataObject("Infested Mossy Stone Pillar", "artificial/stone/", BlockModelType.PILLAR_BLOCK, ItemModelType.PARENT, "mossy_stone_pillar"));

        registerStoneType(NWBlocks.STONE_LOSA_TILE, "Stone Losa Tile", "stone_losa_tile", "artificial/stone/");
        registerStoneType(NWBlocks.DIRTY_STONE_LOSA_TILE, "Dirty Stone Losa Tile", "dirty_stone_losa_tile", "artificial/stone/");

        BLOCKS.put(NWBlocks.STONE_PILLAR, new BlockDataObject("Stone Pillar", "artificial/stone/", BlockModelType.PILLAR_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.INFESTED_STONE_PILLAR, new BlockDataObject("Infested Stone Pillar", "artificial/stone/", BlockModelType.PILLAR_BLOCK, ItemModelType.PARENT, "stone_pillar"));


        // Resource blocks. The reinforced iron block is the base for the button, slab, stairs and
        // pressure plate that follow, and each of those passes reinforced_iron_block.
        BLOCKS.put(NWBlocks.AMBER_BLOCK, new BlockDataObject("Amber Block", "artificial/resources/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.AQUAMARINE_BLOCK, new BlockDataObject("Aquamarine Block", "artificial/resources/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.CHISELED_RUBY_BLOCK, new BlockDataObject("Chiseled Ruby Block", "artificial/resources/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.RUBY_BLOCK, new BlockDataObject("Ruby Block", "artificial/resources/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.PERIDOT_BLOCK, new BlockDataObject("Peridot Block", "artificial/resources/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.REINFORCED_IRON_BLOCK, new BlockDataObject("Reinforced Iron Block", "artificial/resources/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        // The button uses INVENTORY_MODEL as its item kind, as the buttons built by both helpers
        // do.
        BLOCKS.put(NWBlocks.REINFORCED_IRON_BUTTON, new BlockDataObject("Reinforced Iron Button", "artificial/resources/", BlockModelType.BUTTON, ItemModelType.INVENTORY_MODEL, "reinforced_iron_block"));
        BLOCKS.put(NWBlocks.REINFORCED_IRON_SLAB, new BlockDataObject("Reinforced Iron Slab", "artificial/resources/", BlockModelType.SLAB, ItemModelType.PARENT, "reinforced_iron_block"));
        BLOCKS.put(NWBlocks.REINFORCED_IRON_STAIRS, new BlockDataObject("Reinforced Iron Stairs", "artificial/resources/", BlockModelType.STAIR, ItemModelType.PARENT, "reinforced_iron_block"));
        BLOCKS.put(NWBlocks.REINFORCED_IRON_PRESSURE_PLATE, new BlockDataObject("Reinforced Iron Pressure Plate", "artificial/resources/", BlockModelType.PRESSURE_PLATE, ItemModelType.PARENT, "reinforced_iron_block"));

        // Door and trapdoor pass no extra name. The door takes a SIMPLE_ITEM item kind and the
        // trapdoor its own TRAPDOOR kind.
        BLOCKS.put(NWBlocks.REINFORCED_IRON_DOOR, new BlockDataObject("Reinforced Iron Door", "artificial/resources/", BlockModelType.DOOR, ItemModelType.SIMPLE_ITEM));
        BLOCKS.put(NWBlocks.REINFORCED_IRON_TRAPDOOR, new BlockDataObject("Reinforced Iron Trapdoor", "artificial/resources/", BlockModelType.TRAPDOOR, ItemModelType.TRAPDOOR));

        // Hologlass entries use translucent block kinds. The pane takes its item from
        // BLOCK_TEXTURE_AS_TEXTURE, the door from TRANSLUCENT_ITEM, and the trapdoor shares the
        // TRAPDOOR item kind with the iron one.
        BLOCKS.put(NWBlocks.HOLOGLASS, new BlockDataObject("Hologlass", "artificial/glass/hologlass/", BlockModelType.SIMPLE_TRANSLUCENT_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.HOLOGLASS_PANE, new BlockDataObject("Hologlass Pane", "artificial/glass/hologlass/", BlockModelType.IRONBAR_TRANSLUCENT, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE));
        BLOCKS.put(NWBlocks.HOLOGLASS_DOOR, new BlockDataObject("Hologlass Door", "artificial/glass/hologlass/", BlockModelType.DOOR_TRANSLUCENT, ItemModelType.TRANSLUCENT_ITEM));
        BLOCKS.put(NWBlocks.HOLOGLASS_TRAPDOOR, new BlockDataObject("Hologlass Trapdoor", "artificial/glass/hologlass/", BlockModelType.TRAPDOOR_TRANSLUCENT, ItemModelType.TRAPDOOR));

        // The workbench uses ALL_SIDES under its own folder. The grinder below uses PARTICLE with
        // a SIMPLE_ITEM item kind.
        BLOCKS.put(NWBlocks.EDITOR_WORKBENCH, new BlockDataObject("Editor's Workbench", "artificial/machine/editor_workbench/", BlockModelType.ALL_SIDES, ItemModelType.PARENT));

        BLOCKS.put(NWBlocks.GRINDER, new BlockDataObject("Grinder", "artificial/machine/", BlockModelType.PARTICLE, ItemModelType.SIMPLE_ITEM));


        // Each registerWoodType call adds seventeen block entries and two item entries for one
        // tree. The fruit leaves of the second tree are added by hand beside it, with the NONE
        // block kind.
        registerWoodType(NWBlocks.BAOBAB, "Baobab", "baobab");
        registerWoodType(NWBlocks.GUANACASTE, "Guanacaste", "guanacaste");
        BLOCKS.put(NWBlocks.GAUNACASTA_FRUIT_LEAVES, new BlockDataObject("Guanacaste Fruit Leaves", "natural/tree/",
                BlockModelType.NONE, ItemModelType.PARENT
        ));
        registerWoodType(NWBlocks.SEQUOIA, "Sequoia", "sequoia");

        // Hollow logs of vanilla trees use an empty prefix and pass the vanilla wood name, such as
        // oak. They use VANILLA_HOLLOW_LOG rather than the HOLLOW_LOG kind that registerWoodType
        // gives the mod's own trees.
        BLOCKS.put(NWBlocks.HOLLOW_OAK_LOG, new BlockDataObject("Hollow Oak Log", "",
                        BlockModelType.VANILLA_HOLLOW_LOG, ItemModelType.PARENT,
                        "oak"
                )
        );
        BLOCKS.put(NWBlocks.HOLLOW_SPRUCE_LOG, new BlockDataObject("Hollow Spruce Log", "",
                        BlockModelType.VANILLA_HOLLOW_LOG, ItemModelType.PARENT,
                        "spruce"
                )
        );
        BLOCKS.put(NWBlocks.HOLLOW_BIRCH_LOG, new BlockDataObject("Hollow Birch Log", "",
                        BlockModelType.VANILLA_HOLLOW_LOG, ItemModelType.PARENT,
                        "birch"
                )
        );
        BLOCKS.put(NWBlocks.HOLLOW_JUNGLE_LOG, new BlockDataObject("Hollow Jungle Log", "",
                        BlockModelType.VANILLA_HOLLOW_LOG, ItemModelType.PARENT,
                        "jungle"
                )
        );
        BLOCKS.put(NWBlocks.HOLLOW_ACACIA_LOG, new BlockDataObject("Hollow Acacia Log", "",
                        BlockModelType.VANILLA_HOLLOW_LOG, ItemModelType.PARENT,
                        "acacia"
                )
        );
        BLOCKS.put(NWBlocks.HOLLOW_DARK_OAK_LOG, new BlockDataObject("Hollow Dark Oak Log", "",
                        BlockModelType.VANILLA_HOLLOW_LOG, ItemModelType.PARENT,
                        "dark_oak"
                )
        );
        BLOCKS.put(NWBlocks.HOLLOW_MANGROVE_LOG, new BlockDataObject("Hollow Mangrove Log", "",
                        BlockModelType.VANILLA_HOLLOW_LOG, ItemModelType.PARENT,
                        "mangrove"
                )
        );
        BLOCKS.put(NWBlocks.HOLLOW_CHERRY_LOG, new BlockDataObject("Hollow Cherry Log", "",
                        BlockModelType.VANILLA_HOLLOW_LOG, ItemModelType.PARENT,
                        "cherry"
                )
        );


        // The paddock sign has the NONE block kind and a SIMPLE_ITEM item model under
        // artificial/placeable/sign/.
        BLOCKS.put(NWBlocks.PADDOCK_SIGN, new BlockDataObject("Paddock Sign", "artificial/placeable/sign/",
                BlockModelType.NONE, ItemModelType.SIMPLE_ITEM
        ));

        // From here on, entries go into PLANTS, which is merged into BLOCKS at the end. A plant
        // put straight into BLOCKS would be missing from getPLANTS.
        PLANTS.put(NWPlants.DEAD_GLOWING_CORAL, new BlockDataObject("Dead Glowing Coral", aquaticPrefix,
                BlockModelType.CORAL, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE
        ));

        PLANTS.put(NWPlants.DEAD_GLOWING_CORAL_BLOCK, new BlockDataObject("Dead Glowing Coral Block", aquaticPrefix,
                BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT
        ));

        PLANTS.put(NWPlants.DEAD_GLOWING_CORAL_FAN, new BlockDataObject("Dead Glowing Coral Fan", aquaticPrefix,
                BlockModelType.CORAL_FAN, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE
        ));

        // Wall fans have no item model (NONE) and pass their standing fan's name, such as
        // dead_glowing_coral_fan. Each coral colour repeats the same set of four: coral, block,
        // fan and wall fan.
        PLANTS.put(NWPlants.DEAD_GLOWING_CORAL_FAN_WALL, new BlockDataObject("Dead Glowing Coral Wall Fan", aquaticPrefix,
                BlockModelType.CORAL_FAN_WALL, ItemModelType.NONE, "dead_glowing_coral_fan"
        ));

        PLANTS.put(NWPlants.GLOWING_CORAL_LIME, new BlockDataObject("Glowing Coral Lime", aquaticPrefix,
                BlockModelType.CORAL, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE
        ));
        PLANTS.put(NWPlants.GLOWING_CORAL_LIME_BLOCK, new BlockDataObject("Glowing Coral Lime Block", aquaticPrefix,
                BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT
        ));
        PLANTS.put(NWPlants.GLOWING_CORAL_LIME_FAN, new BlockDataObject("Glowing Coral Lime Fan", aquaticPrefix,
                BlockModelType.CORAL_FAN, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE
        ));
        PLANTS.put(NWPlants.GLOWING_CORAL_LIME_FAN_WALL, new BlockDataObject("Glowing Coral Lime Wall Fan", aquaticPrefix,
                BlockModelType.CORAL_FAN_WALL, ItemModelType.NONE, "glowing_coral_lime_fan"
        ));

        PLANTS.put(NWPlants.GLOWING_CORAL_ORANGE, new BlockDataObject("Glowing Coral Orange", aquaticPrefix,
                BlockModelType.CORAL, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE
        ));
        PLANTS.put(NWPlants.GLOWING_CORAL_ORANGE_BLOCK, new BlockDataObject("Glowing Coral Orange Block", aquaticPrefix,
                BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT
        ));
        PLANTS.put(NWPlants.GLOWING_CORAL_ORANGE_FAN, new BlockDataObject("Glowing Coral Orange Fan", aquaticPrefix,
                BlockModelType.CORAL_FAN, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE
        ));
        PLANTS.put(NWPlants.GLOWING_CORAL_ORANGE_FAN_WALL, new BlockDataObject("Glowing Coral Orange Wall Fan", aquaticPrefix,
                BlockModelType.CORAL_FAN_WALL, ItemModelType.NONE, "glowing_coral_orange_fan"
        ));

        PLANTS.put(NWPlants.GLOWING_CORAL_CYAN, new BlockDataObject("Glowing Coral Cyan", aquaticPrefix,
                BlockModelType.CORAL, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE
        ));
        PLANTS.put(NWPlants.GLOWING_CORAL_CYAN_BLOCK, new BlockDataObject("Glowing Coral Cyan Block", aquaticPrefix,
                BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT
        ));
        PLANTS.put(NWPlants.GLOWING_CORAL_CYAN_FAN, new BlockDataObject("Glowing Coral Cyan Fan", aquaticPrefix,
                BlockModelType.CORAL_FAN, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE
        ));
        PLANTS.put(NWPlants.GLOWING_CORAL_CYAN_FAN_WALL, new BlockDataObject("Glowing Coral Cyan Wall Fan", aquaticPrefix,
                BlockModelType.CORAL_FAN_WALL, ItemModelType.NONE, "glowing_coral_cyan_fan"
        ));

        // Aquatic plants with the BASIC_AQUATIC_PLANT kind, each taking its item from
        // BLOCK_TEXTURE_AS_TEXTURE.
        PLANTS.put(NWPlants.DEEP_SEA_TUBE_WORM, new BlockDataObject("Deep Sea Tube Worm", aquaticPrefix,
                BlockModelType.BASIC_AQUATIC_PLANT, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE
        ));
        PLANTS.put(NWPlants.FLESHY_SEA_PEN_ORANGE, new BlockDataObject("Orange Fleshy Sea Pen", aquaticPrefix,
                BlockModelType.BASIC_AQUATIC_PLANT, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE
        ));
        PLANTS.put(NWPlants.FLESHY_SEA_PEN_RED, new BlockDataObject("Red Fleshy Sea Pen", aquaticPrefix,
                BlockModelType.BASIC_AQUATIC_PLANT, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE
        ));
        PLANTS.put(NWPlants.FLESHY_SEA_PEN_YELLOW, new BlockDataObject("Yellow Fleshy Sea Pen", aquaticPrefix,
                BlockModelType.BASIC_AQUATIC_PLANT, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE
        ));
        PLANTS.put(NWPlants.GIANT_GREEN_ANEMONE, new BlockDataObject("Giant Green Anemone", aquaticPrefix,
                BlockModelType.BASIC_AQUATIC_PLANT, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE
        ));
        PLANTS.put(NWPlants.RED_OGO, new BlockDataObject("Red Ogo", aquaticPrefix,
                BlockModelType.BASIC_AQUATIC_PLANT, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE
        ));
        // The two floating plants use the LILY_PAD_VARIANTS_2 and LILY_PAD_VARIANTS_3 kinds; the
        // ALGAE key shows as Floating Algae.
        PLANTS.put(NWPlants.FLOATING_LEAVES, new BlockDataObject("Floating Leaves", aquaticPrefix,
                BlockModelType.LILY_PAD_VARIANTS_2, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE
        ));
        PLANTS.put(NWPlants.ALGAE, new BlockDataObject("Floating Algae", aquaticPrefix,
                BlockModelType.LILY_PAD_VARIANTS_3, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE
        ));

        // Bushes use bushPrefix, natural/plant/bush/, and no item model. Cloudberry uses BUSH,
        // while the other three use BERRY_BUSH.
        PLANTS.put(NWPlants.BLUEBERRY_BUSH, new BlockDataObject("Blueberry Blush", bushPrefix,
                BlockModelType.BERRY_BUSH, ItemModelType.NONE
        ));
        PLANTS.put(NWPlants.CLOUDBERRY_BUSH, new BlockDataObject("Cloudberry Blush", bushPrefix,
                BlockModelType.BUSH, ItemModelType.NONE
        ));
        PLANTS.put(NWPlants.RASPBERRY_BUSH, new BlockDataObject("Raspberry Blush", bushPrefix,
                BlockModelType.BERRY_BUSH, ItemModelType.NONE
        ));
        PLANTS.put(NWPlants.STRAWBERRY_BUSH, new BlockDataObject("Strawberry Blush", bushPrefix,
                BlockModelType.BERRY_BUSH, ItemModelType.NONE
        ));

        // Each fungus comes as a standing block and a wall block that share one display name. Only
        // the standing block carries an item model; the wall block has NONE.
        PLANTS.put(NWPlants.GHOST_FUNGUS, new BlockDataObject("Ghost Fungus", genericPrefix,
                BlockModelType.FUNGI_GLOW, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE
        ));
        // Keyed by the wall block, so it stays a separate entry despite the repeated display name.
        PLANTS.put(NWPlants.GHOST_FUNGUS_WALL, new BlockDataObject("Ghost Fungus", genericPrefix,
                BlockModelType.FUNGI_GLOW_WALL, ItemModelType.NONE
        ));

        PLANTS.put(NWPlants.COMMON_GILL, new BlockDataObject("Common Gill", genericPrefix,
                BlockModelType.BASIC_PLANT, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE
        ));
        PLANTS.put(NWPlants.COMMON_GILL_WALL, new BlockDataObject("Common Gill", genericPrefix,
                BlockModelType.BASIC_PLANT_WALL, ItemModelType.NONE
        ));

        PLANTS.put(NWPlants.JACK_O_LANTERN_MUSHROOM, new BlockDataObject("Jack O' Lantern Mushroom", genericPrefix,
                BlockModelType.FUNGI_GLOW, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE
        ));
        PLANTS.put(NWPlants.JACK_O_LANTERN_MUSHROOM_WALL, new BlockDataObject("Jack O' Lantern Mushroom", genericPrefix,
                BlockModelType.FUNGI_GLOW_WALL, ItemModelType.NONE
        ));

        PLANTS.put(NWPlants.MOON_NIGHT_MUSHROOM, new BlockDataObject("Moon-Night Mushroom", genericPrefix,
                BlockModelType.FUNGI_GLOW, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE
        ));
        PLANTS.put(NWPlants.MOON_NIGHT_MUSHROOM_WALL, new BlockDataObject("Moon-Night Mushroom", genericPrefix,
                BlockModelType.FUNGI_GLOW_WALL, ItemModelType.NONE
        ));

        PLANTS.put(NWPlants.STYPTIC_FUNGUS, new BlockDataObject("Styptic Fungus", genericPrefix,
                BlockModelType.FUNGI_GLOW, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE
        ));
        PLANTS.put(NWPlants.STYPTIC_FUNGUS_WALL, new BlockDataObject("Styptic Fungus", genericPrefix,
                BlockModelType.FUNGI_GLOW_WALL, ItemModelType.NONE
        ));

        PLANTS.put(NWPlants.BEAD_FERN, new BlockDataObject("Bead Fern", genericPrefix,
                BlockModelType.BASIC_PLANT, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE
        ));
        PLANTS.put(NWPlants.BOG_LAUREL, new BlockDataObject("Bog Laurel", genericPrefix,
                BlockModelType.BASIC_PLANT, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE
        ));
        // Dracaena is the only single-height plant that uses PLANT_SIX_PLANES.
        PLANTS.put(NWPlants.DRACAENA, new BlockDataObject("Dracaena", genericPrefix,
                BlockModelType.PLANT_SIX_PLANES, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE
        ));
        PLANTS.put(NWPlants.FRIENDLY_LILY_ORANGE, new BlockDataObject("Orange Friendly Lily", genericPrefix,
                BlockModelType.BASIC_PLANT, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE
        ));
        PLANTS.put(NWPlants.FRIENDLY_LILY_RED, new BlockDataObject("Red Friendly Lily", genericPrefix,
                BlockModelType.BASIC_PLANT, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE
        ));
        PLANTS.put(NWPlants.FRIENDLY_LILY_YELLOW, new BlockDataObject("Yellow Friendly Lily", genericPrefix,
                BlockModelType.BASIC_PLANT, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE
        ));
        PLANTS.put(NWPlants.GIANT_PROTEA, new BlockDataObject("Giant Protea", genericPrefix,
                BlockModelType.BASIC_PLANT, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE
        ));
        PLANTS.put(NWPlants.LADY_FERN, new BlockDataObject("Lady Fern", genericPrefix,
                BlockModelType.BASIC_PLANT, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE
        ));
        PLANTS.put(NWPlants.PEONY, new BlockDataObject("Peony", genericPrefix,
                BlockModelType.BASIC_PLANT, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE
        ));
        PLANTS.put(NWPlants.ROSE, new BlockDataObject("Rose", genericPrefix,
                BlockModelType.BASIC_PLANT, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE
        ));
        PLANTS.put(NWPlants.SCARLET_STAR, new BlockDataObject("Scarlet Star", genericPrefix,
                BlockModelType.BASIC_PLANT, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE
        ));

        // Two-block-tall plants use genericDoublePrefix, the BASIC_PLANT_DOUBLE kind and the
        // DOUBLE_PLANT item kind.
        PLANTS.put(NWPlants.AMERICAN_YEW, new BlockDataObject("American Yew", genericDoublePrefix,
                BlockModelType.BASIC_PLANT_DOUBLE, ItemModelType.DOUBLE_PLANT
        ));
        PLANTS.put(NWPlants.FLAMINGO_FLOWER, new BlockDataObject("Flamingo Flower", genericDoublePrefix,
                BlockModelType.BASIC_PLANT_DOUBLE, ItemModelType.DOUBLE_PLANT
        ));
        PLANTS.put(NWPlants.CHINESE_HIBISCUS, new BlockDataObject("Chinese Hibiscus", genericDoublePrefix,
                BlockModelType.BASIC_PLANT_DOUBLE, ItemModelType.DOUBLE_PLANT
        ));
        PLANTS.put(NWPlants.KING_FERN, new BlockDataObject("King Fern", genericDoublePrefix,
                BlockModelType.BASIC_PLANT_DOUBLE, ItemModelType.DOUBLE_PLANT
        ));
        PLANTS.put(NWPlants.MEXICAN_LIME, new BlockDataObject("Mexican Lime Cactus", genericDoublePrefix,
                BlockModelType.BASIC_PLANT_DOUBLE, ItemModelType.DOUBLE_PLANT
        ));
        PLANTS.put(NWPlants.UGANDA_GRASS, new BlockDataObject("Uganda Grass", genericDoublePrefix,
                BlockModelType.BASIC_PLANT_DOUBLE, ItemModelType.DOUBLE_PLANT
        ));
        PLANTS.put(NWPlants.HORNED_CYCAD, new BlockDataObject("Horned Cycad", genericDoublePrefix,
                BlockModelType.BASIC_PLANT_DOUBLE, ItemModelType.DOUBLE_PLANT
        ));

        PLANTS.put(NWPlants.LUSH_CAVE_CATTAIL, new BlockDataObject("Lush Cave Cattail", genericDoublePrefix,
                BlockModelType.BASIC_PLANT_DOUBLE, ItemModelType.DOUBLE_PLANT
        ));
        PLANTS.put(NWPlants.MANGROVE_CATTAIL, new BlockDataObject("Mangrove Cattail", genericDoublePrefix,
                BlockModelType.BASIC_PLANT_DOUBLE, ItemModelType.DOUBLE_PLANT
        ));
        PLANTS.put(NWPlants.RIVER_CATTAIL, new BlockDataObject("River Cattail", genericDoublePrefix,
                BlockModelType.BASIC_PLANT_DOUBLE, ItemModelType.DOUBLE_PLANT
        ));
        PLANTS.put(NWPlants.SWAMP_CATTAIL, new BlockDataObject("Swamp Cattail", genericDoublePrefix,
                BlockModelType.BASIC_PLANT_DOUBLE, ItemModelType.DOUBLE_PLANT
        ));


        // The single triple-height plant uses natural/plant/triple/ but still takes the
        // DOUBLE_PLANT item kind.
        PLANTS.put(NWPlants.OMONGKOSONG, new BlockDataObject("Omongkosong", genericTriplePrefix,
                BlockModelType.VARIANTED_TRIPPLE_PLANT, ItemModelType.DOUBLE_PLANT
        ));

        // The merge must come after every PLANTS.put above; a plant put after this line would
        // reach PLANTS only, not BLOCKS or DATA.
        BLOCKS.putAll(PLANTS);

        // DATA is filled by copying, so this must be the last step. Copying BLOCKS and then ITEMS
        // fixes the iteration order. Anything added to BLOCKS or ITEMS after this point, including
        // by the two helpers, reaches DATA only if it is put there as well, which is why the
        // animal methods write to both maps.
        DATA.putAll(BLOCKS);
        DATA.putAll(ITEMS);

    }

    /**
     * Adds one animal's item entries to both ITEMS and DATA, and its entity name to DATA_ARRAY.
     * Calling this method first runs the static initialiser, so these entries always follow the
     * fixed ones. Paths join natural/entity/animal/, then extinct/ for extinct animals, then the
     * lower-cased name; an extinct animal named Raptor gets natural/entity/animal/extinct/raptor/
     * for its meat. Calling it twice for one animal replaces the map values but appends a second
     * entity entry to DATA_ARRAY.
     */
    public static void registerAnimal(NWAnimal<?> animal) {
        NWAnimal.Items<?> items = animal.getItems();
        boolean extinct = animal.getAnimalAttributes().isExtinct();
        // The name is lower-cased once here and reused in every path and key. Display names built
        // from it raise only its first letter, through StringUtils.capitalize.
        String animalName = animal.getAnimalAttributes().getName().toLowerCase();

        // Bones are registered only when both the bone map and the fresh bone map are non-empty;
        // an animal with only one of them gets neither set.
        if (!items.getBones().isEmpty() && !items.getFresh_bones().isEmpty()) {
            // Each bone key becomes its display name, with underscores turned into spaces and each
            // word capitalised, so left_femur gives Left Femur. The entry is filed under the
            // animal's fossils/ folder.
            items.getBones().forEach((name, itemDeferredItem) -> {
                        ItemModelDataObject bone = new ItemModelDataObject(WordUtils.capitalize(name.replace("_", " ")),
                                ItemModelType.SIMPLE_ITEM,
                                "natural/entity/animal/" + (extinct ? "extinct/" : "") + animalName + "/fossils/"
                        );

                        ITEMS.put(itemDeferredItem, bone);
                        DATA.put(itemDeferredItem, bone);
                    }
            );

            // Fresh bones are named the same way but filed under fresh_fossils/ beside fossils/.
            items.getFresh_bones().forEach((name, itemDeferredItem) -> {
                        ItemModelDataObject fresh_bone = new ItemModelDataObject(WordUtils.capitalize(name.replace("_", " ")),
                                ItemModelType.SIMPLE_ITEM,
                                "natural/entity/animal/" + (extinct ? "extinct/" : "") + animalName + "/fresh_fossils/"
                        );

                        ITEMS.put(itemDeferredItem, fresh_bone);
                        DATA.put(itemDeferredItem, fresh_bone);
                    }
            );
        }

        // Meat names use StringUtils.capitalize, which raises only the first character, so raptor
        // gives Raptor Raw Meat and Raptor Cooked Meat. Both use the animal's own folder, with no
        // subfolder.
        ItemModelDataObject raw_meat = new ItemModelDataObject(StringUtils.capitalize(animalName) + " Raw Meat",
                ItemModelType.SIMPLE_ITEM,
                "natural/entity/animal/" + (extinct ? "extinct/" : "") + animalName + "/"
        );

        ItemModelDataObject cooked_meat = new ItemModelDataObject(StringUtils.capitalize(animalName) + " Cooked Meat",
                ItemModelType.SIMPLE_ITEM,
                "natural/entity/animal/" + (extinct ? "extinct/" : "") + animalName + "/"
        );

        // Eggs exist only for extinct animals, so the extinct/ segment is written here directly
        // instead of being chosen. For living animals, getEgg is never read.
        if (extinct) {
            ItemModelDataObject egg = new ItemModelDataObject(StringUtils.capitalize(animalName) + " Egg",
                    ItemModelType.SIMPLE_ITEM,
                    "natural/entity/animal/extinct/" + animalName + "/"
            );

            ITEMS.put(items.getEgg(), egg);
            DATA.put(items.getEgg(), egg);
        }

        // Raw and cooked meat are registered for every animal, whatever its extinct flag.
        ITEMS.put(items.getRawMeat(), raw_meat);
        DATA.put(items.getRawMeat(), raw_meat);

        ITEMS.put(items.getCookedMeat(), cooked_meat);
        DATA.put(items.getCookedMeat(), cooked_meat);


        // Adds one entry per custom drop. Its name joins the capitalised animal name and the
        // drop's name() with underscores as spaces. Both parts raise only their first letter, so
        // every other letter keeps the case it was given.
        items.getCustom_items().forEach((droppableItem, itemDeferredItem) -> {

            ItemModelDataObject obj = new ItemModelDataObject(StringUtils.capitalize(animalName) + " " +
                    StringUtils.capitalize(droppableItem.name().replace("_", " ")),
                    ItemModelType.SIMPLE_ITEM,
                    "natural/entity/animal/" + (extinct ? "extinct/" : "") + animalName + "/"
            );

            ITEMS.put(itemDeferredItem, obj);
            DATA.put(itemDeferredItem, obj);

        });

        // The entity key uses the lower-cased name, giving entity.newworld.raptor with the text
        // Raptor. It goes into DATA_ARRAY because it has no holder to key it by.
        DATA_ARRAY.add(new SimpleDataObject("entity.newworld." + animalName, StringUtils.capitalize(animalName)));
    }

    /**
     * Registers one animal's spawn egg, and where given its hatched egg and bucket, into ITEMS and
     * DATA. The spawn egg is always added. A null hatchedEgg or bucket just skips that entry, and
     * the hatched egg is also skipped for a non-extinct animal even when one is given. Like
     * registerAnimal, it runs after the initialiser's copy, hence the direct DATA puts.
     */
    public static void registerAnimalSpawnEgg(DeferredItem<Item> bucket, DeferredItem<Item> spawnEgg, DeferredItem<Item> hatchedEgg, NWAnimal.AnimalAttributes<? extends NWAnimalBase> attributes) {

        // The spawn egg name capitalises the raw name without lower-casing it first, and it pairs
        // the SPAWN_EGG kind with an empty prefix; a name raptor gives Raptor Spawn Egg.
        ItemModelDataObject spawn_egg = new ItemModelDataObject(StringUtils.capitalize(attributes.getName()) + " Spawn Egg",
                ItemModelType.SPAWN_EGG,
                ""
        );

        ITEMS.put(spawnEgg, spawn_egg);
        DATA.put(spawnEgg, spawn_egg);

        if (attributes.isExtinct() && hatchedEgg != null) {
            String animalName = attributes.getName().toLowerCase();
            // Capitalising the whole joined string touches only its first letter, so raptor gives
            // Raptor Hatched Egg. It is filed in the same extinct folder as the egg from
            // registerAnimal.
            ItemModelDataObject hatched_egg = new ItemModelDataObject(StringUtils.capitalize(animalName + " Hatched Egg"),
                    ItemModelType.SIMPLE_ITEM,
                    "natural/entity/animal/extinct/" + animalName + "/"
            );

            ITEMS.put(hatchedEgg, hatched_egg);
            DATA.put(hatchedEgg, hatched_egg);
        }

        // Buckets need no extinct flag. They go under artificial/placeable/ beside the boats, so
        // raptor gives Raptor Bucket.
        if (bucket != null) {
            String animalName = attributes.getName().toLowerCase();

            ItemModelDataObject obj = new ItemModelDataObject(StringUtils.capitalize(animalName) + " Bucket",
                    ItemModelType.SIMPLE_ITEM,
                    "artificial/placeable/"
            );

            ITEMS.put(bucket, obj);
            DATA.put(bucket, obj);
        }
    }

    /**
     * Expands one stone group into seven BLOCKS entries named from baseTranslation: Dolerite gives
     * Dolerite, Dolerite Button, Dolerite Pressure Plate, Dolerite Wall, Dolerite Stairs, Dolerite
     * Slab and Infested Dolerite. All seven share one prefix, and every form but the base block
     * passes baseName. The method writes to BLOCKS only, so a call reaches DATA only when it runs
     * before the static initialiser copies BLOCKS.
     */
    protected static void registerStoneType(NWStoneGroup group, String baseTranslation, String baseName, String prefix) {
        // The base block passes no extra name; it is the one the other six name.
        BLOCKS.put(group.BLOCK, new BlockDataObject(baseTranslation, prefix,
                BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT
        ));

        // The button and the wall use INVENTORY_MODEL as their item kind, while the other forms
        // use PARENT.
        BLOCKS.put(group.BUTTON, new BlockDataObject(baseTranslation + " Button", prefix,
                BlockModelType.BUTTON, ItemModelType.INVENTORY_MODEL, baseName
        ));

        BLOCKS.put(group.PRESSURE_PLATE, new BlockDataObject(baseTranslation + " Pressure Plate", prefix,
                BlockModelType.PRESSURE_PLATE, ItemModelType.PARENT, baseName
        ));

        BLOCKS.put(group.WALL, new BlockDataObject(baseTranslation + " Wall", prefix,
                BlockModelType.WALL, ItemModelType.INVENTORY_MODEL, baseName
        ));

        BLOCKS.put(group.STAIRS, new BlockDataObject(baseTranslation + " Stairs", prefix,
                BlockModelType.STAIR, ItemModelType.PARENT, baseName
        ));

        BLOCKS.put(group.SLAB, new BlockDataObject(baseTranslation + " Slab", prefix,
                BlockModelType.SLAB, ItemModelType.PARENT, baseName
        ));

        // The infested form puts Infested in front of the name rather than adding a suffix, and
        // still passes the base block's name.
        BLOCKS.put(group.INFESTED_BLOCK, new BlockDataObject("Infested " + baseTranslation, prefix,
                BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT, baseName
        ));
    }

    /**
     * Expands one wood group into seventeen BLOCKS entries and two ITEMS entries, all under
     * natural/tree/. Extra names come from baseName: baobab gives baobab_planks for the
     * plank-based forms, baobab_log for the wood block and stripped_baobab_log for stripped wood.
     * Like the stone helper, it never touches DATA and relies on the initialiser's copy that
     * follows it.
     */
    protected static void registerWoodType(NWWoodGroup group, String baseTranslation, String baseName) {
        // Planks pass baseName_planks as their own extra name. Slab, stairs, fence, gate, button,
        // both signs and the pressure plate pass the same string.
        BLOCKS.put(group.BLOCK, new BlockDataObject(baseTranslation + " Planks", "natural/tree/",
                BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT, baseName + "_planks"
        ));

        BLOCKS.put(group.SLAB, new BlockDataObject(baseTranslation + " Slab", "natural/tree/",
                BlockModelType.SLAB, ItemModelType.PARENT, baseName + "_planks"
        ));

        BLOCKS.put(group.STAIRS, new BlockDataObject(baseTranslation + " Stairs", "natural/tree/",
                BlockModelType.STAIR, ItemModelType.PARENT, baseName + "_planks"
        ));

        BLOCKS.put(group.FENCE, new BlockDataObject(baseTranslation + " Fence", "natural/tree/",
                BlockModelType.FENCE, ItemModelType.INVENTORY_MODEL, baseName + "_planks"
        ));

        BLOCKS.put(group.FENCE_GATE, new BlockDataObject(baseTranslation + " Fence Gate", "natural/tree/",
                BlockModelType.FENCE_GATE, ItemModelType.PARENT, baseName + "_planks"
        ));

        // The log and the stripped log pass no extra name.
        BLOCKS.put(group.LOG, new BlockDataObject(baseTranslation + " Log", "natural/tree/",
                BlockModelType.PILLAR_BLOCK, ItemModelType.PARENT
        ));

        // The hollow log passes the bare baseName and uses HOLLOW_LOG, unlike the
        // VANILLA_HOLLOW_LOG entries in the initialiser.
        BLOCKS.put(group.HOLLOW_LOG, new BlockDataObject("Hollow " + baseTranslation + " Log", "natural/tree/",
                BlockModelType.HOLLOW_LOG, ItemModelType.PARENT, baseName
        ));

        // The name reads Baobab Stripped Log, while stripped wood below reads Stripped Baobab
        // Wood.
        BLOCKS.put(group.STRIPPED_LOG, new BlockDataObject(baseTranslation + " Stripped Log", "natural/tree/",
                BlockModelType.PILLAR_BLOCK, ItemModelType.PARENT
        ));

        // Wood passes baseName_log, and stripped wood below passes stripped_baseName_log, such as
        // stripped_baobab_log.
        BLOCKS.put(group.WOOD, new BlockDataObject(baseTranslation + " Wood", "natural/tree/",
                BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT, baseName + "_log"
        ));

        BLOCKS.put(group.STRIPPED_WOOD, new BlockDataObject("Stripped " + baseTranslation + " Wood", "natural/tree/",
                BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT, "stripped_" + baseName + "_log"
        ));

        // The door passes no extra name and uses a SIMPLE_ITEM item kind.
        BLOCKS.put(group.DOOR, new BlockDataObject(baseTranslation + " Door", "natural/tree/",
                BlockModelType.DOOR, ItemModelType.SIMPLE_ITEM
        ));

        BLOCKS.put(group.BUTTON, new BlockDataObject(baseTranslation + " Button", "natural/tree/",
                BlockModelType.BUTTON, ItemModelType.INVENTORY_MODEL, baseName + "_planks"
        ));

        // SignDataObject also carries the wall sign block, so the wall form gets no BLOCKS entry
        // of its own here. The sign block has no item model (NONE), since the sign item is added
        // to ITEMS separately below.
        BLOCKS.put(group.SIGN, new SignDataObject(group.WALL_SIGN, baseTranslation + " Sign", "natural/tree/",
                BlockModelType.SIGN, ItemModelType.NONE, baseName + "_planks"
        ));

        BLOCKS.put(group.TRAPDOOR, new BlockDataObject(baseTranslation + " Trapdoor", "natural/tree/",
                BlockModelType.TRAPDOOR, ItemModelType.TRAPDOOR
        ));

        BLOCKS.put(group.PRESSURE_PLATE, new BlockDataObject(baseTranslation + " Pressure Plate", "natural/tree/",
                BlockModelType.PRESSURE_PLATE, ItemModelType.PARENT, baseName + "_planks"
        ));

        // The placeable sign item is a separate ITEMS entry with the same display name as the sign
        // block.
        ITEMS.put(group.SIGN_ITEM, new ItemModelDataObject(baseTranslation + " Sign", ItemModelType.SIMPLE_ITEM
                , "natural/tree/"
        ));

        // The hanging sign pairs with its wall form in the same way as the standing sign.
        BLOCKS.put(group.HANGING_SIGN, new SignDataObject(group.HANGING_SIGN_WALL, baseTranslation + " Hanging Sign", "natural/tree/",
                BlockModelType.HANGING_SIGN, ItemModelType.NONE, baseName + "_planks"
        ));

        ITEMS.put(group.HANGING_SIGN_ITEM, new ItemModelDataObject(baseTranslation + " Hanging Sign", ItemModelType.SIMPLE_ITEM
                , "natural/tree/"
        ));

        // Leaves use SIMPLE_TRANSPARENT_BLOCK and pass no extra name.
        BLOCKS.put(group.LEAVES, new BlockDataObject(baseTranslation + " Leaves", "natural/tree/",
                BlockModelType.SIMPLE_TRANSPARENT_BLOCK, ItemModelType.PARENT
        ));
    }


    /**
     * Returns the live map, not a copy. Callers see entries that registerAnimal adds later, and
     * any change made through this reference changes the shared table.
     */
    public static LinkedHashMap<DeferredHolder<?, ?>, Data> getDATA() {
        return DATA;
    }

    /**
     * Returns the live list of key-only translation entries, including the entity names that
     * registerAnimal appends.
     */
    public static ArrayList<Data> getDATA_ARRAY() {
        return DATA_ARRAY;
    }

    /**
     * Returns the live BLOCKS map, which includes the plants after the initialiser's merge.
     */
    public static LinkedHashMap<DeferredBlock<Block>, BlockDataObject> getBLOCKS() {
        return BLOCKS;
    }

    /**
     * Returns the live ITEMS map, which also receives the animal entries added after
     * initialisation.
     */
    public static LinkedHashMap<DeferredItem<Item>, ItemModelDataObject> getITEMS() {
        return ITEMS;
    }

    /**
     * Returns the live PLANTS map; each of its entries is also in BLOCKS.
     */
    public static LinkedHashMap<DeferredBlock<Block>, BlockDataObject> getPLANTS() {
        return PLANTS;
    }
}
