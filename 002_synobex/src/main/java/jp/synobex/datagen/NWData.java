/*
 * Builds the data-generation tables for the mod's blocks, items and plain translation strings, and
 * exposes them to other generators through static getters. Loading the class runs its static
 * blocks in source order. Translation pairs go into DATA_ARRAY, item entries into ITEMS, and block
 * entries into BLOCKS, partly through the registerStoneType, registerSlabStair and
 * registerWoodType helpers. Plant entries go into PLANTS, and the last static block merges PLANTS
 * into BLOCKS and then BLOCKS and ITEMS into DATA. Animals are added afterwards through
 * registerAnimal and registerAnimalSpawnEgg, which write every entry into both ITEMS and DATA
 * themselves because the merge has already run. All of these tables are shared, mutable static
 * state with no copying on the way out.
 */
package jp.synobex.datagen;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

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
import jp.synobex.server.block.obj.group.NWSlabStairSet;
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
 * Every field and method here is static, so the tables are filled once, when the class is first
 * initialized. The first call to any static method, including registerAnimal, runs all the static
 * blocks before the method body. That means DATA is already merged by the time an animal is
 * registered.
 */
public class NWData {
    /**
     * Combined table keyed by registry holder. Because the key type is DeferredHolder<?, ?>, both
     * the DeferredBlock keys from BLOCKS and the DeferredItem keys from ITEMS fit. LinkedHashMap
     * keeps insertion order, so anything that walks this map sees blocks first, then items, then
     * animal entries in registration order. Putting a key that is already present replaces its
     * value but leaves it at its first position.
     */
    private static final LinkedHashMap<DeferredHolder<?, ?>, Data> DATA = new LinkedHashMap<>();
    /**
     * Translation entries that have no registry holder behind them, held as key/text pairs. As a
     * list it keeps duplicates and never replaces anything. Each add appends, so adding the same
     * key twice yields two entries. registerAnimal appends one entity name per call, after
     * everything added during class initialization.
     */
    private static final ArrayList<Data> DATA_ARRAY = new ArrayList<>();
    /**
     * Block entries keyed by deferred block, in insertion order. The static blocks and the stone,
     * slab/stair and wood helpers add to it, and near the end of initialization it also receives
     * every PLANTS entry. The value type is BlockDataObject, so SignDataObject entries from
     * registerWoodType sit here alongside plain ones.
     */
    private static final LinkedHashMap<DeferredBlock<Block>, BlockDataObject> BLOCKS = new LinkedHashMap<>();
    /**
     * Item entries keyed by deferred item. It is filled by the item static block, by the two sign
     * items in registerWoodType, and later by the animal registration methods. Only entries
     * present before the final static block reach DATA through its putAll; later ones are copied
     * into DATA explicitly by the method that adds them.
     */
    private static final LinkedHashMap<DeferredItem<Item>, ItemModelDataObject> ITEMS = new LinkedHashMap<>();
    /**
     * Plant blocks kept apart so getPLANTS can return just them. The final static block copies
     * these mappings into BLOCKS, so each plant's BlockDataObject is then reachable through both
     * maps as the same object.
     */
    private static final LinkedHashMap<DeferredBlock<Block>, BlockDataObject> PLANTS = new LinkedHashMap<>();

    /**
     * Path prefixes used by the plant entries in the last static block. They are constant strings
     * declared above every static block, so their values are set before any block reads them.
     * genericPrefix is the base the bush, double and triple prefixes build on.
     */
    private static final String genericPrefix = "natural/plant/";
    /**
     * Works out to "natural/plant/bush/", the same text the potted bush entries spell out as a
     * literal.
     */
    private static final String bushPrefix = genericPrefix + "bush/";
    /**
     * Stand-alone prefix for corals and other water plants; it doesn't build on genericPrefix.
     */
    private static final String aquaticPrefix = "natural/aquatic/";

    /**
     * Works out to "natural/plant/double/"; used for the two-block-tall plants paired with
     * ItemModelType.DOUBLE_PLANT.
     */
    private static final String genericDoublePrefix = genericPrefix + "double/";

    /**
     * Works out to "natural/plant/triple/"; only the two triple plants use it.
     */
    private static final String genericTriplePrefix = genericPrefix + "triple/";

    static {
        // Generates one lore translation per attraction sign. The key uses the lowercased name,
        // and the text swaps underscores for spaces and capitalizes each word. For a name like
        // "RED_PANDA" the key ends in ".lore.red_panda" and the text is "Red Panda". Locale.ROOT
        // keeps the lowercasing independent of the machine's default locale.
        for (AttractionSigns value : AttractionSigns.values()) {
            DATA_ARRAY.add(new SimpleDataObject("newworld.attraction_sign.lore." + value.getName().toLowerCase(Locale.ROOT), WordUtils.capitalize(value.getName().toLowerCase(Locale.ROOT).replace("_", " "))));
        }
        // Same pattern for mural variants, but built from getMuralName. A mural named "OLD_MAP"
        // would give the key "newworld.mural.lore.old_map" and the text "Old Map".
        for (MuralVariant value : MuralVariant.values()) {
            DATA_ARRAY.add(new SimpleDataObject("newworld.mural.lore." + value.getMuralName().toLowerCase(Locale.ROOT), WordUtils.capitalize(value.getMuralName().toLowerCase(Locale.ROOT).replace("_", " "))));
        }
    }

    //region misc lang
    static {
        // Creative-tab and sub-tab labels. The three "tabs.newworld" keys come first, then the
        // sub-tab keys, all appended to DATA_ARRAY in the order written.
        DATA_ARRAY.add(new SimpleDataObject("tabs.newworld.nw_blocks", "NW Blocks"));
        DATA_ARRAY.add(new SimpleDataObject("tabs.newworld.nw_items", "NW Items"));
        DATA_ARRAY.add(new SimpleDataObject("tabs.newworld.nw_nature", "NW Nature"));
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

        //sounds
        DATA_ARRAY.add(new SimpleDataObject("newworld.sound.land_of_fighters.jukebox", "Lemmory - Land of Fighters"));
        // Jukebox descriptions for the three music discs, one key per track name.
        DATA_ARRAY.add(new SimpleDataObject("newworld.sound.good_night.jukebox", "Lemmory - Good Night"));
        DATA_ARRAY.add(new SimpleDataObject("newworld.sound.the_prize_in_the_ice.jukebox", "Lemmory - The Prize in the Ice"));

        //spawn egg tooltips
        DATA_ARRAY.add(new SimpleDataObject("newworld.genderspawnegg.male", "Current Mode: Male"));
        DATA_ARRAY.add(new SimpleDataObject("newworld.genderspawnegg.female", "Current Mode: Female"));
        DATA_ARRAY.add(new SimpleDataObject("newworld.genderspawnegg.both", "Current Mode: Random"));
        DATA_ARRAY.add(new SimpleDataObject("newworld.genderspawnegg.both_varianted", "Current Mode: Random Variant"));

        //enchantments
        DATA_ARRAY.add(new SimpleDataObject("enchantment.newworld.fossil_hunting", "Fossil Hunting"));

        //tooltips
        DATA_ARRAY.add(new SimpleDataObject("tooltip.item.species_data", "Species: "));
        // These tooltip labels keep a trailing space inside the text, so whatever is written after
        // the label doesn't run into it.
        DATA_ARRAY.add(new SimpleDataObject("tooltip.item.fossil_data", "Time Period: "));
        DATA_ARRAY.add(new SimpleDataObject("tooltip.item.generic_data", "Source: "));
        DATA_ARRAY.add(new SimpleDataObject("tooltip.item.dna", "DNA: "));
        // Title string for the grinder container, grouped with the tooltips but under its own
        // "newworld.container" key.
        DATA_ARRAY.add(new SimpleDataObject("newworld.container.grinder", "Grinder"));

        //debug command
        DATA_ARRAY.add(new SimpleDataObject("command.newworld.debug.update", "Debug option toggled"));
        // Messages for the debug command, one per outcome key under "command.newworld.debug".
        DATA_ARRAY.add(new SimpleDataObject("command.newworld.debug.unknown", "Unknown debug option"));
        DATA_ARRAY.add(new SimpleDataObject("command.newworld.debug.unknown_entity", "Unknown entity"));
        DATA_ARRAY.add(new SimpleDataObject("command.newworld.debug.entity_anim_changed", "Entity eye height changed"));
        DATA_ARRAY.add(new SimpleDataObject("command.newworld.debug.entity_scale_changed", "Entity render scale changed"));
        DATA_ARRAY.add(new SimpleDataObject("command.newworld.debug.entity_hitbox_changed", "Entity hitbox changed"));

        //config
        DATA_ARRAY.add(new SimpleDataObject("newworld.config.debugmode", "Debug Mode"));
        // Labels for the config options, keyed under "newworld.config".
        DATA_ARRAY.add(new SimpleDataObject("newworld.config.disablesequoia", "Disable Sequoia Biome"));
        DATA_ARRAY.add(new SimpleDataObject("newworld.config.disablefestive", "Disable Festive Season"));
    }
    //ITEMS

    //boats
    static {

        // Boat and chest-boat items for the three added woods. All of them are SIMPLE_ITEM under
        // "artificial/placeable/".
        ITEMS.put(NWItems.BAOBAB_BOAT, new ItemModelDataObject("Baobab Boat", ItemModelType.SIMPLE_ITEM, "artificial/placeable/"));
        ITEMS.put(NWItems.BAOBAB_CHEST_BOAT, new ItemModelDataObject("Baobab Boat with Chest", ItemModelType.SIMPLE_ITEM, "artificial/placeable/"));

        // Guanacaste pair, built the same way as the baobab pair above.
        ITEMS.put(NWItems.GUANACASTE_BOAT, new ItemModelDataObject("Guanacaste Boat", ItemModelType.SIMPLE_ITEM, "artificial/placeable/"));
        ITEMS.put(NWItems.GUANACASTE_CHEST_BOAT, new ItemModelDataObject("Guanacaste Boat with Chest", ItemModelType.SIMPLE_ITEM, "artificial/placeable/"));

        // Sequoia pair, the last of the three wood types with boats.
        ITEMS.put(NWItems.SEQUOIA_BOAT, new ItemModelDataObject("Sequoia Boat", ItemModelType.SIMPLE_ITEM, "artificial/placeable/"));
        ITEMS.put(NWItems.SEQUOIA_CHEST_BOAT, new ItemModelDataObject("Sequoia Boat with Chest", ItemModelType.SIMPLE_ITEM, "artificial/placeable/"));

        //butterfly/resources
        ITEMS.put(NWItems.BUTTERFLY_NET, new ItemModelDataObject("Butterfly Net", ItemModelType.SIMPLE_ITEM, "artificial/"));
        // Adds one net item per butterfly variant, keyed by that variant's own deferred item. The
        // text comes from getName with underscores turned into spaces, capitalized, and suffixed.
        // A variant named "blue_morpho" would show as "Blue Morpho Butterfly Net". Unlike the sign
        // loops, the name isn't lowercased first.
        for (NWButterflyVariant value : NWButterflyVariant.values()) {
            ITEMS.put(value.getItemRegistry(), new ItemModelDataObject(WordUtils.capitalize(value.getName().replace("_", " ")) + " Butterfly Net", ItemModelType.SIMPLE_ITEM, "artificial/placeable/"));
        }
        // Generic spawn egg for butterflies, built as a plain SIMPLE_ITEM. It doesn't go through
        // registerAnimalSpawnEgg and its SPAWN_EGG type.
        ITEMS.put(NWItems.BUTTERFLY_SPAWN_EGG, new ItemModelDataObject("Butterfly Spawn Egg", ItemModelType.SIMPLE_ITEM, "artificial/placeable/"));

        //dishes
        ITEMS.put(NWItems.PETRI_DISH, new ItemModelDataObject("Petri Dish", ItemModelType.SIMPLE_ITEM, "artificial/glass/"));
        // These three entries pass a fourth argument that the other glassware entries don't,
        // giving a name string separate from the display text. "Test Tube with Water" carries
        // "test_tube_water".
        ITEMS.put(NWItems.WATER_TEST_TUBE, new ItemModelDataObject("Test Tube with Water", ItemModelType.SIMPLE_ITEM, "artificial/glass/", "test_tube_water"));
        ITEMS.put(NWItems.PETRI_DISH_AGAR, new ItemModelDataObject("Agar in Petri Dish", ItemModelType.SIMPLE_ITEM, "artificial/glass/", "petri_dish_agar"));
        ITEMS.put(NWItems.ALGAE_BOTTLE, new ItemModelDataObject("Bottled Algae", ItemModelType.SIMPLE_ITEM, "artificial/glass/", "algae_bottle"));
        ITEMS.put(NWItems.LIQUID_AGAR, new ItemModelDataObject("Liquid Agar", ItemModelType.SIMPLE_ITEM, "artificial/glass/"));
        // Ingredients kept in a "dna/" subfolder of the glassware path, separate from plain dishes
        // and tubes.
        ITEMS.put(NWItems.TEST_TUBE_LUCIFERIN, new ItemModelDataObject("Luciferin", ItemModelType.SIMPLE_ITEM, "artificial/glass/dna/"));
        ITEMS.put(NWItems.TEST_TUBE_MELANIN, new ItemModelDataObject("Melanin", ItemModelType.SIMPLE_ITEM, "artificial/glass/dna/"));
        ITEMS.put(NWItems.TEST_TUBE_NUCLETOIDES, new ItemModelDataObject("Nucletoides", ItemModelType.SIMPLE_ITEM, "artificial/glass/dna/"));
        ITEMS.put(NWItems.TEST_TUBE_NUTRIENTS, new ItemModelDataObject("Nutrients", ItemModelType.SIMPLE_ITEM, "artificial/glass/dna/"));
        ITEMS.put(NWItems.TEST_TUBE_DEATH, new ItemModelDataObject("Executioner Concoction", ItemModelType.SIMPLE_ITEM, "artificial/glass/dna/"));
        ITEMS.put(NWItems.TEST_TUBE_ANIMAL, new ItemModelDataObject("DNA Sample", ItemModelType.SIMPLE_ITEM, "artificial/glass/dna/"));

        //syringes
        ITEMS.put(NWItems.SYRINGE_STERILIZATION_VACCINE, new ItemModelDataObject("Sterilization Vaccine", ItemModelType.SIMPLE_ITEM, "artificial/resources/syringes/"));
        ITEMS.put(NWItems.SYRINGE_GROWTH_SERUM, new ItemModelDataObject("Growth Serum", ItemModelType.SIMPLE_ITEM, "artificial/resources/syringes/"));
        //other
        ITEMS.put(NWItems.EMPTY_GESTATION_SAC, new ItemModelDataObject("Empty Gestation Sac", ItemModelType.SIMPLE_ITEM, "artificial/"));
        // Pen drives share a folder with the per-animal pen drives that registerAnimal adds.
        ITEMS.put(NWItems.EMPTY_PEN_DRIVE, new ItemModelDataObject("Empty Pen Drive", ItemModelType.SIMPLE_ITEM, "artificial/resources/pen_drives/"));
        ITEMS.put(NWItems.UNIDENTIFIED_PEN_DRIVE, new ItemModelDataObject("Unidentified Pen Drive", ItemModelType.SIMPLE_ITEM, "artificial/resources/pen_drives/"));

        // Generic crafting resources, all SIMPLE_ITEM under "artificial/resources/".
        ITEMS.put(NWItems.EMPTY_SYRINGE, new ItemModelDataObject("Empty Syringe", ItemModelType.SIMPLE_ITEM, "artificial/resources/"));
        ITEMS.put(NWItems.EMPTY_TEST_TUBE, new ItemModelDataObject("Empty Test Tube", ItemModelType.SIMPLE_ITEM, "artificial/resources/"));
        ITEMS.put(NWItems.GEAR, new ItemModelDataObject("Gear", ItemModelType.SIMPLE_ITEM, "artificial/resources/"));
        // The four "Grinded" resources share one folder with the other crafting parts.
        ITEMS.put(NWItems.GRINDED_AMBER_REMAINS, new ItemModelDataObject("Grinded Amber Remains", ItemModelType.SIMPLE_ITEM, "artificial/resources/"));
        ITEMS.put(NWItems.GRINDED_FOSSIL_REMAINS, new ItemModelDataObject("Grinded Fossil Remains", ItemModelType.SIMPLE_ITEM, "artificial/resources/"));
        ITEMS.put(NWItems.GRINDED_FOSSILIZED_BONES, new ItemModelDataObject("Grinded Fossilized Bones", ItemModelType.SIMPLE_ITEM, "artificial/resources/"));
        ITEMS.put(NWItems.GRINDED_FROZEN_REMAINS, new ItemModelDataObject("Grinded Frozen Remains", ItemModelType.SIMPLE_ITEM, "artificial/resources/"));
        ITEMS.put(NWItems.GRINDED_SUBFOSSIL_REMAINS, new ItemModelDataObject("Grinded Subfossil Remains", ItemModelType.SIMPLE_ITEM, "artificial/resources/"));
        // Holographic components, same type and folder as the resources above.
        ITEMS.put(NWItems.HOLOGRAPHIC_CENTRAL_MEMORY, new ItemModelDataObject("Holographic Central Memory", ItemModelType.SIMPLE_ITEM, "artificial/resources/"));
        ITEMS.put(NWItems.HOLOGRAPHIC_KEYBOARD_FRAME, new ItemModelDataObject("Holographic Keyboard Frame", ItemModelType.SIMPLE_ITEM, "artificial/resources/"));
        ITEMS.put(NWItems.HOLOGRAPHIC_SCREEN_FRAME, new ItemModelDataObject("Holographic Screen Frame", ItemModelType.SIMPLE_ITEM, "artificial/resources/"));
        ITEMS.put(NWItems.SCOPE, new ItemModelDataObject("Scope", ItemModelType.SIMPLE_ITEM, "artificial/resources/"));

        //discs
        ITEMS.put(NWItems.MUSIC_DISC_GOOD_NIGHT, new ItemModelDataObject("Music Disc", ItemModelType.SIMPLE_ITEM, "artificial/"));
        ITEMS.put(NWItems.MUSIC_DISC_LAND_OF_FIGHTERS, new ItemModelDataObject("Music Disc", ItemModelType.SIMPLE_ITEM, "artificial/"));
        ITEMS.put(NWItems.MUSIC_DISC_THE_PRIZE_IN_THE_ICE, new ItemModelDataObject("Music Disc", ItemModelType.SIMPLE_ITEM, "artificial/"));
        //signs
        ITEMS.put(NWItems.BLANK_ATTRACTION_SIGNPOST, new ItemModelDataObject("Blank Attraction Signpost", ItemModelType.SIMPLE_ITEM, "artificial/placeable/sign/attraction/"));
        ITEMS.put(NWItems.ARROW_SIGN, new ItemModelDataObject("Arrow Sign", ItemModelType.SIMPLE_ITEM, "artificial/placeable/sign/"));
        //Some Organics
        ITEMS.put(NWItems.ANTS, new ItemModelDataObject("Ants", ItemModelType.SIMPLE_ITEM, "natural/entity/"));
        ITEMS.put(NWItems.CICADAS, new ItemModelDataObject("Cicadas", ItemModelType.SIMPLE_ITEM, "natural/entity/"));
        ITEMS.put(NWItems.COCKROACHES, new ItemModelDataObject("Cockroaches", ItemModelType.SIMPLE_ITEM, "natural/entity/"));
        ITEMS.put(NWItems.CRICKETS, new ItemModelDataObject("Crickets", ItemModelType.SIMPLE_ITEM, "natural/entity/"));
        // Food items under "natural/food/"; the cooked stew below goes under "artificial/food/"
        // instead.
        ITEMS.put(NWItems.ANCIENT_SEEDS, new ItemModelDataObject("Ancient Seeds", ItemModelType.SIMPLE_ITEM, "natural/food/"));
        ITEMS.put(NWItems.BLUEBERRIES, new ItemModelDataObject("Blueberries", ItemModelType.SIMPLE_ITEM, "natural/food/"));
        ITEMS.put(NWItems.CLOUDBERRIES, new ItemModelDataObject("Cloudberries", ItemModelType.SIMPLE_ITEM, "natural/food/"));
        ITEMS.put(NWItems.RASPBERRIES, new ItemModelDataObject("Raspberries", ItemModelType.SIMPLE_ITEM, "natural/food/"));
        ITEMS.put(NWItems.STRAWBERRIES, new ItemModelDataObject("Strawberries", ItemModelType.SIMPLE_ITEM, "natural/food/"));
        //Guanacaste
        ITEMS.put(NWItems.GUANACASTE_FRUIT, new ItemModelDataObject("Guanacaste Fruit", ItemModelType.SIMPLE_ITEM, "natural/food/"));
        ITEMS.put(NWItems.GUANACASTE_FRUIT_STEW, new ItemModelDataObject("Guanacaste Fruit Stew", ItemModelType.SIMPLE_ITEM, "artificial/food/"));


        //Natural Resources
        ITEMS.put(NWItems.AMBER_SHARD, new ItemModelDataObject("Amber Shard", ItemModelType.SIMPLE_ITEM, "natural/resources/"));
        ITEMS.put(NWItems.AQUAMARINE, new ItemModelDataObject("Aquamarine", ItemModelType.SIMPLE_ITEM, "natural/resources/"));
        ITEMS.put(NWItems.BIOMASS, new ItemModelDataObject("Biomass", ItemModelType.SIMPLE_ITEM, "natural/resources/"));
        ITEMS.put(NWItems.BUG_TRAPPED_IN_AMBER, new ItemModelDataObject("Bug Trapped In Amber", ItemModelType.SIMPLE_ITEM, "natural/resources/"));
        ITEMS.put(NWItems.FOSSIL, new ItemModelDataObject("Fossil", ItemModelType.SIMPLE_ITEM, "natural/resources/"));
        // The frozen remains share the folder of every other natural resource rather than a
        // "frozen" subfolder.
        ITEMS.put(NWItems.FROZEN_CENOZOIC_REMAINS, new ItemModelDataObject("Frozen Cenozoic Remains", ItemModelType.SIMPLE_ITEM, "natural/resources/"));
        ITEMS.put(NWItems.FROZEN_LAMPREY, new ItemModelDataObject("Frozen Lamprey", ItemModelType.SIMPLE_ITEM, "natural/resources/"));
        ITEMS.put(NWItems.FROZEN_PARASITES, new ItemModelDataObject("Frozen Parasites", ItemModelType.SIMPLE_ITEM, "natural/resources/"));
        ITEMS.put(NWItems.FROZEN_SEEDS, new ItemModelDataObject("Frozen Seeds", ItemModelType.SIMPLE_ITEM, "natural/resources/"));
        ITEMS.put(NWItems.FROZEN_SKIN, new ItemModelDataObject("Frozen Skin", ItemModelType.SIMPLE_ITEM, "natural/resources/"));
        ITEMS.put(NWItems.PERIDOT, new ItemModelDataObject("Peridot", ItemModelType.SIMPLE_ITEM, "natural/resources/"));
        ITEMS.put(NWItems.PLANTS_IN_AMBER, new ItemModelDataObject("Plants In Amber", ItemModelType.SIMPLE_ITEM, "natural/resources/"));
        ITEMS.put(NWItems.RUBY, new ItemModelDataObject("Ruby", ItemModelType.SIMPLE_ITEM, "natural/resources/"));
        ITEMS.put(NWItems.SUBFOSSIL, new ItemModelDataObject("Subfossil", ItemModelType.SIMPLE_ITEM, "natural/resources/"));
        // Moss cover items use the plant folder. Their display names say "Cover", which tells them
        // apart from the moss blocks registered in BLOCKS.
        ITEMS.put(NWItems.GROVEMOSS, new ItemModelDataObject("Grove Moss Cover", ItemModelType.SIMPLE_ITEM, "natural/plant/"));
        ITEMS.put(NWItems.MOSS, new ItemModelDataObject("Moss Cover", ItemModelType.SIMPLE_ITEM, "natural/plant/"));

        //Plushies
        ITEMS.put(NWItems.BIZARRE, new ItemModelDataObject("Quillon Plushie", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.TITANUS, new ItemModelDataObject("Varnel Plushie", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.MRTAREKE, new ItemModelDataObject("Oskrid Plushie", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.PUNPUDLE, new ItemModelDataObject("Lemmory Plushie", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.STAR, new ItemModelDataObject("Brisquet Plushie", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.COLLINVHT, new ItemModelDataObject("Tovalin Plushie", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.HITMAN, new ItemModelDataObject("Zerrick Plushie", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.MRDINO, new ItemModelDataObject("Palvero Plushie", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.MRDINOFAN, new ItemModelDataObject("Palvero Fan Plushie", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.GEN, new ItemModelDataObject("Ostrum Plushie", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.REAPER, new ItemModelDataObject("Quentra Plushie", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.NAGARI, new ItemModelDataObject("Mirrowe Plushie", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.DILO, new ItemModelDataObject("Fennick Plushie", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.SMITHY, new ItemModelDataObject("Halvard Plushie", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.THY1ACINE, new ItemModelDataObject("Corvane Plushie", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.TOTE, new ItemModelDataObject("Wistrel Plushie", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.ANT, new ItemModelDataObject("Brambor Plushie", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.FRANKY, new ItemModelDataObject("Selvig Plushie", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.HEIFFF, new ItemModelDataObject("Tarnow Plushie", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.JAXONJD, new ItemModelDataObject("Orrin Plushie", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.ZEGAMINGDONUT, new ItemModelDataObject("Plumwick Plushie", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.SRDAPPER, new ItemModelDataObject("Kestrin Plushie", ItemModelType.EMPTY, ""));

        // Handheld-type weapon. It is one of the few ITEMS entries that is neither SIMPLE_ITEM nor
        // EMPTY.
        ITEMS.put(NWItems.TOOTH_DAGGER, new ItemModelDataObject("Tooth Dagger", ItemModelType.HANDHELD, "artificial/weapon/"));
        // Ten dart-gun variants, five tiers each with and without a scope. All pair EMPTY with an
        // empty prefix and share the name "Dart Gun".
        ITEMS.put(NWItems.DART_GUN_TIER1_SCOPED, new ItemModelDataObject("Dart Gun", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.DART_GUN_TIER2_SCOPED, new ItemModelDataObject("Dart Gun", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.DART_GUN_TIER3_SCOPED, new ItemModelDataObject("Dart Gun", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.DART_GUN_TIER4_SCOPED, new ItemModelDataObject("Dart Gun", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.DART_GUN_TIER5_SCOPED, new ItemModelDataObject("Dart Gun", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.DART_GUN_TIER1, new ItemModelDataObject("Dart Gun", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.DART_GUN_TIER2, new ItemModelDataObject("Dart Gun", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.DART_GUN_TIER3, new ItemModelDataObject("Dart Gun", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.DART_GUN_TIER4, new ItemModelDataObject("Dart Gun", ItemModelType.EMPTY, ""));
        ITEMS.put(NWItems.DART_GUN_TIER5, new ItemModelDataObject("Dart Gun", ItemModelType.EMPTY, ""));
        // Ammunition uses SIMPLE_ITEM under the weapon folder, unlike the EMPTY dart guns above.
        ITEMS.put(NWItems.DART, new ItemModelDataObject("Dart", ItemModelType.SIMPLE_ITEM, "artificial/weapon/"));
        ITEMS.put(NWItems.DART_TRANQUILIZER, new ItemModelDataObject("Tranquilizer Dart", ItemModelType.SIMPLE_ITEM, "artificial/weapon/"));
        ITEMS.put(NWItems.DART_LETHAL, new ItemModelDataObject("Lethal Dart", ItemModelType.SIMPLE_ITEM, "artificial/weapon/"));
        // Paddock sign item shares the sign folder used by the arrow sign.
        ITEMS.put(NWItems.PADDOCK_SIGN, new ItemModelDataObject("Paddock Sign", ItemModelType.SIMPLE_ITEM, "artificial/placeable/sign/"));

        // One natural-resource item per fossil constant, keyed by that constant's item. A fossil
        // named "amber_leaf" would read "Amber Leaf". These are added last, so they come after
        // every hand-written item in ITEMS order.
        for (Fossils value : Fossils.values()) {
            ITEMS.put(value.getItem(), new ItemModelDataObject(WordUtils.capitalize(value.getName().replace("_", " ")), ItemModelType.SIMPLE_ITEM, "natural/resources/"));
        }

    }

    //BLOCKS

    //ores
    static {
        // Ores pair SIMPLE_BLOCK with an item of type PARENT. The item model presumably points
        // back at the block model, which is why no texture path is given per item.
        BLOCKS.put(NWBlocks.AMBER_ORE, new BlockDataObject("Amber Ore", "natural/ores/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.AQUAMARINE_ORE, new BlockDataObject("Aquamarine Ore", "natural/ores/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.PERIDOT_ORE, new BlockDataObject("Peridot Ore", "natural/ores/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.RUBY_ORE, new BlockDataObject("Ruby Ore", "natural/ores/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.ENCASED_ICE_ORE, new BlockDataObject("Encased Ice Ore", "natural/ores/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));

        // Fossil ore follows the same ore pattern; its deepslate counterpart comes after the other
        // deepslate ores.
        BLOCKS.put(NWBlocks.FOSSIL_ORE, new BlockDataObject("Fossil Ore", "natural/ores/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));

        // Deepslate variants are separate holders with their own display names, in the same folder
        // and model types as their stone counterparts.
        BLOCKS.put(NWBlocks.DEEPSLATE_AMBER_ORE, new BlockDataObject("Deepslate Amber Ore", "natural/ores/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.DEEPSLATE_ENCASED_ICE_ORE, new BlockDataObject("Deepslate Encased Ice Ore", "natural/ores/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.DEEPSLATE_AQUAMARINE_ORE, new BlockDataObject("Deepslate Aquamarine Ore", "natural/ores/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.DEEPSLATE_PERIDOT_ORE, new BlockDataObject("Deepslate Peridot Ore", "natural/ores/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.DEEPSLATE_RUBY_ORE, new BlockDataObject("Deepslate Ruby Ore", "natural/ores/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));

        BLOCKS.put(NWBlocks.DEEPSLATE_FOSSIL_ORE, new BlockDataObject("Deepslate Fossil Ore", "natural/ores/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));

        // Subfossil ore has no deepslate partner in this block.
        BLOCKS.put(NWBlocks.SUBFOSSIL_ORE, new BlockDataObject("Subfossil Ore", "natural/ores/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));

        // Sandstone-based ores use SIMPLE_WITH_TOP_BOTTOM rather than SIMPLE_BLOCK, so they get
        // distinct top and bottom faces like the sandstone they sit in.
        BLOCKS.put(NWBlocks.RED_SANDSTONE_FOSSIL_ORE, new BlockDataObject("Red Sandstone Fossil Ore", "natural/ores/", BlockModelType.SIMPLE_WITH_TOP_BOTTOM, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.SANDSTONE_FOSSIL_ORE, new BlockDataObject("Sandstone Fossil Ore", "natural/ores/", BlockModelType.SIMPLE_WITH_TOP_BOTTOM, ItemModelType.PARENT));
    }

    //signs
    static {
        // Both sign blocks pair BlockModelType.PARTICLE with a SIMPLE_ITEM item. The machine
        // blocks further down use the same combination.
        BLOCKS.put(NWBlocks.SIGN_POST, new BlockDataObject("Sign Post", "artificial/placeable/sign/", BlockModelType.PARTICLE, ItemModelType.SIMPLE_ITEM));
        // The frame sits one folder up from the sign post, directly under "artificial/placeable/".
        BLOCKS.put(NWBlocks.SIGN_FRAME, new BlockDataObject("Sign Frame", "artificial/placeable/", BlockModelType.PARTICLE, ItemModelType.SIMPLE_ITEM));
    }

    //stone
    static {
        // Each call adds seven BLOCKS entries for one stone set (see registerStoneType). The
        // display base and the snake_case base name must describe the same block, because the
        // variants use the base name as their extra argument.
        registerStoneType(NWBlocks.BASALT_PEBBLE, "Basalt Pebble", "basalt_pebble", "natural/block/");
        registerStoneType(NWBlocks.BASALT_BRICKS, "Basalt Bricks", "basalt_bricks", "artificial/stone/");
        registerStoneType(NWBlocks.DOLERITE, "Dolerite", "dolerite", "natural/block/");
        registerStoneType(NWBlocks.POLISHED_DOLERITE, "Polished Dolerite", "polished_dolerite", "artificial/stone/");
        // Cobbled bricks and messy cobblestone are artificial stone sets, built the same way as
        // the polished dolerite set above.
        registerStoneType(NWBlocks.COBBLED_BRICKS, "Cobbled Bricks", "cobbled_bricks", "artificial/stone/");
        registerStoneType(NWBlocks.MESSY_COBBLESTONE, "Messy Cobblestone", "messy_cobblestone", "artificial/stone/");

        //NO VARIATIONS
        BLOCKS.put(NWBlocks.DRIED_DIRT, new BlockDataObject("Dried Dirt", "natural/block/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.FERTILE_DIRT, new BlockDataObject("Fertile Dirt", "natural/block/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.FERTILE_SAND, new BlockDataObject("Fertile Sand", "natural/block/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.FROZEN_REMAINS_BLOCK, new BlockDataObject("Frozen Remains", "natural/block/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.GLOW_ROCK, new BlockDataObject("Glow Rock", "natural/block/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.GROVE_COARSE_DIRT, new BlockDataObject("Grove Coarse Dirt", "natural/block/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.GROVE_DIRT, new BlockDataObject("Grove Dirt", "natural/block/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        // Grass-style blocks use SIMPLE_WITH_TOP_BOTTOM_SAME_AS_SIDE instead of SIMPLE_BLOCK.
        BLOCKS.put(NWBlocks.GROVE_GRASS_BLOCK, new BlockDataObject("Grove Grass Block", "natural/block/", BlockModelType.SIMPLE_WITH_TOP_BOTTOM_SAME_AS_SIDE, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.GROVE_MOSS, new BlockDataObject("Grove Moss Block", "natural/block/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        // The carpet names the moss block it is built from, "grove_moss_block", as its extra
        // argument. If the moss block's name changes, this string must follow.
        BLOCKS.put(NWBlocks.GROVE_CARPET, new BlockDataObject("Grove Moss Carpet", "natural/block/", BlockModelType.CARPET, ItemModelType.PARENT, "grove_moss_block"));
        // Pillar-type block with a directional model, unlike the cube blocks around it.
        BLOCKS.put(NWBlocks.MAMMOTH_BONE, new BlockDataObject("Mammoth Bone", "natural/block/", BlockModelType.PILLAR_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.PERMAFROST, new BlockDataObject("Permafrost", "natural/block/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.PETRIFIED_DIRT, new BlockDataObject("Petrified Dirt", "natural/block/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.PETRIFIED_STONE, new BlockDataObject("Petrified Stone", "natural/block/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.PETRIFIED_GRASS_BLOCK, new BlockDataObject("Petrified Grass Block", "natural/block/", BlockModelType.SIMPLE_WITH_TOP_BOTTOM_SAME_AS_SIDE, ItemModelType.PARENT));

        // Bubbly sand and stone are plain cubes, same pattern as the other stand-alone natural
        // blocks.
        BLOCKS.put(NWBlocks.BUBBLY_SAND, new BlockDataObject("Bubbly Sand", "natural/block/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.BUBBLY_STONE, new BlockDataObject("Bubbly Stone", "natural/block/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));

        //pots
        BLOCKS.put(NWBlocks.POTTED_ROSE, new BlockDataObject("Potted Rose", "natural/plant/", BlockModelType.POTTED, ItemModelType.NONE, "rose"));
        BLOCKS.put(NWBlocks.POTTED_BUTTERCUP, new BlockDataObject("Potted Buttercup", "natural/plant/", BlockModelType.POTTED, ItemModelType.NONE, "buttercup"));
        BLOCKS.put(NWBlocks.POTTED_PINK_DAISY, new BlockDataObject("Potted Pink Daisy", "natural/plant/", BlockModelType.POTTED, ItemModelType.NONE, "pink_daisy"));
        BLOCKS.put(NWBlocks.POTTED_PEONY, new BlockDataObject("Potted Peony", "natural/plant/", BlockModelType.POTTED, ItemModelType.NONE, "peony"));
        BLOCKS.put(NWBlocks.POTTED_GIANT_PROTEA, new BlockDataObject("Potted Giant Protea", "natural/plant/", BlockModelType.POTTED, ItemModelType.NONE, "giant_protea"));
        BLOCKS.put(NWBlocks.POTTED_FRIENDLY_LILY_RED, new BlockDataObject("Potted Red Friendly Lily", "natural/plant/", BlockModelType.POTTED, ItemModelType.NONE, "friendly_lily_red"));
        BLOCKS.put(NWBlocks.POTTED_FRIENDLY_LILY_ORANGE, new BlockDataObject("Potted Orange Friendly Lily", "natural/plant/", BlockModelType.POTTED, ItemModelType.NONE, "friendly_lily_orange"));
        BLOCKS.put(NWBlocks.POTTED_FRIENDLY_LILY_YELLOW, new BlockDataObject("Potted Yellow Friendly Lily", "natural/plant/", BlockModelType.POTTED, ItemModelType.NONE, "friendly_lily_yellow"));
        BLOCKS.put(NWBlocks.POTTED_GHOST_FUNGUS, new BlockDataObject("Potted Ghost Fungus", "natural/plant/", BlockModelType.POTTED, ItemModelType.NONE, "ghost_fungus"));
        BLOCKS.put(NWBlocks.POTTED_DRACAENA, new BlockDataObject("Potted Dracaena", "natural/plant/", BlockModelType.POTTED, ItemModelType.NONE, "dracaena"));
        // The two bushes are potted from the bush folder, so their prefix includes "bush/" to
        // match where RAINFALL_BUSH and RABBIT_BUSH are registered.
        BLOCKS.put(NWBlocks.POTTED_RAINFALL_BUSH, new BlockDataObject("Potted Rainfall Bush", "natural/plant/bush/", BlockModelType.POTTED, ItemModelType.NONE, "rainfall_bush"));
        BLOCKS.put(NWBlocks.POTTED_RABBIT_BUSH, new BlockDataObject("Potted Rabbit Bush", "natural/plant/bush/", BlockModelType.POTTED, ItemModelType.NONE, "rabbit_bush"));
        BLOCKS.put(NWBlocks.POTTED_BEAD_FERN, new BlockDataObject("Potted Bead Fern", "natural/plant/", BlockModelType.POTTED, ItemModelType.NONE, "bead_fern"));
        BLOCKS.put(NWBlocks.POTTED_LADY_FERN, new BlockDataObject("Potted Lady Fern", "natural/plant/", BlockModelType.POTTED, ItemModelType.NONE, "lady_fern"));
        BLOCKS.put(NWBlocks.POTTED_SCARLET_STAR, new BlockDataObject("Potted Scarlet Star", "natural/plant/", BlockModelType.POTTED, ItemModelType.NONE, "scarlet_star"));


        //VARIATIONS
        //dirty chiseled
        BLOCKS.put(NWBlocks.DIRTY_CHISELED_STONE_BRICKS, new BlockDataObject("Dirty Chiseled Stone Bricks", "artificial/stone/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.INFESTED_DIRTY_CHISELED_STONE_BRICKS, new BlockDataObject("Infested Dirty Chiseled Stone Bricks", "artificial/stone/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT, "dirty_chiseled_stone_bricks"));
        //dirty cobblestone path
        BLOCKS.put(NWBlocks.DIRTY_COBBLESTONE_PATH, new BlockDataObject("Dirty Cobblestone Path", "artificial/stone/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        // The path slab names the full path block it is cut from, as stone slabs do in
        // registerStoneType.
        BLOCKS.put(NWBlocks.DIRTY_COBBLESTONE_PATH_SLAB, new BlockDataObject("Dirty Cobblestone Path Slab", "artificial/stone/", BlockModelType.SLAB, ItemModelType.PARENT, "dirty_cobblestone_path"));
        //dirty stone bricks
        registerStoneType(NWBlocks.MOSSY_STONE_LOSA_TILE, "Mossy Stone Losa Tile", "mossy_stone_losa_tile", "artificial/stone/");
        registerStoneType(NWBlocks.DIRTY_STONE_BRICKS, "Dirty Stone Bricks", "dirty_stone_bricks", "artificial/stone/");

        //dirty stone pillar
        BLOCKS.put(NWBlocks.DIRTY_STONE_PILLAR, new BlockDataObject("Dirty Stone Pillar", "artificial/stone/", BlockModelType.PILLAR_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.INFESTED_DIRTY_STONE_PILLAR, new BlockDataObject("Infested Dirty Stone Pillar", "artificial/stone/", BlockModelType.PILLAR_BLOCK, ItemModelType.PARENT, "dirty_stone_pillar"));

        //mossy chiseled
        BLOCKS.put(NWBlocks.MOSSY_CHISELED_STONE_BRICKS, new BlockDataObject("Mossy Chiseled Stone Bricks", "artificial/stone/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.INFESTED_MOSSY_CHISELED_STONE_BRICKS, new BlockDataObject("Infested Mossy Chiseled Stone Bricks", "artificial/stone/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT, "mossy_chiseled_stone_bricks"));

        //mossy stone pillar
        BLOCKS.put(NWBlocks.MOSSY_STONE_PILLAR, new BlockDataObject("Mossy Stone Pillar", "artificial/stone/", BlockModelType.PILLAR_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.INFESTED_MOSSY_STONE_PILLAR, new BlockDataObject("Infested Mossy Stone Pillar", "artificial/stone/", BlockModelType.PILLAR_BLOCK, ItemModelType.PARENT, "mossy_stone_pillar"));

        //stone
        registerStoneType(NWBlocks.STONE_LOSA_TILE, "Stone Losa Tile", "stone_losa_tile", "artificial/stone/");
        registerStoneType(NWBlocks.DIRTY_STONE_LOSA_TILE, "Dirty Stone Losa Tile", "dirty_stone_losa_tile", "artificial/stone/");

        //stone pillar
        BLOCKS.put(NWBlocks.STONE_PILLAR, new BlockDataObject("Stone Pillar", "artificial/stone/", BlockModelType.PILLAR_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.INFESTED_STONE_PILLAR, new BlockDataObject("Infested Stone Pillar", "artificial/stone/", BlockModelType.PILLAR_BLOCK, ItemModelType.PARENT, "stone_pillar"));
    }

    //special blocks
    static {

        //amber
        registerSlabStair(NWBlocks.AMBER_BLOCK, "Amber Block", "amber_block", "artificial/resources/");
        // Amber bricks use the "artificial/block/" folder, while the amber block sits with the
        // resource blocks.
        registerSlabStair(NWBlocks.AMBER_BRICKS, "Amber Bricks", "amber_bricks", "artificial/block/");
        //aquamarine
        BLOCKS.put(NWBlocks.AQUAMARINE_BLOCK, new BlockDataObject("Aquamarine Block", "artificial/resources/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));

        //chiseled ruby
        BLOCKS.put(NWBlocks.CHISELED_RUBY_BLOCK, new BlockDataObject("Chiseled Ruby Block", "artificial/resources/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        //ruby
        BLOCKS.put(NWBlocks.RUBY_BLOCK, new BlockDataObject("Ruby Block", "artificial/resources/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        //peridot
        BLOCKS.put(NWBlocks.PERIDOT_BLOCK, new BlockDataObject("Peridot Block", "artificial/resources/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));

        //reinforced iron
        BLOCKS.put(NWBlocks.REINFORCED_IRON_BLOCK, new BlockDataObject("Reinforced Iron Block", "artificial/resources/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        // The button's item uses INVENTORY_MODEL, as buttons do in registerStoneType and
        // registerWoodType.
        BLOCKS.put(NWBlocks.REINFORCED_IRON_BUTTON, new BlockDataObject("Reinforced Iron Button", "artificial/resources/", BlockModelType.BUTTON, ItemModelType.INVENTORY_MODEL, "reinforced_iron_block"));
        BLOCKS.put(NWBlocks.REINFORCED_IRON_SLAB, new BlockDataObject("Reinforced Iron Slab", "artificial/resources/", BlockModelType.SLAB, ItemModelType.PARENT, "reinforced_iron_block"));
        BLOCKS.put(NWBlocks.REINFORCED_IRON_STAIRS, new BlockDataObject("Reinforced Iron Stairs", "artificial/resources/", BlockModelType.STAIR, ItemModelType.PARENT, "reinforced_iron_block"));
        BLOCKS.put(NWBlocks.REINFORCED_IRON_PRESSURE_PLATE, new BlockDataObject("Reinforced Iron Pressure Plate", "artificial/resources/", BlockModelType.PRESSURE_PLATE, ItemModelType.PARENT, "reinforced_iron_block"));
        // The door is built from DOOR with a SIMPLE_ITEM item, the same as wood doors.
        BLOCKS.put(NWBlocks.REINFORCED_IRON_DOOR, new BlockDataObject("Reinforced Iron Door", "artificial/resources/", BlockModelType.DOOR, ItemModelType.SIMPLE_ITEM));
        // The trapdoor uses the dedicated TRAPDOOR item type, as wood and hologlass trapdoors do.
        BLOCKS.put(NWBlocks.REINFORCED_IRON_TRAPDOOR, new BlockDataObject("Reinforced Iron Trapdoor", "artificial/resources/", BlockModelType.TRAPDOOR, ItemModelType.TRAPDOOR));

        //clear glass
        BLOCKS.put(NWBlocks.CLEAR_GLASS, new BlockDataObject("Clear Glass", "artificial/glass/clear_glass/", BlockModelType.SIMPLE_TRANSLUCENT_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.CLEAR_GLASS_PANE, new BlockDataObject("Clear Glass Pane", "artificial/glass/clear_glass/", BlockModelType.IRON_BAR_TRANSLUCENT, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE));
        //hologlass
        BLOCKS.put(NWBlocks.HOLOGLASS, new BlockDataObject("Hologlass", "artificial/glass/hologlass/", BlockModelType.SIMPLE_TRANSLUCENT_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.HOLOGLASS_PANE, new BlockDataObject("Hologlass Pane", "artificial/glass/hologlass/", BlockModelType.IRON_BAR_TRANSLUCENT, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE));
        // The hologlass door uses translucent block and item types, unlike the reinforced iron
        // door.
        BLOCKS.put(NWBlocks.HOLOGLASS_DOOR, new BlockDataObject("Hologlass Door", "artificial/glass/hologlass/", BlockModelType.DOOR_TRANSLUCENT, ItemModelType.TRANSLUCENT_ITEM));
        // The hologlass trapdoor has a translucent block model but keeps the ordinary TRAPDOOR
        // item type.
        BLOCKS.put(NWBlocks.HOLOGLASS_TRAPDOOR, new BlockDataObject("Hologlass Trapdoor", "artificial/glass/hologlass/", BlockModelType.TRAPDOOR_TRANSLUCENT, ItemModelType.TRAPDOOR));
        //mesh
        BLOCKS.put(NWBlocks.WIDE_MESH_BLOCK, new BlockDataObject("Wide Mesh Block", "artificial/mesh/wide_mesh/", BlockModelType.SIMPLE_TRANSLUCENT_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.WIDE_MESH, new BlockDataObject("Wide Mesh", "artificial/mesh/wide_mesh/", BlockModelType.IRON_BAR_TRANSLUCENT, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE));
        BLOCKS.put(NWBlocks.NARROW_MESH_BLOCK, new BlockDataObject("Narrow Mesh Block", "artificial/mesh/narrow_mesh/", BlockModelType.SIMPLE_TRANSLUCENT_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(NWBlocks.NARROW_MESH, new BlockDataObject("Narrow Mesh", "artificial/mesh/narrow_mesh/", BlockModelType.IRON_BAR_TRANSLUCENT, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE));

        //machine
        BLOCKS.put(NWBlocks.EDITOR_WORKBENCH, new BlockDataObject("Editor's Workbench", "artificial/machine/editor_workbench/", BlockModelType.ALL_SIDES, ItemModelType.PARENT));
        // The remaining machines share one folder and one model pairing. Their display names don't
        // always follow their constant names.
        BLOCKS.put(NWBlocks.GRINDER, new BlockDataObject("Grinder", "artificial/machine/", BlockModelType.PARTICLE, ItemModelType.SIMPLE_ITEM));
        BLOCKS.put(NWBlocks.CENTRIFUGE, new BlockDataObject("Centrifuge", "artificial/machine/", BlockModelType.PARTICLE, ItemModelType.SIMPLE_ITEM));
        BLOCKS.put(NWBlocks.COMPUTER, new BlockDataObject("Computer", "artificial/machine/", BlockModelType.PARTICLE, ItemModelType.SIMPLE_ITEM));
        BLOCKS.put(NWBlocks.GENOMESTORAGE, new BlockDataObject("Genome Storage", "artificial/machine/", BlockModelType.PARTICLE, ItemModelType.SIMPLE_ITEM));
        BLOCKS.put(NWBlocks.GENOMEEDITOR, new BlockDataObject("Genome Editor", "artificial/machine/", BlockModelType.PARTICLE, ItemModelType.SIMPLE_ITEM));
        BLOCKS.put(NWBlocks.DNA_SYNTHESIZER, new BlockDataObject("Synthesizer", "artificial/machine/", BlockModelType.PARTICLE, ItemModelType.SIMPLE_ITEM));
        BLOCKS.put(NWBlocks.DNA_SEQUENCER, new BlockDataObject("Sequencer", "artificial/machine/", BlockModelType.PARTICLE, ItemModelType.SIMPLE_ITEM));
        BLOCKS.put(NWBlocks.ARTIFICIAL_WOMB, new BlockDataObject("Artificial Womb", "artificial/machine/", BlockModelType.PARTICLE, ItemModelType.SIMPLE_ITEM));
        BLOCKS.put(NWBlocks.SMALL_INCUBATOR, new BlockDataObject("Small Incubator", "artificial/machine/", BlockModelType.PARTICLE, ItemModelType.SIMPLE_ITEM));
    }

    //trees
    static {
        // Each call adds twenty BLOCKS entries and two ITEMS entries for one wood (see
        // registerWoodType). The second argument is the display base and the third the snake_case
        // base.
        registerWoodType(NWBlocks.BAOBAB, "Baobab", "baobab");

        registerWoodType(NWBlocks.GUANACASTE, "Guanacaste", "guanacaste");

        // Fruit leaves use BlockModelType.NONE but still get a PARENT item.
        BLOCKS.put(NWBlocks.GAUNACASTA_FRUIT_LEAVES, new BlockDataObject("Guanacaste Fruit Leaves", "natural/tree/", BlockModelType.NONE, ItemModelType.PARENT));

        registerWoodType(NWBlocks.SEQUOIA, "Sequoia", "sequoia");

        // Saplings are BASIC_PLANT blocks whose item reuses the block texture, kept with the tree
        // entries rather than in PLANTS.
        BLOCKS.put(NWBlocks.SEQUOIA_SAPLING, new BlockDataObject("Sequoia Sapling", "natural/tree/", BlockModelType.BASIC_PLANT, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE));
        BLOCKS.put(NWBlocks.GUANACASTE_SAPLING, new BlockDataObject("Guanacaste Sapling", "natural/tree/", BlockModelType.BASIC_PLANT, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE));
        BLOCKS.put(NWBlocks.BAOBAB_SAPLING, new BlockDataObject("Baobab Sapling", "natural/tree/", BlockModelType.BASIC_PLANT, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE));
    }

    //hollow logs
    static {
        // Hollow logs for the vanilla woods take an empty prefix and pass the vanilla wood name,
        // so their models are built from vanilla wood rather than files under this mod's folders.
        // Nether stems use VANILLA_HOLLOW_STEM instead of VANILLA_HOLLOW_LOG.
        BLOCKS.put(NWBlocks.HOLLOW_OAK_LOG, new BlockDataObject("Hollow Oak Log", "", BlockModelType.VANILLA_HOLLOW_LOG, ItemModelType.PARENT, "oak"));
        BLOCKS.put(NWBlocks.HOLLOW_SPRUCE_LOG, new BlockDataObject("Hollow Spruce Log", "", BlockModelType.VANILLA_HOLLOW_LOG, ItemModelType.PARENT, "spruce"));
        BLOCKS.put(NWBlocks.HOLLOW_BIRCH_LOG, new BlockDataObject("Hollow Birch Log", "", BlockModelType.VANILLA_HOLLOW_LOG, ItemModelType.PARENT, "birch"));
        BLOCKS.put(NWBlocks.HOLLOW_JUNGLE_LOG, new BlockDataObject("Hollow Jungle Log", "", BlockModelType.VANILLA_HOLLOW_LOG, ItemModelType.PARENT, "jungle"));
        BLOCKS.put(NWBlocks.HOLLOW_ACACIA_LOG, new BlockDataObject("Hollow Acacia Log", "", BlockModelType.VANILLA_HOLLOW_LOG, ItemModelType.PARENT, "acacia"));
        BLOCKS.put(NWBlocks.HOLLOW_DARK_OAK_LOG, new BlockDataObject("Hollow Dark Oak Log", "", BlockModelType.VANILLA_HOLLOW_LOG, ItemModelType.PARENT, "dark_oak"));
        BLOCKS.put(NWBlocks.HOLLOW_MANGROVE_LOG, new BlockDataObject("Hollow Mangrove Log", "", BlockModelType.VANILLA_HOLLOW_LOG, ItemModelType.PARENT, "mangrove"));
        BLOCKS.put(NWBlocks.HOLLOW_CHERRY_LOG, new BlockDataObject("Hollow Cherry Log", "", BlockModelType.VANILLA_HOLLOW_LOG, ItemModelType.PARENT, "cherry"));
        BLOCKS.put(NWBlocks.HOLLOW_WARPED_STEM, new BlockDataObject("Hollow Warped Stem", "", BlockModelType.VANILLA_HOLLOW_STEM, ItemModelType.PARENT, "warped"));
        BLOCKS.put(NWBlocks.HOLLOW_CRIMSON_STEM, new BlockDataObject("Hollow Crimson Stem", "", BlockModelType.VANILLA_HOLLOW_STEM, ItemModelType.PARENT, "crimson"));
    }

    //vanilla log products
    static {
        // Log fences for the vanilla woods, each passing the vanilla wood name with an empty
        // prefix. Their items use INVENTORY_MODEL, and the two nether stems switch to
        // VANILLA_STEM_FENCE.
        BLOCKS.put(NWBlocks.LOG_FENCE_OAK_LOG, new BlockDataObject("Oak Log Fence", "", BlockModelType.VANILLA_LOG_FENCE, ItemModelType.INVENTORY_MODEL, "oak"));
        BLOCKS.put(NWBlocks.LOG_FENCE_SPRUCE_LOG, new BlockDataObject("Spruce Log Fence", "", BlockModelType.VANILLA_LOG_FENCE, ItemModelType.INVENTORY_MODEL, "spruce"));
        BLOCKS.put(NWBlocks.LOG_FENCE_BIRCH_LOG, new BlockDataObject("Birch Log Fence", "", BlockModelType.VANILLA_LOG_FENCE, ItemModelType.INVENTORY_MODEL, "birch"));
        BLOCKS.put(NWBlocks.LOG_FENCE_JUNGLE_LOG, new BlockDataObject("Jungle Log Fence", "", BlockModelType.VANILLA_LOG_FENCE, ItemModelType.INVENTORY_MODEL, "jungle"));
        BLOCKS.put(NWBlocks.LOG_FENCE_ACACIA_LOG, new BlockDataObject("Acacia Log Fence", "", BlockModelType.VANILLA_LOG_FENCE, ItemModelType.INVENTORY_MODEL, "acacia"));
        BLOCKS.put(NWBlocks.LOG_FENCE_DARK_OAK_LOG, new BlockDataObject("Dark Oak Log Fence", "", BlockModelType.VANILLA_LOG_FENCE, ItemModelType.INVENTORY_MODEL, "dark_oak"));
        BLOCKS.put(NWBlocks.LOG_FENCE_MANGROVE_LOG, new BlockDataObject("Mangrove Log Fence", "", BlockModelType.VANILLA_LOG_FENCE, ItemModelType.INVENTORY_MODEL, "mangrove"));
        BLOCKS.put(NWBlocks.LOG_FENCE_CHERRY_LOG, new BlockDataObject("Cherry Log Fence", "", BlockModelType.VANILLA_LOG_FENCE, ItemModelType.INVENTORY_MODEL, "cherry"));
        BLOCKS.put(NWBlocks.STEM_FENCE_WARPED_LOG, new BlockDataObject("Warped Stem Fence", "", BlockModelType.VANILLA_STEM_FENCE, ItemModelType.INVENTORY_MODEL, "warped"));
        BLOCKS.put(NWBlocks.STEM_FENCE_CRIMSON_LOG, new BlockDataObject("Crimson Stem Fence", "", BlockModelType.VANILLA_STEM_FENCE, ItemModelType.INVENTORY_MODEL, "crimson"));

        // Fence gates follow the fences but use a PARENT item. The stem gates are listed crimson
        // first, the reverse of the fence list; that only changes their order in BLOCKS.
        BLOCKS.put(NWBlocks.LOG_FENCE_GATE_OAK_LOG, new BlockDataObject("Oak Log Fence Gate", "", BlockModelType.VANILLA_LOG_FENCE_GATE, ItemModelType.PARENT, "oak"));
        BLOCKS.put(NWBlocks.LOG_FENCE_GATE_SPRUCE_LOG, new BlockDataObject("Spruce Log Fence Gate", "", BlockModelType.VANILLA_LOG_FENCE_GATE, ItemModelType.PARENT, "spruce"));
        BLOCKS.put(NWBlocks.LOG_FENCE_GATE_BIRCH_LOG, new BlockDataObject("Birch Log Fence Gate", "", BlockModelType.VANILLA_LOG_FENCE_GATE, ItemModelType.PARENT, "birch"));
        BLOCKS.put(NWBlocks.LOG_FENCE_GATE_JUNGLE_LOG, new BlockDataObject("Jungle Log Fence Gate", "", BlockModelType.VANILLA_LOG_FENCE_GATE, ItemModelType.PARENT, "jungle"));
        BLOCKS.put(NWBlocks.LOG_FENCE_GATE_ACACIA_LOG, new BlockDataObject("Acacia Log Fence Gate", "", BlockModelType.VANILLA_LOG_FENCE_GATE, ItemModelType.PARENT, "acacia"));
        BLOCKS.put(NWBlocks.LOG_FENCE_GATE_DARK_OAK_LOG, new BlockDataObject("Dark Oak Log Fence Gate", "", BlockModelType.VANILLA_LOG_FENCE_GATE, ItemModelType.PARENT, "dark_oak"));
        BLOCKS.put(NWBlocks.LOG_FENCE_GATE_MANGROVE_LOG, new BlockDataObject("Mangrove Log Fence Gate", "", BlockModelType.VANILLA_LOG_FENCE_GATE, ItemModelType.PARENT, "mangrove"));
        BLOCKS.put(NWBlocks.LOG_FENCE_GATE_CHERRY_LOG, new BlockDataObject("Cherry Log Fence Gate", "", BlockModelType.VANILLA_LOG_FENCE_GATE, ItemModelType.PARENT, "cherry"));
        BLOCKS.put(NWBlocks.STEM_FENCE_GATE_CRIMSON_LOG, new BlockDataObject("Crimson Stem Fence Gate", "", BlockModelType.VANILLA_STEM_FENCE_GATE, ItemModelType.PARENT, "crimson"));
        BLOCKS.put(NWBlocks.STEM_FENCE_GATE_WARPED_LOG, new BlockDataObject("Warped Stem Fence Gate", "", BlockModelType.VANILLA_STEM_FENCE_GATE, ItemModelType.PARENT, "warped"));

        // Benches for the vanilla woods. Crimson and warped use STEM_VANILLA_BENCH, the stem
        // counterpart of VANILLA_BENCH.
        BLOCKS.put(NWBlocks.BENCH_OAK_LOG, new BlockDataObject("Oak Bench", "", BlockModelType.VANILLA_BENCH, ItemModelType.PARENT, "oak"));
        BLOCKS.put(NWBlocks.BENCH_SPRUCE_LOG, new BlockDataObject("Spruce Bench", "", BlockModelType.VANILLA_BENCH, ItemModelType.PARENT, "spruce"));
        BLOCKS.put(NWBlocks.BENCH_BIRCH_LOG, new BlockDataObject("Birch Bench", "", BlockModelType.VANILLA_BENCH, ItemModelType.PARENT, "birch"));
        BLOCKS.put(NWBlocks.BENCH_JUNGLE_LOG, new BlockDataObject("Jungle Bench", "", BlockModelType.VANILLA_BENCH, ItemModelType.PARENT, "jungle"));
        BLOCKS.put(NWBlocks.BENCH_ACACIA_LOG, new BlockDataObject("Acacia Bench", "", BlockModelType.VANILLA_BENCH, ItemModelType.PARENT, "acacia"));
        BLOCKS.put(NWBlocks.BENCH_DARK_OAK_LOG, new BlockDataObject("Dark Oak Bench", "", BlockModelType.VANILLA_BENCH, ItemModelType.PARENT, "dark_oak"));
        BLOCKS.put(NWBlocks.BENCH_MANGROVE_LOG, new BlockDataObject("Mangrove Bench", "", BlockModelType.VANILLA_BENCH, ItemModelType.PARENT, "mangrove"));
        BLOCKS.put(NWBlocks.BENCH_CHERRY_LOG, new BlockDataObject("Cherry Bench", "", BlockModelType.VANILLA_BENCH, ItemModelType.PARENT, "cherry"));
        BLOCKS.put(NWBlocks.BENCH_CRIMSON_STEM, new BlockDataObject("Crimson Bench", "", BlockModelType.STEM_VANILLA_BENCH, ItemModelType.PARENT, "crimson"));
        BLOCKS.put(NWBlocks.BENCH_WARPED_STEM, new BlockDataObject("Warped Bench", "", BlockModelType.STEM_VANILLA_BENCH, ItemModelType.PARENT, "warped"));

    }

    //other
    static {
        // One shared plushie block with no item model of its own. Its plushie items are the EMPTY
        // entries in ITEMS, and it passes the literal "none" as its extra argument.
        BLOCKS.put(NWBlocks.PLUSHIE, new BlockDataObject("Plushie", "artificial/placeable/", BlockModelType.PARTICLE, ItemModelType.NONE, "none"));
    }
    //endregion

    static {

        //region aquatic
        //CORALS
        PLANTS.put(NWPlants.DEAD_GLOWING_CORAL, new BlockDataObject("Dead Glowing Coral", aquaticPrefix, BlockModelType.CORAL, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE));
        PLANTS.put(NWPlants.DEAD_GLOWING_CORAL_BLOCK, new BlockDataObject("Dead Glowing Coral Block", aquaticPrefix, BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        PLANTS.put(NWPlants.DEAD_GLOWING_CORAL_FAN, new BlockDataObject("Dead Glowing Coral Fan", aquaticPrefix, BlockModelType.CORAL_FAN, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE));
        PLANTS.put(NWPlants.DEAD_GLOWING_CORAL_FAN_WALL, new BlockDataObject("Dead Glowing Coral Wall Fan", aquaticPrefix, BlockModelType.CORAL_FAN_WALL, ItemModelType.NONE, "dead_glowing_coral_fan"));

        // Lime colour follows the same four-entry pattern as the dead coral above.
        PLANTS.put(NWPlants.GLOWING_CORAL_LIME, new BlockDataObject("Glowing Coral Lime", aquaticPrefix, BlockModelType.CORAL, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE));
        PLANTS.put(NWPlants.GLOWING_CORAL_LIME_BLOCK, new BlockDataObject("Glowing Coral Lime Block", aquaticPrefix, BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        PLANTS.put(NWPlants.GLOWING_CORAL_LIME_FAN, new BlockDataObject("Glowing Coral Lime Fan", aquaticPrefix, BlockModelType.CORAL_FAN, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE));
        PLANTS.put(NWPlants.GLOWING_CORAL_LIME_FAN_WALL, new BlockDataObject("Glowing Coral Lime Wall Fan", aquaticPrefix, BlockModelType.CORAL_FAN_WALL, ItemModelType.NONE, "glowing_coral_lime_fan"));

        // Orange colour, same four entries.
        PLANTS.put(NWPlants.GLOWING_CORAL_ORANGE, new BlockDataObject("Glowing Coral Orange", aquaticPrefix, BlockModelType.CORAL, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE));
        PLANTS.put(NWPlants.GLOWING_CORAL_ORANGE_BLOCK, new BlockDataObject("Glowing Coral Orange Block", aquaticPrefix, BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        PLANTS.put(NWPlants.GLOWING_CORAL_ORANGE_FAN, new BlockDataObject("Glowing Coral Orange Fan", aquaticPrefix, BlockModelType.CORAL_FAN, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE));
        PLANTS.put(NWPlants.GLOWING_CORAL_ORANGE_FAN_WALL, new BlockDataObject("Glowing Coral Orange Wall Fan", aquaticPrefix, BlockModelType.CORAL_FAN_WALL, ItemModelType.NONE, "glowing_coral_orange_fan"));

        // Cyan colour, the last coral set.
        PLANTS.put(NWPlants.GLOWING_CORAL_CYAN, new BlockDataObject("Glowing Coral Cyan", aquaticPrefix, BlockModelType.CORAL, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE));
        PLANTS.put(NWPlants.GLOWING_CORAL_CYAN_BLOCK, new BlockDataObject("Glowing Coral Cyan Block", aquaticPrefix, BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        PLANTS.put(NWPlants.GLOWING_CORAL_CYAN_FAN, new BlockDataObject("Glowing Coral Cyan Fan", aquaticPrefix, BlockModelType.CORAL_FAN, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE));
        PLANTS.put(NWPlants.GLOWING_CORAL_CYAN_FAN_WALL, new BlockDataObject("Glowing Coral Cyan Wall Fan", aquaticPrefix, BlockModelType.CORAL_FAN_WALL, ItemModelType.NONE, "glowing_coral_cyan_fan"));

        //other aquatic
        //deep sea tube worm
        PLANTS.put(NWPlants.DEEP_SEA_TUBE_WORM, new BlockDataObject("Deep Sea Tube Worm", aquaticPrefix, BlockModelType.BASIC_AQUATIC_PLANT, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE));
        //fleshy sea pen
        PLANTS.put(NWPlants.FLESHY_SEA_PEN_ORANGE, new BlockDataObject("Orange Fleshy Sea Pen", aquaticPrefix, BlockModelType.BASIC_AQUATIC_PLANT, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE));
        PLANTS.put(NWPlants.FLESHY_SEA_PEN_RED, new BlockDataObject("Red Fleshy Sea Pen", aquaticPrefix, BlockModelType.BASIC_AQUATIC_PLANT, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE));
        PLANTS.put(NWPlants.FLESHY_SEA_PEN_YELLOW, new BlockDataObject("Yellow Fleshy Sea Pen", aquaticPrefix, BlockModelType.BASIC_AQUATIC_PLANT, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE));
        //giant green anemone
        PLANTS.put(NWPlants.GIANT_GREEN_ANEMONE, new BlockDataObject("Giant Green Anemone", aquaticPrefix, BlockModelType.BASIC_AQUATIC_PLANT, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE));
        //red ogo
        PLANTS.put(NWPlants.RED_OGO, new BlockDataObject("Red Ogo", aquaticPrefix, BlockModelType.BASIC_AQUATIC_PLANT, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE));

        //floating leaves
        PLANTS.put(NWPlants.FLOATING_LEAVES, new BlockDataObject("Floating Leaves", aquaticPrefix, BlockModelType.LILY_PAD_VARIANTS_2, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE));
        //algae
        PLANTS.put(NWPlants.ALGAE, new BlockDataObject("Floating Algae", aquaticPrefix, BlockModelType.LILY_PAD_VARIANTS_3_TRANSPARENT, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE));
        //endregion

        //region plants
        //berries
        PLANTS.put(NWPlants.BLUEBERRY_BUSH, new BlockDataObject("Blueberry Blush", bushPrefix, BlockModelType.BERRY_BUSH, ItemModelType.NONE));
        PLANTS.put(NWPlants.CLOUDBERRY_BUSH, new BlockDataObject("Cloudberry Blush", bushPrefix, BlockModelType.BERRY_BUSH, ItemModelType.NONE));
        PLANTS.put(NWPlants.RASPBERRY_BUSH, new BlockDataObject("Raspberry Blush", bushPrefix, BlockModelType.BERRY_BUSH, ItemModelType.NONE));
        PLANTS.put(NWPlants.STRAWBERRY_BUSH, new BlockDataObject("Strawberry Blush", bushPrefix, BlockModelType.BERRY_BUSH, ItemModelType.NONE));

        //fungi
        PLANTS.put(NWPlants.GHOST_FUNGUS, new BlockDataObject("Ghost Fungus", genericPrefix, BlockModelType.FUNGI_GLOW, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE));
        PLANTS.put(NWPlants.GHOST_FUNGUS_WALL, new BlockDataObject("Ghost Fungus", genericPrefix, BlockModelType.FUNGI_GLOW_WALL, ItemModelType.NONE));
        // Common gill uses the plain BASIC_PLANT and BASIC_PLANT_WALL types instead of the glowing
        // fungus types.
        PLANTS.put(NWPlants.COMMON_GILL, new BlockDataObject("Common Gill", genericPrefix, BlockModelType.BASIC_PLANT, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE));
        PLANTS.put(NWPlants.COMMON_GILL_WALL, new BlockDataObject("Common Gill", genericPrefix, BlockModelType.BASIC_PLANT_WALL, ItemModelType.NONE));
        PLANTS.put(NWPlants.JACK_O_LANTERN_MUSHROOM, new BlockDataObject("Jack O' Lantern Mushroom", genericPrefix, BlockModelType.FUNGI_GLOW, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE));
        PLANTS.put(NWPlants.JACK_O_LANTERN_MUSHROOM_WALL, new BlockDataObject("Jack O' Lantern Mushroom", genericPrefix, BlockModelType.FUNGI_GLOW_WALL, ItemModelType.NONE));
        PLANTS.put(NWPlants.MOON_NIGHT_MUSHROOM, new BlockDataObject("Moon-Night Mushroom", genericPrefix, BlockModelType.FUNGI_GLOW, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE));
        PLANTS.put(NWPlants.MOON_NIGHT_MUSHROOM_WALL, new BlockDataObject("Moon-Night Mushroom", genericPrefix, BlockModelType.FUNGI_GLOW_WALL, ItemModelType.NONE));
        PLANTS.put(NWPlants.STYPTIC_FUNGUS, new BlockDataObject("Styptic Fungus", genericPrefix, BlockModelType.FUNGI_GLOW, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE));
        PLANTS.put(NWPlants.STYPTIC_FUNGUS_WALL, new BlockDataObject("Styptic Fungus", genericPrefix, BlockModelType.FUNGI_GLOW_WALL, ItemModelType.NONE));

        //other
        PLANTS.put(NWPlants.BEAD_FERN, new BlockDataObject("Bead Fern", genericPrefix, BlockModelType.BASIC_PLANT, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE));
        PLANTS.put(NWPlants.BOG_LAUREL, new BlockDataObject("Bog Laurel", genericPrefix, BlockModelType.BASIC_PLANT, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE));
        // Dracaena is the only six-plane plant in this group.
        PLANTS.put(NWPlants.DRACAENA, new BlockDataObject("Dracaena", genericPrefix, BlockModelType.PLANT_SIX_PLANES, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE));
        PLANTS.put(NWPlants.FRIENDLY_LILY_ORANGE, new BlockDataObject("Orange Friendly Lily", genericPrefix, BlockModelType.BASIC_PLANT, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE));
        PLANTS.put(NWPlants.FRIENDLY_LILY_RED, new BlockDataObject("Red Friendly Lily", genericPrefix, BlockModelType.BASIC_PLANT, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE));
        PLANTS.put(NWPlants.FRIENDLY_LILY_YELLOW, new BlockDataObject("Yellow Friendly Lily", genericPrefix, BlockModelType.BASIC_PLANT, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE));
        PLANTS.put(NWPlants.GIANT_PROTEA, new BlockDataObject("Giant Protea", genericPrefix, BlockModelType.BASIC_PLANT, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE));
        PLANTS.put(NWPlants.LADY_FERN, new BlockDataObject("Lady Fern", genericPrefix, BlockModelType.BASIC_PLANT, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE));
        PLANTS.put(NWPlants.PEONY, new BlockDataObject("Peony", genericPrefix, BlockModelType.BASIC_PLANT, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE));
        PLANTS.put(NWPlants.ROSE, new BlockDataObject("Rose", genericPrefix, BlockModelType.BASIC_PLANT, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE));
        PLANTS.put(NWPlants.SCARLET_STAR, new BlockDataObject("Scarlet Star", genericPrefix, BlockModelType.BASIC_PLANT, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE));
        PLANTS.put(NWPlants.BUTTERCUP, new BlockDataObject("Buttercup", genericPrefix, BlockModelType.BASIC_PLANT, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE));
        PLANTS.put(NWPlants.PINK_DAISY, new BlockDataObject("Pink Daisy", genericPrefix, BlockModelType.BASIC_PLANT, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE));

        //bushes
        //ancient bushes
        PLANTS.put(NWPlants.RAINFALL_BUSH, new BlockDataObject("Rainfall Bush", bushPrefix, BlockModelType.ANCIENT_BUSH, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE));
        PLANTS.put(NWPlants.RABBIT_BUSH, new BlockDataObject("Rabbit Bush", bushPrefix, BlockModelType.ANCIENT_BUSH, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE));
        PLANTS.put(NWPlants.CHOCOLATE_COSMOS, new BlockDataObject("Chocolate Cosmos", bushPrefix, BlockModelType.ANCIENT_BUSH, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE));
        PLANTS.put(NWPlants.CRY_VIOLET, new BlockDataObject("Cry Violet", bushPrefix, BlockModelType.ANCIENT_BUSH, ItemModelType.BLOCK_TEXTURE_AS_TEXTURE));

        //double plants
        PLANTS.put(NWPlants.AMERICAN_YEW, new BlockDataObject("American Yew", genericDoublePrefix, BlockModelType.BASIC_PLANT_DOUBLE, ItemModelType.DOUBLE_PLANT));
        PLANTS.put(NWPlants.FLAMINGO_FLOWER, new BlockDataObject("Flamingo Flower", genericDoublePrefix, BlockModelType.BASIC_PLANT_DOUBLE, ItemModelType.DOUBLE_PLANT));
        // Six hibiscus colours, each its own holder with the same model pairing.
        PLANTS.put(NWPlants.CHINESE_HIBISCUS_MAGENTA, new BlockDataObject("Magenta Chinese Hibiscus", genericDoublePrefix, BlockModelType.BASIC_PLANT_DOUBLE, ItemModelType.DOUBLE_PLANT));
        PLANTS.put(NWPlants.CHINESE_HIBISCUS_PINK, new BlockDataObject("Pink Chinese Hibiscus", genericDoublePrefix, BlockModelType.BASIC_PLANT_DOUBLE, ItemModelType.DOUBLE_PLANT));
        PLANTS.put(NWPlants.CHINESE_HIBISCUS_PURPLE, new BlockDataObject("Purple Chinese Hibiscus", genericDoublePrefix, BlockModelType.BASIC_PLANT_DOUBLE, ItemModelType.DOUBLE_PLANT));
        PLANTS.put(NWPlants.CHINESE_HIBISCUS_WHITE, new BlockDataObject("White Chinese Hibiscus", genericDoublePrefix, BlockModelType.BASIC_PLANT_DOUBLE, ItemModelType.DOUBLE_PLANT));
        PLANTS.put(NWPlants.CHINESE_HIBISCUS_RED, new BlockDataObject("Red Chinese Hibiscus", genericDoublePrefix, BlockModelType.BASIC_PLANT_DOUBLE, ItemModelType.DOUBLE_PLANT));
        PLANTS.put(NWPlants.CHINESE_HIBISCUS_YELLOW, new BlockDataObject("Yellow Chinese Hibiscus", genericDoublePrefix, BlockModelType.BASIC_PLANT_DOUBLE, ItemModelType.DOUBLE_PLANT));
        PLANTS.put(NWPlants.KING_FERN, new BlockDataObject("King Fern", genericDoublePrefix, BlockModelType.BASIC_PLANT_DOUBLE, ItemModelType.DOUBLE_PLANT));
        PLANTS.put(NWPlants.UGANDA_GRASS, new BlockDataObject("Uganda Grass", genericDoublePrefix, BlockModelType.BASIC_PLANT_DOUBLE, ItemModelType.DOUBLE_PLANT));
        PLANTS.put(NWPlants.HORNED_CYCAD, new BlockDataObject("Horned Cycad", genericDoublePrefix, BlockModelType.BASIC_PLANT_DOUBLE, ItemModelType.DOUBLE_PLANT));
        //cattails
        PLANTS.put(NWPlants.LUSH_CAVE_CATTAIL, new BlockDataObject("Lush Cave Cattail", genericDoublePrefix, BlockModelType.BASIC_PLANT_DOUBLE, ItemModelType.DOUBLE_PLANT));
        PLANTS.put(NWPlants.MANGROVE_CATTAIL, new BlockDataObject("Mangrove Cattail", genericDoublePrefix, BlockModelType.BASIC_PLANT_DOUBLE, ItemModelType.DOUBLE_PLANT));
        PLANTS.put(NWPlants.RIVER_CATTAIL, new BlockDataObject("River Cattail", genericDoublePrefix, BlockModelType.BASIC_PLANT_DOUBLE, ItemModelType.DOUBLE_PLANT));
        PLANTS.put(NWPlants.SWAMP_CATTAIL, new BlockDataObject("Swamp Cattail", genericDoublePrefix, BlockModelType.BASIC_PLANT_DOUBLE, ItemModelType.DOUBLE_PLANT));

        //triple plants
        PLANTS.put(NWPlants.OMONGKOSONG, new BlockDataObject("Omongkosong", genericTriplePrefix, BlockModelType.TRIPLE_PLANT_VARIANT, ItemModelType.DOUBLE_PLANT));
        PLANTS.put(NWPlants.GIANT_GRASS, new BlockDataObject("Giant Grass", genericTriplePrefix, BlockModelType.TINTED_BASIC_TRIPLE_PLANT, ItemModelType.DOUBLE_PLANT));
        //endregion

        BLOCKS.putAll(PLANTS);

        DATA.putAll(BLOCKS);
        DATA.putAll(ITEMS);


    }

    /**
     * Adds the items for one animal to ITEMS and DATA, plus its entity name to DATA_ARRAY. It runs
     * after class initialization, so it writes each entry into both maps itself. Registering the
     * same animal twice replaces the map values in place but appends a second name to DATA_ARRAY.
     */
    public static void registerAnimal(NWAnimal<?> animal) {

        var items = animal.getItems();
        var extinct = animal.getAnimalAttributes().isExtinct();
        // Lowercased once with Locale.ROOT and reused in every path and display name below. An
        // animal named "Dodo" gives "dodo", so its folder becomes
        // "natural/entity/animal/extinct/dodo/" when it is extinct and
        // "natural/entity/animal/dodo/" when not.
        var animalName = animal.getAnimalAttributes().getName().toLowerCase(Locale.ROOT);

        // Bones are added only when both bone maps are non-empty. If either is empty, neither the
        // fossil nor the fresh-bone items are registered.
        if (!items.getBones().isEmpty() && !items.getFresh_bones().isEmpty()) {

            items.getBones().forEach((name, item) -> {
                // The display text comes from the map key with underscores turned into spaces and
                // each word capitalized. A key "dodo_skull" becomes "Dodo Skull". The key isn't
                // lowercased first, and the path ends in "/fossils/".
                var bone = new ItemModelDataObject(WordUtils.capitalize(name.replace("_", " ")), ItemModelType.SIMPLE_ITEM, "natural/entity/animal/" + (extinct ? "extinct/" : "") + animalName + "/fossils/");

                ITEMS.put(item, bone);
                DATA.put(item, bone);
            });

            items.getFresh_bones().forEach((name, item) -> {
                // Same build as the fossil bones, but the path ends in "/fresh_fossils/", so both
                // sets can share keys without sharing a folder.
                var fresh_bone = new ItemModelDataObject(WordUtils.capitalize(name.replace("_", " ")), ItemModelType.SIMPLE_ITEM, "natural/entity/animal/" + (extinct ? "extinct/" : "") + animalName + "/fresh_fossils/");

                ITEMS.put(item, fresh_bone);
                DATA.put(item, fresh_bone);
            });
        }

        // Both meat entries are built here but added to the maps only after the extinct-only
        // items. That fixes their order in ITEMS and DATA.
        var raw_meat = new ItemModelDataObject(WordUtils.capitalize(animalName.replace("_", " ")) + " Raw Meat", ItemModelType.SIMPLE_ITEM, "natural/entity/animal/" + (extinct ? "extinct/" : "") + animalName + "/");
        var cooked_meat = new ItemModelDataObject(WordUtils.capitalize(animalName.replace("_", " ")) + " Cooked Meat", ItemModelType.SIMPLE_ITEM, "natural/entity/animal/" + (extinct ? "extinct/" : "") + animalName + "/");

        // Eggs, DNA samples, pen drives and syringes exist only for extinct animals. Non-extinct
        // animals get only bones, meat and custom items.
        if (extinct) {
            // Mammals get no egg item here. registerAnimalSpawnEgg names their hatched item
            // "Gestated Embryo" instead.
            if (!animal.getAnimalAttributes().isMammal()) {
                var egg = new ItemModelDataObject(WordUtils.capitalize(animalName.replace("_", " ")) + " Egg", ItemModelType.SIMPLE_ITEM, "natural/entity/animal/extinct/" + animalName + "/");

                ITEMS.put(items.getEgg(), egg);
                DATA.put(items.getEgg(), egg);
            }

            // Every extinct animal's DNA sample uses DNA_SAMPLE with the same fourth argument,
            // "test_tube_animal_dna". The animals share that value and differ only in display
            // name.
            var dna = new ItemModelDataObject(WordUtils.capitalize(animalName.replace("_", " ")) + " DNA Sample", ItemModelType.DNA_SAMPLE, "artificial/glass/dna/", "test_tube_animal_dna");
            ITEMS.put(items.getDna_sample(), dna);
            DATA.put(items.getDna_sample(), dna);

            // The pen drive's fourth argument comes from the animal's type name plus "_pen_drive".
            // All animals of one type get the same value; a type named "bird" would give
            // "bird_pen_drive".
            var pen = new ItemModelDataObject(WordUtils.capitalize(animalName.replace("_", " ")) + " Pen Drive", ItemModelType.DNA_SAMPLE, "artificial/resources/pen_drives/", animal.getAnimalAttributes().getType().getName() + "_pen_drive");
            ITEMS.put(items.getPen_drive(), pen);
            DATA.put(items.getPen_drive(), pen);

            // Syringes share "syringe_animal_dna" across all extinct animals, as the DNA samples
            // share theirs.
            var syringe = new ItemModelDataObject(WordUtils.capitalize(animalName.replace("_", " ")) + " Syringe", ItemModelType.DNA_SAMPLE, "artificial/resources/syringes/", "syringe_animal_dna");
            ITEMS.put(items.getDna_syringe(), syringe);
            DATA.put(items.getDna_syringe(), syringe);
        }

        // Meat is added for every animal, extinct or not, after any extinct-only items.
        ITEMS.put(items.getRawMeat(), raw_meat);
        DATA.put(items.getRawMeat(), raw_meat);

        ITEMS.put(items.getCookedMeat(), cooked_meat);
        DATA.put(items.getCookedMeat(), cooked_meat);

        // Each custom drop is named from the animal's name plus the drop's enum constant name.
        // StringUtils.capitalize raises only the first character and leaves the rest unchanged, so
        // the constant's own letter case carries through: "TUSK_TIP" becomes "Dodo TUSK TIP".
        items.getCustom_items().forEach((droppableItem, item) -> {
            var obj = new ItemModelDataObject(WordUtils.capitalize(animalName.replace("_", " ")) + " " + StringUtils.capitalize(droppableItem.name().replace("_", " ")), ItemModelType.SIMPLE_ITEM, "natural/entity/animal/" + (extinct ? "extinct/" : "") + animalName + "/");
            ITEMS.put(item, obj);
            DATA.put(item, obj);
        });

        // The entity translation key uses the lowercased name with underscores kept.
        // "woolly_rhino" gives the key "entity.newworld.woolly_rhino" and the text "Woolly Rhino".
        DATA_ARRAY.add(new SimpleDataObject("entity.newworld." + animalName, WordUtils.capitalize(animalName.replace("_", " "))));
    }

    /**
     * Adds the spawn egg for every call, and the hatched item and bucket only when they apply.
     * bucket and hatchedEgg may be null; spawnEgg is used unchecked. Each entry goes into both
     * ITEMS and DATA because this runs after the initial merge.
     */
    public static void registerAnimalSpawnEgg(DeferredItem<Item> bucket, DeferredItem<Item> spawnEgg, DeferredItem<Item> hatchedEgg, NWAnimal.AnimalAttributes<? extends NWAnimalBase> attributes) {
        // This name isn't lowercased before capitalizing, unlike the names below. The prefix is
        // empty, since SPAWN_EGG takes no texture folder here.
        var spawn_egg = new ItemModelDataObject(WordUtils.capitalize(attributes.getName().replace("_", " ")) + " Spawn Egg", ItemModelType.SPAWN_EGG, "");
        ITEMS.put(spawnEgg, spawn_egg);
        DATA.put(spawnEgg, spawn_egg);

        // The hatched item is added only when the animal is extinct and a holder is given. A
        // non-null hatchedEgg for a non-extinct animal is ignored.
        if (attributes.isExtinct() && hatchedEgg != null) {
            var animalName = attributes.getName().toLowerCase(Locale.ROOT);
            // Mammals get " Gestated Embryo" and all others " Hatched Egg". The path uses the
            // lowercased name under the extinct folder, the same folder registerAnimal uses for
            // this animal's egg and meat.
            var hatched_egg = new ItemModelDataObject(WordUtils.capitalize(animalName.replace("_", " ") + (attributes.isMammal() ? " Gestated Embryo" : " Hatched Egg")), ItemModelType.SIMPLE_ITEM, "natural/entity/animal/extinct/" + animalName + "/");
            ITEMS.put(hatchedEgg, hatched_egg);
            DATA.put(hatchedEgg, hatched_egg);
        }

        // A null bucket skips the entry, so only animals with a bucket holder get one.
        if (bucket != null) {
            var animalName = attributes.getName().toLowerCase(Locale.ROOT);
            var obj = new ItemModelDataObject(WordUtils.capitalize(animalName.replace("_", " ")) + " Bucket", ItemModelType.SIMPLE_ITEM, "artificial/placeable/");
            ITEMS.put(bucket, obj);
            DATA.put(bucket, obj);
        }


    }


    /**
     * Expands one stone group into seven BLOCKS entries: the block, button, pressure plate, wall,
     * stairs, slab and infested block. Only the plain block omits baseName; the other six pass it
     * so they refer back to that block. For "Basalt Bricks" the names run "Basalt Bricks Button"
     * through "Infested Basalt Bricks". Every entry must exist in the group, or a null key goes
     * into BLOCKS.
     */
    protected static void registerStoneType(NWStoneGroup group, String baseTranslation, String baseName, String prefix) {
        BLOCKS.put(group.BLOCK, new BlockDataObject(baseTranslation, prefix, BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        // Buttons and walls use INVENTORY_MODEL items, and the remaining pieces use PARENT.
        BLOCKS.put(group.BUTTON, new BlockDataObject(baseTranslation + " Button", prefix, BlockModelType.BUTTON, ItemModelType.INVENTORY_MODEL, baseName));
        BLOCKS.put(group.PRESSURE_PLATE, new BlockDataObject(baseTranslation + " Pressure Plate", prefix, BlockModelType.PRESSURE_PLATE, ItemModelType.PARENT, baseName));
        BLOCKS.put(group.WALL, new BlockDataObject(baseTranslation + " Wall", prefix, BlockModelType.WALL, ItemModelType.INVENTORY_MODEL, baseName));
        BLOCKS.put(group.STAIRS, new BlockDataObject(baseTranslation + " Stairs", prefix, BlockModelType.STAIR, ItemModelType.PARENT, baseName));
        BLOCKS.put(group.SLAB, new BlockDataObject(baseTranslation + " Slab", prefix, BlockModelType.SLAB, ItemModelType.PARENT, baseName));
        // "Infested" is put in front of the name rather than after it, and the block reuses the
        // plain block's SIMPLE_BLOCK model type.
        BLOCKS.put(group.INFESTED_BLOCK, new BlockDataObject("Infested " + baseTranslation, prefix, BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT, baseName));
    }

    /**
     * Reduced form of registerStoneType, giving only the block, stairs and slab with the same
     * naming rules.
     */
    private static void registerSlabStair(NWSlabStairSet group, String baseTranslation, String baseName, String prefix) {
        BLOCKS.put(group.BLOCK, new BlockDataObject(baseTranslation, prefix, BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(group.STAIRS, new BlockDataObject(baseTranslation + " Stairs", prefix, BlockModelType.STAIR, ItemModelType.PARENT, baseName));
        BLOCKS.put(group.SLAB, new BlockDataObject(baseTranslation + " Slab", prefix, BlockModelType.SLAB, ItemModelType.PARENT, baseName));
    }

    /**
     * Expands one wood group into twenty BLOCKS entries and two ITEMS entries, all under
     * "natural/tree/". Plank-based pieces pass baseName + "_planks", log-based pieces pass
     * baseName alone, and the wood blocks pass a log name. For "Baobab" the planks read "Baobab
     * Planks" with base "baobab_planks".
     */
    protected static void registerWoodType(NWWoodGroup group, String base, String baseName) {
        BLOCKS.put(group.BLOCK, new BlockDataObject(base + " Planks", "natural/tree/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT, baseName + "_planks"));
        BLOCKS.put(group.SLAB, new BlockDataObject(base + " Slab", "natural/tree/", BlockModelType.SLAB, ItemModelType.PARENT, baseName + "_planks"));
        BLOCKS.put(group.STAIRS, new BlockDataObject(base + " Stairs", "natural/tree/", BlockModelType.STAIR, ItemModelType.PARENT, baseName + "_planks"));
        BLOCKS.put(group.FENCE, new BlockDataObject(base + " Fence", "natural/tree/", BlockModelType.FENCE, ItemModelType.INVENTORY_MODEL, baseName + "_planks"));
        // Log fences and log fence gates pass the bare baseName, not the planks name, which ties
        // them to the log rather than the planks.
        BLOCKS.put(group.LOG_FENCE, new BlockDataObject(base + " Log Fence", "natural/tree/", BlockModelType.LOG_FENCE, ItemModelType.INVENTORY_MODEL, baseName));
        BLOCKS.put(group.FENCE_GATE, new BlockDataObject(base + " Fence Gate", "natural/tree/", BlockModelType.FENCE_GATE, ItemModelType.PARENT, baseName + "_planks"));
        BLOCKS.put(group.LOG_FENCE_GATE, new BlockDataObject(base + " Log Fence Gate", "natural/tree/", BlockModelType.LOG_FENCE_GATE, ItemModelType.PARENT, baseName));
        // The log and stripped log take no base argument and use PILLAR_BLOCK.
        BLOCKS.put(group.LOG, new BlockDataObject(base + " Log", "natural/tree/", BlockModelType.PILLAR_BLOCK, ItemModelType.PARENT));
        BLOCKS.put(group.HOLLOW_LOG, new BlockDataObject("Hollow " + base + " Log", "natural/tree/", BlockModelType.HOLLOW_LOG, ItemModelType.PARENT, baseName));
        // This produces "Baobab Stripped Log", while the stripped wood below reads "Stripped
        // Baobab Wood".
        BLOCKS.put(group.STRIPPED_LOG, new BlockDataObject(base + " Stripped Log", "natural/tree/", BlockModelType.PILLAR_BLOCK, ItemModelType.PARENT));
        // Wood blocks refer to the log they are cut from. The plain wood passes "baobab_log" and
        // the stripped wood "stripped_baobab_log".
        BLOCKS.put(group.WOOD, new BlockDataObject(base + " Wood", "natural/tree/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT, baseName + "_log"));
        BLOCKS.put(group.STRIPPED_WOOD, new BlockDataObject("Stripped " + base + " Wood", "natural/tree/", BlockModelType.SIMPLE_BLOCK, ItemModelType.PARENT, "stripped_" + baseName + "_log"));
        BLOCKS.put(group.DOOR, new BlockDataObject(base + " Door", "natural/tree/", BlockModelType.DOOR, ItemModelType.SIMPLE_ITEM));
        BLOCKS.put(group.BUTTON, new BlockDataObject(base + " Button", "natural/tree/", BlockModelType.BUTTON, ItemModelType.INVENTORY_MODEL, baseName + "_planks"));
        // A SignDataObject takes the wall sign holder as its first argument, so one entry covers
        // both the standing and the wall sign. The wall sign gets no BLOCKS entry of its own here.
        // The block has no item model (NONE), and its item is the separate SIGN_ITEM entry in
        // ITEMS.
        BLOCKS.put(group.SIGN, new SignDataObject(group.WALL_SIGN, base + " Sign", "natural/tree/", BlockModelType.SIGN, ItemModelType.NONE, baseName + "_planks"));
        BLOCKS.put(group.TRAPDOOR, new BlockDataObject(base + " Trapdoor", "natural/tree/", BlockModelType.TRAPDOOR, ItemModelType.TRAPDOOR));
        BLOCKS.put(group.PRESSURE_PLATE, new BlockDataObject(base + " Pressure Plate", "natural/tree/", BlockModelType.PRESSURE_PLATE, ItemModelType.PARENT, baseName + "_planks"));
        BLOCKS.put(group.BENCH, new BlockDataObject(base + " Bench", "natural/tree/", BlockModelType.BENCH, ItemModelType.PARENT, baseName));
        // The sign item goes straight into ITEMS. When this runs from a static block it reaches
        // DATA through the final merge; called later, it would not.
        ITEMS.put(group.SIGN_ITEM, new ItemModelDataObject(base + " Sign", ItemModelType.SIMPLE_ITEM, "natural/tree/"));

        // Hanging signs mirror the standing signs: a SignDataObject pairing the sign with its wall
        // form, and a separate SIMPLE_ITEM entry in ITEMS.
        BLOCKS.put(group.HANGING_SIGN, new SignDataObject(group.HANGING_SIGN_WALL, base + " Hanging Sign", "natural/tree/", BlockModelType.HANGING_SIGN, ItemModelType.NONE, baseName + "_planks"));
        ITEMS.put(group.HANGING_SIGN_ITEM, new ItemModelDataObject(base + " Hanging Sign", ItemModelType.SIMPLE_ITEM, "natural/tree/"));

        // Leaves are added last and use a transparent block model with a PARENT item.
        BLOCKS.put(group.LEAVES, new BlockDataObject(base + " Leaves", "natural/tree/", BlockModelType.SIMPLE_TRANSPARENT_BLOCK, ItemModelType.PARENT));
    }

    /**
     * Returns the live map itself, not a copy. Anything a caller adds or removes changes what
     * every other reader sees.
     */
    public static LinkedHashMap<DeferredHolder<?, ?>, Data> getDATA() {
        return DATA;
    }

    /**
     * Returns the live list; appending to it adds translations for every later reader.
     */
    public static ArrayList<Data> getDATA_ARRAY() {
        return DATA_ARRAY;
    }

    /**
     * Live block map, which includes the plant entries merged in at class initialization.
     */
    public static LinkedHashMap<DeferredBlock<Block>, BlockDataObject> getBLOCKS() {
        return BLOCKS;
    }

    /**
     * Live item map, including animal items added after class initialization.
     */
    public static LinkedHashMap<DeferredItem<Item>, ItemModelDataObject> getITEMS() {
        return ITEMS;
    }

    /**
     * Live plant map; its values are the same objects held in BLOCKS.
     */
    public static LinkedHashMap<DeferredBlock<Block>, BlockDataObject> getPLANTS() {
        return PLANTS;
    }
}
