/*
 * Hooks the mod's content into the mod event bus during setup. Each deferred registry holder is
 * subscribed to the bus, so its entries are created later, when the bus fires the registry events,
 * not during this call. The holders cover entities, creative tabs, blocks, block entities, plant
 * extensions, items, menus, data components, enchantments, features, block predicates, sounds, and
 * trunk and foliage placer types. Animal setup attaches its own listeners through NWAnimals.init,
 * and three more listeners handle sign and mural tab entries and capabilities.
 */
package jp.synobex.server;

import jp.synobex.server.animal.NWAnimals;
import jp.synobex.server.block.NWBlocks;
import jp.synobex.server.block.entity.NWBlockEntities;
import jp.synobex.server.block.entity.NWCapabilities;
import jp.synobex.server.block.obj.enums.AttractionSigns;
import jp.synobex.server.block.obj.enums.MuralVariant;
import jp.synobex.server.block.plant.NWPlants;
import jp.synobex.server.entity.NWEntities;
import jp.synobex.server.item.DataComponentTypes;
import jp.synobex.server.item.NWEnchantments;
import jp.synobex.server.item.NWItems;
import jp.synobex.server.item.creativetab.NWCreativeTabs;
import jp.synobex.server.menu.NWMenus;
import jp.synobex.server.sound.NWSounds;
import jp.synobex.server.world.feature.NWFeatures;
import jp.synobex.server.world.feature.predicate.NWBlockPredicates;
import jp.synobex.server.world.feature.tree.NWFoliagePlacerTypes;
import jp.synobex.server.world.feature.tree.NWTrunkPlacerTypes;

import net.neoforged.bus.api.IEventBus;

public class NewWorldInitializer {
    public static void initialize(IEventBus modEventBus) {
        /* Entities */
        NWEntities.ENTITIES.register(modEventBus);
        /* Animals */
        NWAnimals.init(modEventBus);
        /* CreativeTabs */
        NWCreativeTabs.CREATIVE_TABS.register(modEventBus);
        /* Blocks */
        NWBlocks.BLOCKS.register(modEventBus);
        /* BlockEntities */
        NWBlockEntities.BLOCK_ENTITY_TYPES.register(modEventBus);
        /* PlantExtensions */
        NWPlants.PLANTS.register(modEventBus);
        /* Items */
        NWItems.ITEMS.register(modEventBus);
        /* Menus */
        NWMenus.MENU_TYPES.register(modEventBus);
        /* DataComponents */
        DataComponentTypes.DATA_COMPONENTS.register(modEventBus);
        /* Enchantments */
        NWEnchantments.ENCHANTMENT_DEFERRED.register(modEventBus);
        /* Features */
        NWFeatures.FEATURES.register(modEventBus);
        /* BlockPredicates */
        NWBlockPredicates.BLOCK_PREDICATES.register(modEventBus);
        /* Sounds */
        NWSounds.SOUND_EVENTS.register(modEventBus);
        /* TrunkPlacerTypes */
        NWTrunkPlacerTypes.TRUNK_PLACER_TYPES.register(modEventBus);
        /* FoliagePlacerType */
        NWFoliagePlacerTypes.FOLIAGE_PLACER_TYPES.register(modEventBus);


        // Each addListener call takes its event type from the parameter type of the referenced
        // method, so these handlers fire only for the events those methods accept. Adding a
        // listener does not invoke it here.
        modEventBus.addListener(AttractionSigns::addItems);
        modEventBus.addListener(MuralVariant::addItems);
        modEventBus.addListener(NWCapabilities::registerCapabilities);
    }
}
