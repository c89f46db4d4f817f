/*
 * Builds NeoForge's compostables data map, which gives each listed item the chance that putting it
 * in a composter adds a layer. The data generator calls gather(), which fetches one builder for
 * the COMPOSTABLES map. Each add call then records one entry, keyed either by a registry id from a
 * block or plant holder or by an item holder directly. Entries are grouped by value: 0.3 for
 * leaves, saplings, carpet, moss and fruit; 0.5 and 0.65 for grasses, flowers, fungi, ferns and
 * insects; 0.85 for large plants and biomass; and 1 for a single vanilla id.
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
import net.neoforged.neoforge.common.data.DataMapProvider;
import net.neoforged.neoforge.registries.datamaps.builtin.Compostable;
import net.neoforged.neoforge.registries.datamaps.builtin.NeoForgeDataMaps;

public class NWNeoDataMapProvider extends DataMapProvider {
	/**
	 * The pack output and the async registry lookup go unchanged to DataMapProvider, which owns
	 * writing the generated file.
	 */
	public NWNeoDataMapProvider(PackOutput packOutput,
			CompletableFuture<HolderLookup.Provider> lookupProvider) {
		super(packOutput, lookupProvider);
	}

	@Override
	protected void gather() {
		// Every entry below goes into this one builder, so they all end up in the same
		// compostables file.
		Builder<Compostable, Item> builder = builder(NeoForgeDataMaps.COMPOSTABLES);

		// Block holders are added by getId(), so the entry is keyed by the block's registry id,
		// which is shared by its item form. The false argument is the replace flag, so these
		// entries merge with other packs' compostables instead of replacing them.
		builder.add(NWBlocks.BAOBAB.LEAVES.getId(),new Compostable(0.3f),false);
		builder.add(NWBlocks.GUANACASTE.LEAVES.getId(),new Compostable(0.3f),false);
		builder.add(NWBlocks.GAUNACASTA_FRUIT_LEAVES.getId(),new Compostable(0.3f),false);
		builder.add(NWBlocks.SEQUOIA.LEAVES.getId(),new Compostable(0.3f),false);
		builder.add(NWBlocks.BAOBAB_SAPLING.getId(),new Compostable(0.3f),false);
		builder.add(NWBlocks.GUANACASTE_SAPLING.getId(),new Compostable(0.3f),false);
		builder.add(NWBlocks.SEQUOIA_SAPLING.getId(),new Compostable(0.3f),false);
		builder.add(NWBlocks.GROVE_CARPET.getId(),new Compostable(0.3f),false);
		
		// NWItems entries are passed as holders rather than ids, and the builder resolves their
		// keys itself.
		builder.add(NWItems.GROVEMOSS,new Compostable(0.3f),false);
		
		// Berries, fruit and seeds share the lowest value, the same 30% per-item chance as leaves.
		builder.add(NWItems.BLUEBERRIES,new Compostable(0.3f),false);
		builder.add(NWItems.RASPBERRIES,new Compostable(0.3f),false);
		builder.add(NWItems.CLOUDBERRIES,new Compostable(0.3f),false);
		builder.add(NWItems.STRAWBERRIES,new Compostable(0.3f),false);
		builder.add(NWItems.GUANACASTE_FRUIT,new Compostable(0.3f),false);
		builder.add(NWItems.ANCIENT_SEEDS,new Compostable(0.3f),false);

		// Plant holders are keyed by id like blocks. The chance rises from 0.3 here to 0.5 for the
		// two grass-like plants that follow.
		builder.add(NWPlants.DRACAENA.getId(),new Compostable(0.3f),false);
		builder.add(NWPlants.UGANDA_GRASS.getId(),new Compostable(0.5f),false);
		builder.add(NWPlants.AMERICAN_YEW.getId(),new Compostable(0.5f),false);
		// The insect items and grove moss get 0.65, so about two of every three inserted items add
		// a layer.
		builder.add(NWItems.ANTS,new Compostable(0.65f),false);
		builder.add(NWItems.CICADAS,new Compostable(0.65f),false);
		builder.add(NWItems.CRICKETS,new Compostable(0.65f),false);
		builder.add(NWItems.COCKROACHES,new Compostable(0.65f),false);
		builder.add(NWBlocks.GROVE_MOSS.getId(),new Compostable(0.65f),false);


		// Flowers all use 0.65.
		builder.add(NWPlants.ROSE.getId(),new Compostable(0.65f),false);
		builder.add(NWPlants.BUTTERCUP.getId(),new Compostable(0.65f),false);
		builder.add(NWPlants.PINK_DAISY.getId(),new Compostable(0.65f),false);
		builder.add(NWPlants.PEONY.getId(),new Compostable(0.65f),false);
		builder.add(NWPlants.GIANT_PROTEA.getId(),new Compostable(0.65f),false);
		builder.add(NWPlants.BOG_LAUREL.getId(),new Compostable(0.65f),false);
		builder.add(NWPlants.BOG_LAUREL.getId(),new Compostable(0.65f),false);
		builder.add(NWPlants.FRIENDLY_LILY_YELLOW.getId(),new Compostable(0.65f),false);
		builder.add(NWPlants.FRIENDLY_LILY_ORANGE.getId(),new Compostable(0.65f),false);
		builder.add(NWPlants.FRIENDLY_LILY_RED.getId(),new Compostable(0.65f),false);
		builder.add(NWPlants.FLAMINGO_FLOWER.getId(),new Compostable(0.65f),false);
		builder.add(NWPlants.CHINESE_HIBISCUS_MAGENTA.getId(),new Compostable(0.65f),false);
		builder.add(NWPlants.CHINESE_HIBISCUS_PINK.getId(),new Compostable(0.65f),false);
		builder.add(NWPlants.CHINESE_HIBISCUS_PURPLE.getId(),new Compostable(0.65f),false);
		builder.add(NWPlants.CHINESE_HIBISCUS_RED.getId(),new Compostable(0.65f),false);
		builder.add(NWPlants.CHINESE_HIBISCUS_WHITE.getId(),new Compostable(0.65f),false);
		builder.add(NWPlants.CHINESE_HIBISCUS_YELLOW.getId(),new Compostable(0.65f),false);

		// Fungi, cattails, ferns, bushes and the remaining flowers also use 0.65.
		builder.add(NWPlants.GHOST_FUNGUS.getId(),new Compostable(0.65f),false);
		builder.add(NWPlants.STYPTIC_FUNGUS.getId(),new Compostable(0.65f),false);
		builder.add(NWPlants.JACK_O_LANTERN_MUSHROOM.getId(),new Compostable(0.65f),false);
		builder.add(NWPlants.MOON_NIGHT_MUSHROOM.getId(),new Compostable(0.65f),false);
		builder.add(NWPlants.MANGROVE_CATTAIL.getId(),new Compostable(0.65f),false);
		builder.add(NWPlants.RIVER_CATTAIL.getId(),new Compostable(0.65f),false);
		builder.add(NWPlants.LUSH_CAVE_CATTAIL.getId(),new Compostable(0.65f),false);
		builder.add(NWPlants.SWAMP_CATTAIL.getId(),new Compostable(0.65f),false);
		builder.add(NWPlants.LADY_FERN.getId(),new Compostable(0.65f),false);
		builder.add(NWPlants.KING_FERN.getId(),new Compostable(0.65f),false);
		builder.add(NWPlants.BEAD_FERN.getId(),new Compostable(0.65f),false);
		builder.add(NWPlants.RAINFALL_BUSH.getId(),new Compostable(0.65f),false);
		builder.add(NWPlants.RABBIT_BUSH.getId(),new Compostable(0.65f),false);
		builder.add(NWPlants.CHOCOLATE_COSMOS.getId(),new Compostable(0.65f),false);
		builder.add(NWPlants.CRY_VIOLET.getId(),new Compostable(0.65f),false);

		// Large plants and biomass get 0.85, the highest chance below certain.
		builder.add(NWPlants.OMONGKOSONG.getId(),new Compostable(0.85f),false);
		builder.add(NWPlants.GIANT_GRASS.getId(),new Compostable(0.85f),false);
		builder.add(NWItems.BIOMASS,new Compostable(0.85f),false);

		// withDefaultNamespace puts this id in the vanilla namespace; a chance of 1 makes every
		// inserted item add a layer.
		builder.add(ResourceLocation.withDefaultNamespace("bedrock"),new Compostable(1f),false);
	}
}
