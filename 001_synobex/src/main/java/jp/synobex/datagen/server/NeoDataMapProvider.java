/*
 * Registers composting chances for this mod's blocks, plants and items, plus one vanilla id, in
 * NeoForge's compostables data map. gather() takes a builder for that map and adds one entry per
 * item, grouped into chance tiers of 0.3, 0.5, 0.65, 0.85 and 1.0, and the provider then writes
 * the collected entries out as data-map JSON during data generation. Each add call passes false
 * for the replace flag and an empty condition array, so every entry is unconditional and does not
 * ask to replace entries supplied by other packs.
 */
package jp.synobex.datagen.server;

import java.util.concurrent.CompletableFuture;

import jp.synobex.server.block.NWBlocks;
import jp.synobex.server.block.plant.NWPlants;
import jp.synobex.server.item.NWItems;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.common.data.DataMapProvider;
import net.neoforged.neoforge.registries.datamaps.builtin.Compostable;
import net.neoforged.neoforge.registries.datamaps.builtin.NeoForgeDataMaps;

public class NeoDataMapProvider extends DataMapProvider {

    /**
     * The parent keeps the lookup future and waits on it before it calls gather().
     */
    public NeoDataMapProvider(PackOutput packOutput, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        super(packOutput, lookupProvider);
    }

    @Override
    protected void gather() {
        // A Compostable chance p is the odds that one inserted item raises the composter level; an
        // empty composter always gains its first level from any compostable, so with p = 0.3
        // filling the seven levels takes on average about 1 + 6 / 0.3 = 21 items.
        DataMapProvider.Builder<Compostable, Item> builder = this.builder(NeoForgeDataMaps.COMPOSTABLES);

        //normal leaves
        builder.add(NWBlocks.BAOBAB.LEAVES.getId(), new Compostable(0.3f), false, new ICondition[0]);
        builder.add(NWBlocks.GUANACASTE.LEAVES.getId(), new Compostable(0.3f), false, new ICondition[0]);
        builder.add(NWBlocks.GAUNACASTA_FRUIT_LEAVES.getId(), new Compostable(0.3f), false, new ICondition[0]);
        builder.add(NWBlocks.SEQUOIA.LEAVES.getId(), new Compostable(0.3f), false, new ICondition[0]);

        // The 0.3 tier goes on past the leaves; NWItems entries are passed without getId(), so
        // they use the builder's add overload that takes the object instead of a ResourceLocation.
        builder.add(NWBlocks.GROVE_CARPET.getId(), new Compostable(0.3f), false, new ICondition[0]);
        builder.add(NWItems.GROVEMOSS, new Compostable(0.3f), false, new ICondition[0]);
        builder.add(NWItems.BLUEBERRIES, new Compostable(0.3f), false, new ICondition[0]);
        builder.add(NWItems.RASPBERRIES, new Compostable(0.3f), false, new ICondition[0]);
        builder.add(NWItems.CLOUDBERRIES, new Compostable(0.3f), false, new ICondition[0]);
        builder.add(NWItems.STRAWBERRIES, new Compostable(0.3f), false, new ICondition[0]);
        builder.add(NWItems.GUANACASTE_FRUIT, new Compostable(0.3f), false, new ICondition[0]);
        builder.add(NWItems.ANCIENT_SEEDS, new Compostable(0.3f), false, new ICondition[0]);
        builder.add(NWPlants.DRACAENA.getId(), new Compostable(0.3f), false, new ICondition[0]);

        // At 0.5 a full composter takes on average about 1 + 6 / 0.5 = 13 items.
        builder.add(NWPlants.UGANDA_GRASS.getId(), new Compostable(0.5f), false, new ICondition[0]);
        builder.add(NWPlants.AMERICAN_YEW.getId(), new Compostable(0.5f), false, new ICondition[0]);

        // At 0.65, the largest tier, this comes to about 1 + 6 / 0.65 ≈ 10 items.
        builder.add(NWItems.ANTS, new Compostable(0.65f), false, new ICondition[0]);
        builder.add(NWItems.CICADAS, new Compostable(0.65f), false, new ICondition[0]);
        builder.add(NWItems.CRICKETS, new Compostable(0.65f), false, new ICondition[0]);
        builder.add(NWItems.COCKROACHES, new Compostable(0.65f), false, new ICondition[0]);
        builder.add(NWBlocks.GROVE_MOSS.getId(), new Compostable(0.65f), false, new ICondition[0]);
        builder.add(NWPlants.ROSE.getId(), new Compostable(0.65f), false, new ICondition[0]);
        builder.add(NWPlants.PEONY.getId(), new Compostable(0.65f), false, new ICondition[0]);
        builder.add(NWPlants.GIANT_PROTEA.getId(), new Compostable(0.65f), false, new ICondition[0]);
        builder.add(NWPlants.BOG_LAUREL.getId(), new Compostable(0.65f), false, new ICondition[0]);
        builder.add(NWPlants.BOG_LAUREL.getId(), new Compostable(0.65f), false, new ICondition[0]);
        builder.add(NWPlants.FRIENDLY_LILY_YELLOW.getId(), new Compostable(0.65f), false, new ICondition[0]);
        builder.add(NWPlants.FRIENDLY_LILY_ORANGE.getId(), new Compostable(0.65f), false, new ICondition[0]);
        builder.add(NWPlants.FRIENDLY_LILY_RED.getId(), new Compostable(0.65f), false, new ICondition[0]);
        builder.add(NWPlants.FLAMINGO_FLOWER.getId(), new Compostable(0.65f), false, new ICondition[0]);
        builder.add(NWPlants.CHINESE_HIBISCUS.getId(), new Compostable(0.65f), false, new ICondition[0]);
        builder.add(NWPlants.GHOST_FUNGUS.getId(), new Compostable(0.65f), false, new ICondition[0]);
        builder.add(NWPlants.STYPTIC_FUNGUS.getId(), new Compostable(0.65f), false, new ICondition[0]);
        builder.add(NWPlants.JACK_O_LANTERN_MUSHROOM.getId(), new Compostable(0.65f), false, new ICondition[0]);
        builder.add(NWPlants.MOON_NIGHT_MUSHROOM.getId(), new Compostable(0.65f), false, new ICondition[0]);
        builder.add(NWPlants.MANGROVE_CATTAIL.getId(), new Compostable(0.65f), false, new ICondition[0]);
        builder.add(NWPlants.RIVER_CATTAIL.getId(), new Compostable(0.65f), false, new ICondition[0]);
        builder.add(NWPlants.LUSH_CAVE_CATTAIL.getId(), new Compostable(0.65f), false, new ICondition[0]);
        builder.add(NWPlants.SWAMP_CATTAIL.getId(), new Compostable(0.65f), false, new ICondition[0]);
        builder.add(NWPlants.LADY_FERN.getId(), new Compostable(0.65f), false, new ICondition[0]);
        builder.add(NWPlants.MEXICAN_LIME.getId(), new Compostable(0.65f), false, new ICondition[0]);
        builder.add(NWPlants.KING_FERN.getId(), new Compostable(0.65f), false, new ICondition[0]);
        builder.add(NWPlants.BEAD_FERN.getId(), new Compostable(0.65f), false, new ICondition[0]);

        // At 0.85 this comes to about 1 + 6 / 0.85 ≈ 8 items.
        builder.add(NWPlants.OMONGKOSONG.getId(), new Compostable(0.85f), false, new ICondition[0]);
        builder.add(NWItems.BIOMASS, new Compostable(0.85f), false, new ICondition[0]);

        // withDefaultNamespace builds an id in the vanilla "minecraft" namespace; at chance 1.0
        // every insertion raises the level, so seven items fill the composter.
        builder.add(ResourceLocation.withDefaultNamespace("bedrock"), new Compostable(1.0f), false, new ICondition[0]);


    }
}
