/*
 * Wires the whole mod into the mod event bus at startup. Each deferred register is attached, so
 * its entries are created when the registry events fire. Then listeners are added for the other
 * setup events. Entities go first, followed by the animal setup that builds on them, and then
 * blocks, items, menus, world-generation types and the other registers.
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
import jp.synobex.server.entity.objects.NWMemoryModuleTypes;
import jp.synobex.server.item.DataComponentTypes;
import jp.synobex.server.item.NWEnchantments;
import jp.synobex.server.item.NWItems;
import jp.synobex.server.item.creativetab.NWCreativeTabs;
import jp.synobex.server.menu.NWMenus;
import jp.synobex.server.sound.NWSounds;
import jp.synobex.server.world.feature.NWFeatures;
import jp.synobex.server.world.feature.predicate.NWBlockPredicates;
import jp.synobex.server.world.feature.tree.NWTrunkPlacerTypes;

import net.neoforged.bus.api.IEventBus;

public class NewWorldInitializer {
    /**
     * Must run once, with the mod's own bus, before the registry events are posted. A register
     * left out here never gets its entries into the game.
     */
    public static void initialize(final IEventBus modEventBus) {
        NWEntities.ENTITIES.register(modEventBus);
        // This first call loads NWAnimals, whose static initializer builds every animal
        // definition; init itself only attaches listeners.
        NWAnimals.init(modEventBus);

        NWCreativeTabs.CREATIVE_TABS.register(modEventBus);
        NWBlocks.BLOCKS.register(modEventBus);
        NWBlockEntities.BLOCK_ENTITY_TYPES.register(modEventBus);
        NWPlants.PLANTS.register(modEventBus);
        NWItems.ITEMS.register(modEventBus);
        NWMenus.MENU_TYPES.register(modEventBus);
        DataComponentTypes.DATA_COMPONENTS.register(modEventBus);
        NWEnchantments.ENCHANTMENT_DEFERRED.register(modEventBus);
        NWFeatures.FEATURES.register(modEventBus);
        NWBlockPredicates.BLOCK_PREDICATES.register(modEventBus);
        NWSounds.SOUND_EVENTS.register(modEventBus);
        NWTrunkPlacerTypes.TRUNK_PLACER_TYPES.register(modEventBus);
        NWMemoryModuleTypes.MEMORY_MODULES.register(modEventBus);

        // Each method reference is matched to an event by its parameter type. These methods do
        // nothing until the bus posts those events.
        modEventBus.addListener(AttractionSigns::addItems);
        modEventBus.addListener(MuralVariant::addItems);
        modEventBus.addListener(NWCapabilities::registerCapabilities);
    }
}
