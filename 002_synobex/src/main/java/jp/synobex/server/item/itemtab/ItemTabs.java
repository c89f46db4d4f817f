/*
 * Declares the program's item tabs as static final ItemTab constants, sorted into three nested
 * holder classes. Each tab is built from three parts: a name string, a lambda that builds its item
 * list, and an anonymous subclass whose createIcon returns the stack shown for the tab. Every list
 * lambda creates a new LinkedList and fills it in a fixed order, so a tab's contents follow the
 * order of its add calls. The registry lookups inside a lambda run only when ItemTab invokes it,
 * not when the constant is created. Two private helpers expand a block group into its parts, and
 * two lists loop over enum values so that new constants join them without edits.
 */
package jp.synobex.server.item.itemtab;

import java.util.Collection;
import java.util.LinkedList;

import jp.synobex.server.animal.NWAnimals;
import jp.synobex.server.block.NWBlocks;
import jp.synobex.server.block.obj.enums.Fossils;
import jp.synobex.server.block.obj.group.NWStoneGroup;
import jp.synobex.server.block.obj.group.NWWoodGroup;
import jp.synobex.server.block.plant.NWPlants;
import jp.synobex.server.entity.objects.enums.NWButterflyVariant;
import jp.synobex.server.item.NWItems;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * ItemTabs itself has no fields or methods and only hosts the holders, so callers reach a tab as
 * ItemTabs.Items.basic and so on; by normal Java class initialisation, each holder's constants are
 * constructed when that holder class is first used.
 */
public class ItemTabs {

    /**
     * Holder for tabs whose lists are mostly plain NWItems entries, added as Items directly rather
     * than through asItem.
     */
    public static class Items {
        /**
         * Tab "basic" lists nine lab items; its icon, the empty syringe, is also one of those
         * entries.
         */
        public static final ItemTab basic = new ItemTab("basic",
                () -> {
                    // A fresh list on each call, so two invocations never share or grow the same
                    // collection; LinkedList keeps insertion order, and Collection accepts the
                    // same item twice, so a duplicated add would show up twice.
                    Collection<Item> items = new LinkedList<>();
                    items.add(NWItems.PETRI_DISH.get());
                    items.add(NWItems.PETRI_DISH_AGAR.get());
                    items.add(NWItems.WATER_TEST_TUBE.get());
                    items.add(NWItems.EMPTY_PEN_DRIVE.get());
                    items.add(NWItems.EMPTY_SYRINGE.get());
                    items.add(NWItems.EMPTY_TEST_TUBE.get());
                    items.add(NWItems.ALGAE_BOTTLE.get());
                    items.add(NWItems.LIQUID_AGAR.get());
                    items.add(NWItems.EMPTY_GESTATION_SAC.get());
                    return items;
                }
        ) {
            // createIcon builds a new ItemStack on every call rather than returning a cached one,
            // so callers may hold or change the stack they get.
            @Override
            public ItemStack createIcon() {
                return new ItemStack(NWItems.EMPTY_SYRINGE.get());
            }
        };
        /**
         * The field is called fossils but the tab registers under "bones". LinkedList::new yields
         * a new empty list each time, so this file gives the tab no items and sets only its icon.
         */
        public static final ItemTab fossils = new ItemTab("bones",
                LinkedList::new
        ) {
            @Override
            public ItemStack createIcon() {
                // The icon comes from Mononykus's bones map: findAny picks one of its values
                // without promising which, and that value's get() supplies the item whose default
                // stack is returned. If the map has no values, Optional.get throws
                // NoSuchElementException, so at least one bone entry must exist before the icon is
                // asked for.
                return NWAnimals.MONONYKUS.getItems().getBones()
                        .values().stream().findAny().get().get().getDefaultInstance();
            }
        };
        /**
         * Genetics tab with seven test tube and syringe items; its icon is the melanin test tube,
         * one of those seven.
         */
        public static final ItemTab genetics = new ItemTab("genetics",
                () -> {
                    Collection<Item> items = new LinkedList<>();
                    items.add(NWItems.TEST_TUBE_NUCLETOIDES.get());
                    items.add(NWItems.TEST_TUBE_LUCIFERIN.get());
                    items.add(NWItems.TEST_TUBE_MELANIN.get());
                    items.add(NWItems.TEST_TUBE_DEATH.get());
                    items.add(NWItems.TEST_TUBE_ANIMAL.get());
                    items.add(NWItems.SYRINGE_STERILIZATION_VACCINE.get());
                    items.add(NWItems.SYRINGE_GROWTH_SERUM.get());
                    return items;
                }
        ) {
            @Override
            public ItemStack createIcon() {
                return new ItemStack(NWItems.TEST_TUBE_MELANIN.get());
            }
        };
        /**
         * The eggs tab lists only the butterfly spawn egg, while its icon comes from Mononykus's
         * hatched egg, which is not in the list; an icon need not be one of the tab's entries.
         */
        public static final ItemTab eggs = new ItemTab("eggs",
                () -> {
                    Collection<Item> items = new LinkedList<>();
                    items.add(NWItems.BUTTERFLY_SPAWN_EGG.get());
                    return items;
                }
        ) {
            @Override
            public ItemStack createIcon() {
                // The hatched egg goes through asItem before getDefaultInstance, so the result is
                // the default stack of whatever item that egg maps to.
                return NWAnimals.MONONYKUS.getItems().getHatchedEgg().asItem().getDefaultInstance();
            }
        };
        /**
         * Food tab: two guanacaste entries, ancient seeds and four insect items, with the fruit as
         * icon.
         */
        public static final ItemTab food = new ItemTab("food",
                () -> {
                    Collection<Item> items = new LinkedList<>();
                    items.add(NWItems.GUANACASTE_FRUIT.get());
                    items.add(NWItems.GUANACASTE_FRUIT_STEW.get());
                    items.add(NWItems.ANCIENT_SEEDS.get());
                    items.add(NWItems.ANTS.get());
                    items.add(NWItems.CICADAS.get());
                    items.add(NWItems.COCKROACHES.get());
                    items.add(NWItems.CRICKETS.get());
                    return items;
                }
        ) {
            @Override
            public ItemStack createIcon() {
                return new ItemStack(NWItems.GUANACASTE_FRUIT.get());
            }
        };
        /**
         * The nature tab runs in three stretches: ten fixed amber, frozen and fossil items, then
         * one entry per Fossils constant, then three gems.
         */
        public static final ItemTab nature = new ItemTab("nature",
                () -> {
                    Collection<Item> items = new LinkedList<>();
                    items.add(NWItems.AMBER_SHARD.get());
                    items.add(NWItems.BUG_TRAPPED_IN_AMBER.get());
                    items.add(NWItems.PLANTS_IN_AMBER.get());
                    items.add(NWItems.FROZEN_CENOZOIC_REMAINS.get());
                    items.add(NWItems.FROZEN_LAMPREY.get());
                    items.add(NWItems.FROZEN_PARASITES.get());
                    items.add(NWItems.FROZEN_SKIN.get());
                    items.add(NWItems.FROZEN_SEEDS.get());
                    items.add(NWItems.SUBFOSSIL.get());
                    items.add(NWItems.FOSSIL.get());
                    // Fossils.values() returns the constants in declaration order, so fossil
                    // entries sit between FOSSIL and AQUAMARINE in that order, and a new Fossils
                    // constant joins this tab with no change here; getItem's result goes through
                    // asItem to get the Item.
                    for (Fossils value : Fossils.values()) {
                        items.add(value.getItem().asItem());
                    }
                    items.add(NWItems.AQUAMARINE.get());
                    items.add(NWItems.PERIDOT.get());
                    items.add(NWItems.RUBY.get());
                    return items;
                }
        ) {
            @Override
            public ItemStack createIcon() {
                return new ItemStack(NWItems.PLANTS_IN_AMBER.get());
            }
        };
        /**
         * The largest list: the net, then one item per butterfly variant, then ground remains,
         * parts, music discs, signs, a run of named items, weapons and darts, and finally the
         * blank signpost.
         */
        public static final ItemTab misc = new ItemTab("misc",
                () -> {
                    Collection<Item> items = new LinkedList<>();
                    items.add(NWItems.BUTTERFLY_NET.get());
                    // Same enum pattern as the fossils loop: variants come in declaration order,
                    // each one's getItemRegistry().get() gives its item, and they always land
                    // right after BUTTERFLY_NET and before the ground remains.
                    for (NWButterflyVariant value : NWButterflyVariant.values()) {
                        items.add(value.getItemRegistry().get());
                    }
                    // Five ground remains follow, then biomass and the three holographic parts;
                    // their position depends only on the order of these add calls.
                    items.add(NWItems.GRINDED_AMBER_REMAINS.get());
                    items.add(NWItems.GRINDED_FROZEN_REMAINS.get());
                    items.add(NWItems.GRINDED_FOSSIL_REMAINS.get());
                    items.add(NWItems.GRINDED_FOSSILIZED_BONES.get());
                    items.add(NWItems.GRINDED_SUBFOSSIL_REMAINS.get());
                    items.add(NWItems.BIOMASS.get());
                    items.add(NWItems.HOLOGRAPHIC_SCREEN_FRAME.get());
                    items.add(NWItems.HOLOGRAPHIC_KEYBOARD_FRAME.get());
                    items.add(NWItems.HOLOGRAPHIC_CENTRAL_MEMORY.get());
                    items.add(NWItems.GEAR.get());
                    items.add(NWItems.SCOPE.get());
                    // Three music discs, kept next to each other by the order of the calls.
                    items.add(NWItems.MUSIC_DISC_LAND_OF_FIGHTERS.get());
                    items.add(NWItems.MUSIC_DISC_GOOD_NIGHT.get());
                    items.add(NWItems.MUSIC_DISC_THE_PRIZE_IN_THE_ICE.get());
                    items.add(NWItems.PADDOCK_SIGN.get());
                    items.add(NWItems.ARROW_SIGN.get());
                    // Twenty-two named items added one by one in this order; nothing groups them
                    // apart from their position in the list.
                    items.add(NWItems.BIZARRE.get());
                    items.add(NWItems.TITANUS.get());
                    items.add(NWItems.MRTAREKE.get());
                    items.add(NWItems.PUNPUDLE.get());
                    items.add(NWItems.HITMAN.get());
                    items.add(NWItems.MRDINO.get());
                    items.add(NWItems.MRDINOFAN.get());
                    items.add(NWItems.GEN.get());
                    items.add(NWItems.REAPER.get());
                    items.add(NWItems.NAGARI.get());
                    items.add(NWItems.DILO.get());
                    items.add(NWItems.STAR.get());
                    items.add(NWItems.COLLINVHT.get());
                    items.add(NWItems.SMITHY.get());
                    items.add(NWItems.THY1ACINE.get());
                    items.add(NWItems.TOTE.get());
                    items.add(NWItems.ANT.get());
                    items.add(NWItems.FRANKY.get());
                    items.add(NWItems.HEIFFF.get());
                    items.add(NWItems.JAXONJD.get());
                    items.add(NWItems.ZEGAMINGDONUT.get());
                    items.add(NWItems.SRDAPPER.get());
                    items.add(NWItems.TOOTH_DAGGER.get());
                    // Scoped dart guns go in from tier 1 to 5, then unscoped from tier 1 to 5,
                    // then the three darts; moving any of these lines changes the order they are
                    // listed in.
                    items.add(NWItems.DART_GUN_TIER1_SCOPED.get());
                    items.add(NWItems.DART_GUN_TIER2_SCOPED.get());
                    items.add(NWItems.DART_GUN_TIER3_SCOPED.get());
                    items.add(NWItems.DART_GUN_TIER4_SCOPED.get());
                    items.add(NWItems.DART_GUN_TIER5_SCOPED.get());
                    items.add(NWItems.DART_GUN_TIER1.get());
                    items.add(NWItems.DART_GUN_TIER2.get());
                    items.add(NWItems.DART_GUN_TIER3.get());
                    items.add(NWItems.DART_GUN_TIER4.get());
                    items.add(NWItems.DART_GUN_TIER5.get());
                    items.add(NWItems.DART.get());
                    items.add(NWItems.DART_TRANQUILIZER.get());
                    items.add(NWItems.DART_LETHAL.get());
                    items.add(NWItems.BLANK_ATTRACTION_SIGNPOST.get());
                    return items;
                }
        ) {
            @Override
            public ItemStack createIcon() {
                // PADDOCK_SIGN is passed through asItem before being wrapped, unlike most NWItems
                // icons above, which are wrapped directly.
                return new ItemStack(NWItems.PADDOCK_SIGN.get().asItem());
            }
        };
    }

    /**
     * Holder for block tabs: each NWBlocks entry is turned into its Item with asItem before it
     * goes into a list.
     */
    public static class Blocks {
        /**
         * Functional tab: ten machine blocks, then the infested variants, then sign frame and sign
         * post, with the editor workbench as icon.
         */
        public static final ItemTab functional = new ItemTab("functional",
                () -> {
                    Collection<Item> items = new LinkedList<>();
                    items.add(NWBlocks.EDITOR_WORKBENCH.get().asItem());
                    items.add(NWBlocks.GRINDER.get().asItem());
                    items.add(NWBlocks.CENTRIFUGE.get().asItem());
                    items.add(NWBlocks.DNA_SEQUENCER.get().asItem());
                    items.add(NWBlocks.COMPUTER.get().asItem());
                    items.add(NWBlocks.GENOMEEDITOR.get().asItem());
                    items.add(NWBlocks.GENOMESTORAGE.get().asItem());
                    items.add(NWBlocks.DNA_SYNTHESIZER.get().asItem());
                    items.add(NWBlocks.ARTIFICIAL_WOMB.get().asItem());
                    items.add(NWBlocks.SMALL_INCUBATOR.get().asItem());
                    // The first four infested blocks are read from each stone group's
                    // INFESTED_BLOCK field. addStoneGroup adds none of these, so infested blocks
                    // appear in this tab and not in the building tab.
                    items.add(NWBlocks.DIRTY_STONE_BRICKS.INFESTED_BLOCK.get().asItem());
                    items.add(NWBlocks.STONE_LOSA_TILE.INFESTED_BLOCK.get().asItem());
                    items.add(NWBlocks.MOSSY_STONE_LOSA_TILE.INFESTED_BLOCK.get().asItem());
                    items.add(NWBlocks.DIRTY_STONE_LOSA_TILE.INFESTED_BLOCK.get().asItem());
                    // The infested pillars and chiselled bricks are separate NWBlocks entries, not
                    // group fields, so each one is added by name.
                    items.add(NWBlocks.INFESTED_STONE_PILLAR.get().asItem());
                    items.add(NWBlocks.INFESTED_MOSSY_STONE_PILLAR.get().asItem());
                    items.add(NWBlocks.INFESTED_DIRTY_STONE_PILLAR.get().asItem());
                    items.add(NWBlocks.INFESTED_MOSSY_CHISELED_STONE_BRICKS.get().asItem());
                    items.add(NWBlocks.INFESTED_DIRTY_CHISELED_STONE_BRICKS.get().asItem());
                    items.add(NWBlocks.SIGN_FRAME.get().asItem());
                    items.add(NWBlocks.SIGN_POST.get().asItem());
                    return items;
                }
        ) {
            @Override
            public ItemStack createIcon() {
                return new ItemStack(NWBlocks.EDITOR_WORKBENCH.get().asItem());
            }
        };
        /**
         * Building tab: amber, gem, glass, hologlass, reinforced iron and mesh blocks, then stone.
         * Its ten addStoneGroup calls give six entries each, so 60 of its entries come from stone
         * groups; the ruby block is the icon.
         */
        public static final ItemTab building = new ItemTab("building",
                () -> {
                    // Amber block and amber bricks read BLOCK, STAIRS and SLAB directly instead of
                    // going through addStoneGroup, so each gets three entries here and no wall,
                    // pressure plate or button.
                    Collection<Item> items = new LinkedList<>();
                    //Amber
                    items.add(NWBlocks.AMBER_BLOCK.BLOCK.get().asItem());
                    items.add(NWBlocks.AMBER_BLOCK.STAIRS.get().asItem());
                    items.add(NWBlocks.AMBER_BLOCK.SLAB.get().asItem());
                    items.add(NWBlocks.AMBER_BRICKS.BLOCK.get().asItem());
                    items.add(NWBlocks.AMBER_BRICKS.STAIRS.get().asItem());
                    items.add(NWBlocks.AMBER_BRICKS.SLAB.get().asItem());
                    items.add(NWBlocks.AQUAMARINE_BLOCK.get().asItem());
                    items.add(NWBlocks.PERIDOT_BLOCK.get().asItem());
                    items.add(NWBlocks.RUBY_BLOCK.get().asItem());
                    items.add(NWBlocks.CHISELED_RUBY_BLOCK.get().asItem());
                    items.add(NWBlocks.CLEAR_GLASS.get().asItem());
                    items.add(NWBlocks.CLEAR_GLASS_PANE.get().asItem());
                    //Hologlass
                    items.add(NWBlocks.HOLOGLASS.get().asItem());
                    items.add(NWBlocks.HOLOGLASS_DOOR.get().asItem());
                    items.add(NWBlocks.HOLOGLASS_TRAPDOOR.get().asItem());
                    items.add(NWBlocks.HOLOGLASS_PANE.get().asItem());
                    //Reinforced Iron
                    items.add(NWBlocks.REINFORCED_IRON_BLOCK.get().asItem());
                    items.add(NWBlocks.REINFORCED_IRON_SLAB.get().asItem());
                    items.add(NWBlocks.REINFORCED_IRON_STAIRS.get().asItem());
                    items.add(NWBlocks.REINFORCED_IRON_BUTTON.get().asItem());
                    items.add(NWBlocks.REINFORCED_IRON_PRESSURE_PLATE.get().asItem());
                    items.add(NWBlocks.REINFORCED_IRON_DOOR.get().asItem());
                    items.add(NWBlocks.REINFORCED_IRON_TRAPDOOR.get().asItem());
                    items.add(NWBlocks.WIDE_MESH_BLOCK.get().asItem());
                    items.add(NWBlocks.WIDE_MESH.get().asItem());
                    items.add(NWBlocks.NARROW_MESH_BLOCK.get().asItem());
                    items.add(NWBlocks.NARROW_MESH.get().asItem());

                    //Stone
                    addStoneGroup(NWBlocks.DIRTY_STONE_BRICKS, items);
                    // The cobblestone path and its slab are placed between the dirty stone bricks
                    // group and the stone losa tile group, so their place depends on sitting
                    // between those two calls.
                    items.add(NWBlocks.DIRTY_COBBLESTONE_PATH.get().asItem());
                    items.add(NWBlocks.DIRTY_COBBLESTONE_PATH_SLAB.get().asItem());
                    addStoneGroup(NWBlocks.STONE_LOSA_TILE, items);
                    addStoneGroup(NWBlocks.MOSSY_STONE_LOSA_TILE, items);
                    addStoneGroup(NWBlocks.DIRTY_STONE_LOSA_TILE, items);
                    // Pillars and chiselled bricks are separate NWBlocks entries outside any
                    // group, placed between the three losa tile groups and the dolerite groups.
                    items.add(NWBlocks.STONE_PILLAR.get().asItem());
                    items.add(NWBlocks.MOSSY_STONE_PILLAR.get().asItem());
                    items.add(NWBlocks.DIRTY_STONE_PILLAR.get().asItem());
                    items.add(NWBlocks.MOSSY_CHISELED_STONE_BRICKS.get().asItem());
                    items.add(NWBlocks.DIRTY_CHISELED_STONE_BRICKS.get().asItem());
                    // The last six groups are expanded back to back; a group added here also adds
                    // its six parts in addStoneGroup's order.
                    addStoneGroup(NWBlocks.POLISHED_DOLERITE, items);
                    addStoneGroup(NWBlocks.DOLERITE, items);
                    addStoneGroup(NWBlocks.BASALT_PEBBLE, items);
                    addStoneGroup(NWBlocks.BASALT_BRICKS, items);
                    addStoneGroup(NWBlocks.COBBLED_BRICKS, items);
                    addStoneGroup(NWBlocks.MESSY_COBBLESTONE, items);
                    return items;
                }
        ) {
            @Override
            public ItemStack createIcon() {
                return new ItemStack(NWBlocks.RUBY_BLOCK.get().asItem());
            }
        };
        /**
         * Natural tab: soils, ores and their deepslate variants, then a final run of terrain
         * blocks, with the amber ore as icon.
         */
        public static final ItemTab natural = new ItemTab("natural",
                () -> {
                    Collection<Item> items = new LinkedList<>();
                    items.add(NWBlocks.FERTILE_DIRT.get().asItem());
                    items.add(NWBlocks.FERTILE_SAND.get().asItem());
                    items.add(NWBlocks.GROVE_DIRT.get().asItem());
                    items.add(NWBlocks.GROVE_COARSE_DIRT.get().asItem());
                    items.add(NWBlocks.GROVE_GRASS_BLOCK.get().asItem());
                    // Each ore sits right before or after its deepslate or sandstone variant only
                    // because the calls are written in pairs.
                    items.add(NWBlocks.FOSSIL_ORE.get().asItem());
                    items.add(NWBlocks.DEEPSLATE_FOSSIL_ORE.get().asItem());
                    items.add(NWBlocks.SANDSTONE_FOSSIL_ORE.get().asItem());
                    items.add(NWBlocks.RED_SANDSTONE_FOSSIL_ORE.get().asItem());
                    items.add(NWBlocks.SUBFOSSIL_ORE.get().asItem());
                    items.add(NWBlocks.FROZEN_REMAINS_BLOCK.get().asItem());
                    items.add(NWBlocks.AMBER_ORE.get().asItem());
                    items.add(NWBlocks.DEEPSLATE_AMBER_ORE.get().asItem());
                    items.add(NWBlocks.ENCASED_ICE_ORE.get().asItem());
                    items.add(NWBlocks.DEEPSLATE_ENCASED_ICE_ORE.get().asItem());
                    items.add(NWBlocks.AQUAMARINE_ORE.get().asItem());
                    items.add(NWBlocks.DEEPSLATE_AQUAMARINE_ORE.get().asItem());
                    items.add(NWBlocks.PERIDOT_ORE.get().asItem());
                    items.add(NWBlocks.DEEPSLATE_PERIDOT_ORE.get().asItem());
                    items.add(NWBlocks.RUBY_ORE.get().asItem());
                    items.add(NWBlocks.DEEPSLATE_RUBY_ORE.get().asItem());
                    // From GROVE_MOSS on, asItem is called straight on the NWBlocks field with no
                    // get() first, unlike the earlier entries in this list.
                    items.add(NWBlocks.GROVE_MOSS.asItem());
                    items.add(NWBlocks.GROVE_CARPET.asItem());
                    items.add(NWBlocks.MAMMOTH_BONE.asItem());
                    items.add(NWBlocks.PERMAFROST.asItem());
                    items.add(NWBlocks.PETRIFIED_DIRT.asItem());
                    items.add(NWBlocks.PETRIFIED_GRASS_BLOCK.asItem());
                    items.add(NWBlocks.PETRIFIED_STONE.asItem());
                    items.add(NWBlocks.BUBBLY_SAND.asItem());
                    items.add(NWBlocks.BUBBLY_STONE.asItem());
                    return items;
                }
        ) {
            @Override
            public ItemStack createIcon() {
                return new ItemStack(NWBlocks.AMBER_ORE.get().asItem());
            }
        };

        /**
         * Appends six items for one stone group in a fixed order: block, stairs, wall, slab,
         * pressure plate, button. It reads the group through getters on each call; for example,
         * ten calls in the building tab give 60 entries. If a getter returned null, asItem would
         * throw NullPointerException while the list is being built.
         */
        private static void addStoneGroup(NWStoneGroup group, Collection<Item> items) {
            items.add(group.getBLOCK().asItem());
            items.add(group.getSTAIRS().asItem());
            items.add(group.getWALL().asItem());
            items.add(group.getSLAB().asItem());
            items.add(group.getPRESSURE_PLATE().asItem());
            items.add(group.getBUTTON().asItem());
        }

    }


    /**
     * Holder for plant, tree, fungus and sea-life tabs.
     */
    public static class StaticOrganisms {
        /**
         * The plants tab lists 30 block-based plants first, through get().asItem(), then six
         * NWItems entries (four berries and two mosses) added directly as Items.
         */
        public static final ItemTab plants = new ItemTab("plants",
                () -> {
                    Collection<Item> items = new LinkedList<>();
                    items.add(NWPlants.SCARLET_STAR.get().asItem());
                    items.add(NWPlants.BEAD_FERN.get().asItem());
                    items.add(NWPlants.KING_FERN.get().asItem());
                    items.add(NWPlants.DRACAENA.get().asItem());
                    items.add(NWPlants.LADY_FERN.get().asItem());
                    items.add(NWPlants.UGANDA_GRASS.get().asItem());
                    items.add(NWPlants.AMERICAN_YEW.get().asItem());
                    items.add(NWPlants.OMONGKOSONG.get().asItem());
                    items.add(NWPlants.GIANT_GRASS.get().asItem());
                    items.add(NWPlants.PEONY.get().asItem());
                    items.add(NWPlants.ROSE.get().asItem());
                    items.add(NWPlants.BUTTERCUP.get().asItem());
                    items.add(NWPlants.PINK_DAISY.get().asItem());
                    items.add(NWPlants.BOG_LAUREL.get().asItem());
                    items.add(NWPlants.GIANT_PROTEA.get().asItem());
                    //Friendly lily
                    items.add(NWPlants.FRIENDLY_LILY_RED.get().asItem());
                    // The lily colours and the six hibiscus colours stay next to each other only
                    // because of the order of these calls.
                    items.add(NWPlants.FRIENDLY_LILY_ORANGE.get().asItem());
                    items.add(NWPlants.FRIENDLY_LILY_YELLOW.get().asItem());
                    items.add(NWPlants.RAINFALL_BUSH.get().asItem());
                    items.add(NWPlants.RABBIT_BUSH.get().asItem());
                    items.add(NWPlants.CHOCOLATE_COSMOS.get().asItem());
                    items.add(NWPlants.CRY_VIOLET.get().asItem());
                    items.add(NWPlants.HORNED_CYCAD.get().asItem());
                    items.add(NWPlants.FLAMINGO_FLOWER.get().asItem());
                    items.add(NWPlants.CHINESE_HIBISCUS_MAGENTA.get().asItem());
                    items.add(NWPlants.CHINESE_HIBISCUS_PINK.get().asItem());
                    items.add(NWPlants.CHINESE_HIBISCUS_PURPLE.get().asItem());
                    items.add(NWPlants.CHINESE_HIBISCUS_RED.get().asItem());
                    items.add(NWPlants.CHINESE_HIBISCUS_WHITE.get().asItem());
                    items.add(NWPlants.CHINESE_HIBISCUS_YELLOW.get().asItem());
                    // From here the entries are NWItems values, not NWPlants blocks, so they skip
                    // asItem.
                    items.add(NWItems.BLUEBERRIES.get());
                    items.add(NWItems.CLOUDBERRIES.get());
                    items.add(NWItems.RASPBERRIES.get());
                    items.add(NWItems.STRAWBERRIES.get());
                    items.add(NWItems.MOSS.get());
                    items.add(NWItems.GROVEMOSS.get());
                    return items;
                }
        ) {
            @Override
            public ItemStack createIcon() {
                return new ItemStack(NWPlants.SCARLET_STAR.get().asItem());
            }
        };
        /**
         * Aquatic plants tab: four cattails, then algae, red ogo and floating leaves, with the
         * river cattail as icon.
         */
        public static final ItemTab aquatic_plants = new ItemTab("aquatic_plants",
                () -> {
                    Collection<Item> items = new LinkedList<>();
                    items.add(NWPlants.RIVER_CATTAIL.get().asItem());
                    items.add(NWPlants.SWAMP_CATTAIL.get().asItem());
                    items.add(NWPlants.MANGROVE_CATTAIL.get().asItem());
                    items.add(NWPlants.LUSH_CAVE_CATTAIL.get().asItem());
                    items.add(NWPlants.ALGAE.get().asItem());
                    items.add(NWPlants.RED_OGO.get().asItem());
                    items.add(NWPlants.FLOATING_LEAVES.get().asItem());
                    return items;
                }
        ) {
            @Override
            public ItemStack createIcon() {
                return new ItemStack(NWPlants.RIVER_CATTAIL.get().asItem());
            }
        };
        /**
         * Trees tab: three wood groups, each expanded by addAllWoodParts into 20 entries and then
         * followed by its boats and sapling. After them come ten hollow logs, ten log fences, ten
         * log fence gates and ten benches for oak through warped. Each group's own hollow log, log
         * fence, gate and bench come from addAllWoodParts, inside that group's block of entries.
         */
        public static final ItemTab trees = new ItemTab("trees",
                () -> {
                    Collection<Item> items = new LinkedList<>();
                    //BAOBAB
                    addAllWoodParts(NWBlocks.BAOBAB, items);
                    // For baobab the chest boat comes before the boat and the sapling comes last;
                    // sequoia puts its sapling first. The order of these extras differs per
                    // species because each is written out by hand.
                    items.add(NWItems.BAOBAB_CHEST_BOAT.asItem());
                    items.add(NWItems.BAOBAB_BOAT.asItem());
                    items.add(NWBlocks.BAOBAB_SAPLING.asItem());
                    //GUANACASTE
                    addAllWoodParts(NWBlocks.GUANACASTE, items);
                    // Only guanacaste adds a fruit leaves block, placed between its wood parts and
                    // its boats.
                    items.add(NWBlocks.GAUNACASTA_FRUIT_LEAVES.asItem());
                    items.add(NWItems.GUANACASTE_CHEST_BOAT.asItem());
                    items.add(NWItems.GUANACASTE_BOAT.asItem());
                    items.add(NWBlocks.GUANACASTE_SAPLING.asItem());
                    //SEQUOIA
                    addAllWoodParts(NWBlocks.SEQUOIA, items);
                    // Sequoia's extras are the sapling, then the boat, then the chest boat.
                    items.add(NWBlocks.SEQUOIA_SAPLING.asItem());
                    items.add(NWItems.SEQUOIA_BOAT.asItem());
                    items.add(NWItems.SEQUOIA_CHEST_BOAT.asItem());

                    //Hollow Logs
                    items.add(NWBlocks.HOLLOW_OAK_LOG.asItem());
                    // The remaining hollow logs, in the order written; each one is a separate
                    // NWBlocks entry.
                    items.add(NWBlocks.HOLLOW_ACACIA_LOG.asItem());
                    items.add(NWBlocks.HOLLOW_BIRCH_LOG.asItem());
                    items.add(NWBlocks.HOLLOW_CHERRY_LOG.asItem());
                    items.add(NWBlocks.HOLLOW_DARK_OAK_LOG.asItem());
                    items.add(NWBlocks.HOLLOW_JUNGLE_LOG.asItem());
                    items.add(NWBlocks.HOLLOW_MANGROVE_LOG.asItem());
                    items.add(NWBlocks.HOLLOW_SPRUCE_LOG.asItem());
                    items.add(NWBlocks.HOLLOW_CRIMSON_STEM.asItem());
                    items.add(NWBlocks.HOLLOW_WARPED_STEM.asItem());
                    //Log Fencing
                    items.add(NWBlocks.LOG_FENCE_OAK_LOG.asItem());
                    // The log fence entries go in the same wood order as the hollow logs, except
                    // that cherry comes after mangrove; crimson and warped use the STEM_FENCE
                    // names.
                    items.add(NWBlocks.LOG_FENCE_SPRUCE_LOG.asItem());
                    items.add(NWBlocks.LOG_FENCE_BIRCH_LOG.asItem());
                    items.add(NWBlocks.LOG_FENCE_JUNGLE_LOG.asItem());
                    items.add(NWBlocks.LOG_FENCE_ACACIA_LOG.asItem());
                    items.add(NWBlocks.LOG_FENCE_DARK_OAK_LOG.asItem());
                    items.add(NWBlocks.LOG_FENCE_MANGROVE_LOG.asItem());
                    items.add(NWBlocks.LOG_FENCE_CHERRY_LOG.asItem());
                    items.add(NWBlocks.STEM_FENCE_CRIMSON_LOG.asItem());
                    items.add(NWBlocks.STEM_FENCE_WARPED_LOG.asItem());
                    // The gates repeat the fence order exactly, so fences and gates line up wood
                    // for wood.
                    items.add(NWBlocks.LOG_FENCE_GATE_OAK_LOG.asItem());
                    items.add(NWBlocks.LOG_FENCE_GATE_SPRUCE_LOG.asItem());
                    items.add(NWBlocks.LOG_FENCE_GATE_BIRCH_LOG.asItem());
                    items.add(NWBlocks.LOG_FENCE_GATE_JUNGLE_LOG.asItem());
                    items.add(NWBlocks.LOG_FENCE_GATE_ACACIA_LOG.asItem());
                    items.add(NWBlocks.LOG_FENCE_GATE_DARK_OAK_LOG.asItem());
                    items.add(NWBlocks.LOG_FENCE_GATE_MANGROVE_LOG.asItem());
                    items.add(NWBlocks.LOG_FENCE_GATE_CHERRY_LOG.asItem());
                    items.add(NWBlocks.STEM_FENCE_GATE_CRIMSON_LOG.asItem());
                    items.add(NWBlocks.STEM_FENCE_GATE_WARPED_LOG.asItem());
                    //Log Benches
                    items.add(NWBlocks.BENCH_OAK_LOG.asItem());
                    // The benches keep the fence order, ending with the crimson and warped stems.
                    items.add(NWBlocks.BENCH_SPRUCE_LOG.asItem());
                    items.add(NWBlocks.BENCH_BIRCH_LOG.asItem());
                    items.add(NWBlocks.BENCH_JUNGLE_LOG.asItem());
                    items.add(NWBlocks.BENCH_ACACIA_LOG.asItem());
                    items.add(NWBlocks.BENCH_DARK_OAK_LOG.asItem());
                    items.add(NWBlocks.BENCH_MANGROVE_LOG.asItem());
                    items.add(NWBlocks.BENCH_CHERRY_LOG.asItem());
                    items.add(NWBlocks.BENCH_CRIMSON_STEM.asItem());
                    items.add(NWBlocks.BENCH_WARPED_STEM.asItem());
                    return items;
                }
        ) {
            @Override
            public ItemStack createIcon() {
                // The icon is baobab's leaves, reached through LEAVES.get(); the same LEAVES field
                // is also listed by addAllWoodParts.
                return new ItemStack(NWBlocks.BAOBAB.LEAVES.get().asItem());
            }
        };

        /**
         * Appends 20 items for one wood group in a fixed order, from planks block through bench,
         * reading the group's public fields directly rather than through getters as addStoneGroup
         * does. Three calls in the trees tab give 60 entries; a new field on the group shows up in
         * the tab only if a line is added here.
         */
        private static void addAllWoodParts(NWWoodGroup woodGroup, Collection<Item> items) {
            items.add(woodGroup.BLOCK.asItem());
            items.add(woodGroup.SLAB.asItem());
            items.add(woodGroup.STAIRS.asItem());
            items.add(woodGroup.FENCE.asItem());
            items.add(woodGroup.FENCE_GATE.asItem());
            // The group's own log fence, log fence gate and hollow log are added here, so the
            // hand-written lists in the trees tab only cover the other woods.
            items.add(woodGroup.LOG_FENCE.asItem());
            items.add(woodGroup.LOG_FENCE_GATE.asItem());
            items.add(woodGroup.LOG.asItem());
            items.add(woodGroup.WOOD.asItem());
            items.add(woodGroup.HOLLOW_LOG.asItem());
            items.add(woodGroup.STRIPPED_WOOD.asItem());
            items.add(woodGroup.STRIPPED_LOG.asItem());
            items.add(woodGroup.PRESSURE_PLATE.asItem());
            items.add(woodGroup.DOOR.asItem());
            items.add(woodGroup.BUTTON.asItem());
            // The sign and hanging sign come from item fields rather than block fields, and still
            // pass through asItem.
            items.add(woodGroup.SIGN_ITEM.asItem());
            items.add(woodGroup.HANGING_SIGN_ITEM.asItem());
            items.add(woodGroup.LEAVES.asItem());
            items.add(woodGroup.TRAPDOOR.asItem());
            items.add(woodGroup.BENCH.asItem());
        }

        /**
         * Fungi tab: five mushrooms with the ghost fungus as icon. It is declared after the
         * helper, but static fields still start in textual order, and lambdas may call a helper
         * method wherever it is declared.
         */
        public static final ItemTab fungi = new ItemTab("fungi",
                () -> {
                    Collection<Item> items = new LinkedList<>();
                    items.add(NWPlants.GHOST_FUNGUS.get().asItem());
                    items.add(NWPlants.JACK_O_LANTERN_MUSHROOM.get().asItem());
                    items.add(NWPlants.COMMON_GILL.get().asItem());
                    items.add(NWPlants.MOON_NIGHT_MUSHROOM.get().asItem());
                    items.add(NWPlants.STYPTIC_FUNGUS.get().asItem());
                    return items;
                }
        ) {
            @Override
            public ItemStack createIcon() {
                return new ItemStack(NWPlants.GHOST_FUNGUS.get().asItem());
            }
        };
        /**
         * Three sets of four coral entries (blocks, corals, fans), each in cyan, lime, orange and
         * dead order, then five sea animals; 17 entries in all, with the anemone as icon.
         */
        public static final ItemTab algae_and_animals = new ItemTab("algae_and_animals",
                () -> {
                    Collection<Item> items = new LinkedList<>();
                    //Coral Blocks
                    items.add(NWPlants.GLOWING_CORAL_CYAN_BLOCK.get().asItem());
                    items.add(NWPlants.GLOWING_CORAL_LIME_BLOCK.get().asItem());
                    items.add(NWPlants.GLOWING_CORAL_ORANGE_BLOCK.get().asItem());
                    items.add(NWPlants.DEAD_GLOWING_CORAL_BLOCK.get().asItem());
                    //Corals
                    items.add(NWPlants.GLOWING_CORAL_CYAN.get().asItem());
                    items.add(NWPlants.GLOWING_CORAL_LIME.get().asItem());
                    items.add(NWPlants.GLOWING_CORAL_ORANGE.get().asItem());
                    items.add(NWPlants.DEAD_GLOWING_CORAL.get().asItem());
                    //Coral Fans
                    items.add(NWPlants.GLOWING_CORAL_CYAN_FAN.get().asItem());
                    items.add(NWPlants.GLOWING_CORAL_LIME_FAN.get().asItem());
                    items.add(NWPlants.GLOWING_CORAL_ORANGE_FAN.get().asItem());
                    items.add(NWPlants.DEAD_GLOWING_CORAL_FAN.get().asItem());
                    //Animals
                    items.add(NWPlants.GIANT_GREEN_ANEMONE.get().asItem());
                    // The sea animals are NWPlants entries and go through get().asItem() like the
                    // corals; the three sea pen colours are written out one by one.
                    items.add(NWPlants.DEEP_SEA_TUBE_WORM.get().asItem());
                    items.add(NWPlants.FLESHY_SEA_PEN_YELLOW.get().asItem());
                    items.add(NWPlants.FLESHY_SEA_PEN_ORANGE.get().asItem());
                    items.add(NWPlants.FLESHY_SEA_PEN_RED.get().asItem());
                    return items;
                }
        ) {
            @Override
            public ItemStack createIcon() {
                return new ItemStack(NWPlants.GIANT_GREEN_ANEMONE.get().asItem());
            }
        };
    }
}
