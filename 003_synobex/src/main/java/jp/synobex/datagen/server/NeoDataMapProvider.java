/*
 * Generates NeoForge's compostables data map, which sets the chance that putting an item into a
 * composter raises its fill level. gather() gets one builder for that map and adds one entry per
 * item, grouped into the tiers 0.3, 0.5, 0.65, 0.85 and 1.0. Some entries pass a block or plant
 * registry id and others pass the item object itself. The parent provider turns the gathered
 * entries into the generated data file.
 */
package jp.synobex.datagen.server;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import jp.synobex.server.block.NWBlocks;
import jp.synobex.server.block.plant.NWPlants;
import jp.synobex.server.item.NWItems;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.data.DataMapProvider;
import net.neoforged.neoforge.registries.datamaps.builtin.Compostable;
import net.neoforged.neoforge.registries.datamaps.builtin.NeoForgeDataMaps;

public class NeoDataMapProvider extends DataMapProvider {
    public NeoDataMapProvider(PackOutput packOutput, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        super(packOutput, lookupProvider);
    }

    @Override
    protected void gather() {
        // Every entry below goes into this one builder. Each passes false as the third argument,
        // so none of them sets the per-entry replace flag.
        DataMapProvider.Builder<Compostable, Item> compostables = this.builder(NeoForgeDataMaps.COMPOSTABLES);
        // A block's id is used here as the key in an item map, so the entry only matches if an
        // item is registered under that same id.
        compostables.add(NWBlocks.BAOBAB.LEAVES.getId(), new Compostable(0.3F), false);
        compostables.add(NWBlocks.GUANACASTE.LEAVES.getId(), new Compostable(0.3F), false);
        compostables.add(NWBlocks.GAUNACASTA_FRUIT_LEAVES.getId(), new Compostable(0.3F), false);
        compostables.add(NWBlocks.SEQUOIA.LEAVES.getId(), new Compostable(0.3F), false);
        compostables.add(NWBlocks.GROVE_CARPET.getId(), new Compostable(0.3F), false);

        // These entries pass the item objects directly instead of their ids. They land in the same
        // map as the id-keyed entries above.
        compostables.add(NWItems.GROVEMOSS, new Compostable(0.3F), false);
        compostables.add(NWItems.BLUEBERRIES, new Compostable(0.3F), false);
        compostables.add(NWItems.RASPBERRIES, new Compostable(0.3F), false);
        compostables.add(NWItems.CLOUDBERRIES, new Compostable(0.3F), false);
        compostables.add(NWItems.STRAWBERRIES, new Compostable(0.3F), false);
        compostables.add(NWItems.GUANACASTE_FRUIT, new Compostable(0.3F), false);
        compostables.add(NWItems.ANCIENT_SEEDS, new Compostable(0.3F), false);

        compostables.add(NWPlants.DRACAENA.getId(), new Compostable(0.3F), false);
        // A chance of 0.5 means each item inserted raises the composter level half the time, so on
        // average two items are needed per level.
        compostables.add(NWPlants.UGANDA_GRASS.getId(), new Compostable(0.5F), false);
        compostables.add(NWPlants.AMERICAN_YEW.getId(), new Compostable(0.5F), false);

        // At 0.65, about 1.54 items are needed per level on average (1 / 0.65).
        compostables.add(NWItems.ANTS, new Compostable(0.65F), false);
        compostables.add(NWItems.CICADAS, new Compostable(0.65F), false);
        compostables.add(NWItems.CRICKETS, new Compostable(0.65F), false);
        compostables.add(NWItems.COCKROACHES, new Compostable(0.65F), false);

        compostables.add(NWBlocks.GROVE_MOSS.getId(), new Compostable(0.65F), false);

        compostables.add(NWPlants.ROSE.getId(), new Compostable(0.65F), false);
        compostables.add(NWPlants.BUTTERCUP.getId(), new Compostable(0.65F), false);
        compostables.add(NWPlants.PINK_DAISY.getId(), new Compostable(0.65F), false);
        compostables.add(NWPlants.PEONY.getId(), new Compostable(0.65F), false);
        compostables.add(NWPlants.GIANT_PROTEA.getId(), new Compostable(0.65F), false);
        compostables.add(NWPlants.BOG_LAUREL.getId(), new Compostable(0.65F), false);
        compostables.add(NWPlants.BOG_LAUREL.getId(), new Compostable(0.65F), false);
        compostables.add(NWPlants.FRIENDLY_LILY_YELLOW.getId(), new Compostable(0.65F), false);
        compostables.add(NWPlants.FRIENDLY_LILY_ORANGE.getId(), new Compostable(0.65F), false);
        compostables.add(NWPlants.FRIENDLY_LILY_RED.getId(), new Compostable(0.65F), false);
        compostables.add(NWPlants.FLAMINGO_FLOWER.getId(), new Compostable(0.65F), false);
        // All six hibiscus colour variants share the 0.65 chance, so a new colour only has to be
        // added to this list.
        for (var hibiscus : List.of(NWPlants.CHINESE_HIBISCUS_MAGENTA, NWPlants.CHINESE_HIBISCUS_PINK, NWPlants.CHINESE_HIBISCUS_PURPLE, NWPlants.CHINESE_HIBISCUS_RED, NWPlants.CHINESE_HIBISCUS_WHITE, NWPlants.CHINESE_HIBISCUS_YELLOW))
            compostables.add(hibiscus.getId(), new Compostable(0.65F), false);

        compostables.add(NWPlants.GHOST_FUNGUS.getId(), new Compostable(0.65F), false);
        compostables.add(NWPlants.STYPTIC_FUNGUS.getId(), new Compostable(0.65F), false);
        compostables.add(NWPlants.JACK_O_LANTERN_MUSHROOM.getId(), new Compostable(0.65F), false);
        compostables.add(NWPlants.MOON_NIGHT_MUSHROOM.getId(), new Compostable(0.65F), false);

        compostables.add(NWPlants.MANGROVE_CATTAIL.getId(), new Compostable(0.65F), false);
        compostables.add(NWPlants.RIVER_CATTAIL.getId(), new Compostable(0.65F), false);
        compostables.add(NWPlants.LUSH_CAVE_CATTAIL.getId(), new Compostable(0.65F), false);
        compostables.add(NWPlants.SWAMP_CATTAIL.getId(), new Compostable(0.65F), false);

        compostables.add(NWPlants.LADY_FERN.getId(), new Compostable(0.65F), false);
        compostables.add(NWPlants.KING_FERN.getId(), new Compostable(0.65F), false);
        compostables.add(NWPlants.BEAD_FERN.getId(), new Compostable(0.65F), false);

        compostables.add(NWPlants.RAINFALL_BUSH.getId(), new Compostable(0.65F), false);
        compostables.add(NWPlants.RABBIT_BUSH.getId(), new Compostable(0.65F), false);
        compostables.add(NWPlants.CHOCOLATE_COSMOS.getId(), new Compostable(0.65F), false);
        compostables.add(NWPlants.CRY_VIOLET.getId(), new Compostable(0.65F), false);

        // At 0.85, nearly every insertion raises the level: about 1.18 items per level on average.
        compostables.add(NWPlants.OMONGKOSONG.getId(), new Compostable(0.85F), false);
        compostables.add(NWPlants.GIANT_GRASS.getId(), new Compostable(0.85F), false);

        compostables.add(NWItems.BIOMASS, new Compostable(0.85F), false);

        // This id is in the default vanilla namespace rather than one of the mod's registries. At
        // 1.0, every insertion raises the level.
        compostables.add(ResourceLocation.withDefaultNamespace("bedrock"), new Compostable(1.0F), false);
    }
}
