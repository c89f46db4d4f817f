package jp.synobex.datagen;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import jp.synobex.datagen.client.NWLanguageProvider;
import jp.synobex.datagen.client.NWModelProvider;
import jp.synobex.datagen.server.NWBiomeTagProvider;
import jp.synobex.datagen.server.NWBlockLootTables;
import jp.synobex.datagen.server.NWBlockTagProvider;
import jp.synobex.datagen.server.NWCraftingProvider;
import jp.synobex.datagen.server.NWNeoDataMapProvider;
import jp.synobex.server.item.NWEnchantments;
import jp.synobex.server.sound.NWSounds;
import jp.synobex.server.world.biome.NWBiomeModifiers;
import jp.synobex.server.world.biome.NWBiomes;
import jp.synobex.server.world.feature.NWConfiguredFeatures;
import jp.synobex.server.world.feature.NWPlacedFeatures;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Joins the providers of the datagen package to the host's data run. Client providers write the
 * resource pack (block states, models, lang), server providers the data pack (loot tables, tags,
 * recipes, data maps and the world-gen, enchantment and jukebox song entries of the bootstrap
 * methods).
 */
@EventBusSubscriber(modid = "newworld", bus = EventBusSubscriber.Bus.MOD)
public class NWDataGenerator {
    /**
     * Bootstraps for the data-pack registries; placed features look up configured features, biomes
     * look up placed features and biome modifiers look up both, so the order follows that chain.
     */
    public static final RegistrySetBuilder BUILDER = new RegistrySetBuilder()
            .add(Registries.CONFIGURED_FEATURE, NWConfiguredFeatures::bootstrap)
            .add(Registries.PLACED_FEATURE, NWPlacedFeatures::bootstrap)
            .add(Registries.BIOME, NWBiomes::bootstrap)
            .add(NeoForgeRegistries.Keys.BIOME_MODIFIERS, NWBiomeModifiers::bootstrap)
            .add(Registries.ENCHANTMENT, NWEnchantments::bootstrap)
            .add(Registries.JUKEBOX_SONG, NWSounds::bootstrap);

    /**
     * Called for a data run on the mod bus. Each provider gets the include flag of its side, so a
     * client-only or server-only run leaves out the other side's providers.
     */
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();
        // Passed to the model and tag providers so they can check that the files they refer to
        // exist.
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();
        // The world-gen entries come first; the providers after them look up through the lookup it
        // returns, which also holds the mod's own entries.
        DatapackBuiltinEntriesProvider datapackEntries = generator.addProvider(event.includeServer(),
                new DatapackBuiltinEntriesProvider(output, event.getLookupProvider(), BUILDER, Set.of("newworld")));
        // Only entries in the newworld namespace are written out by the provider above. The lookup
        // it returns still holds the registries the event supplied as well.
        CompletableFuture<HolderLookup.Provider> lookupProvider = datapackEntries.getRegistryProvider();

        // Block states first, so the item models that use a block model as parent find it.
        generator.addProvider(event.includeClient(), new NWModelProvider.Block(output, existingFileHelper));
        generator.addProvider(event.includeClient(), new NWModelProvider.Item(output, existingFileHelper));
        generator.addProvider(event.includeClient(), new NWLanguageProvider(output));

        // Set.of() requires no particular table to exist. The single sub-provider runs with the
        // block parameter set, so its tables may use block-drop conditions.
        generator.addProvider(event.includeServer(), new LootTableProvider(output, Set.of(),
                List.of(new LootTableProvider.SubProviderEntry(NWBlockLootTables::new, LootContextParamSets.BLOCK)), lookupProvider));
        generator.addProvider(event.includeServer(), new NWBlockTagProvider(output, lookupProvider, existingFileHelper));
        // Built on the same lookup, so biome tags can name the biomes bootstrapped in BUILDER.
        generator.addProvider(event.includeServer(), new NWBiomeTagProvider(output, lookupProvider, existingFileHelper));
        generator.addProvider(event.includeServer(), new NWCraftingProvider(output, lookupProvider));
        generator.addProvider(event.includeServer(), new NWNeoDataMapProvider(output, lookupProvider));
    }
}
