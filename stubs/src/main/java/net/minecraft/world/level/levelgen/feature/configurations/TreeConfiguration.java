// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration: providers and placers that make up a tree.
package net.minecraft.world.level.levelgen.feature.configurations;

import java.util.List;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.featuresize.FeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;

public class TreeConfiguration implements FeatureConfiguration {
	/** Written only: providers, placers, size and decorators as their data forms. */
	public static final com.mojang.serialization.Codec<TreeConfiguration> CODEC = FeatureConfiguration.encodeOnly(config -> {
		// No root_placer entry is written, and the stub has no root placer field. Minecraft's tree
		// configuration also holds an optional root placer, and its codec writes that entry when
		// one is set.
		java.util.Map<String, Object> json = new java.util.LinkedHashMap<>();
		json.put("trunk_provider", FeatureConfiguration.toTree(BlockStateProvider.CODEC, config.trunkProvider));
		json.put("trunk_placer", FeatureConfiguration.toTree(TrunkPlacer.CODEC, config.trunkPlacer));
		json.put("foliage_provider", FeatureConfiguration.toTree(BlockStateProvider.CODEC, config.foliageProvider));
		json.put("foliage_placer", FeatureConfiguration.toTree(FoliagePlacer.CODEC, config.foliagePlacer));
		json.put("dirt_provider", FeatureConfiguration.toTree(BlockStateProvider.CODEC, config.dirtProvider));
		json.put("minimum_size", config.minimumSize.toJson());
		json.put("decorators", config.decorators.stream().map(TreeDecorator::toJson).toList());
		json.put("ignore_vines", config.ignoreVines);
		json.put("force_dirt", config.forceDirt);
		return json;
	});

	public final BlockStateProvider trunkProvider;
	public final BlockStateProvider dirtProvider;
	public final TrunkPlacer trunkPlacer;
	public final BlockStateProvider foliageProvider;
	public final FoliagePlacer foliagePlacer;
	public final FeatureSize minimumSize;
	public final List<TreeDecorator> decorators;
	public final boolean ignoreVines;
	public final boolean forceDirt;

	protected TreeConfiguration(BlockStateProvider trunkProvider, TrunkPlacer trunkPlacer, BlockStateProvider foliageProvider, FoliagePlacer foliagePlacer, BlockStateProvider dirtProvider, FeatureSize minimumSize, List<TreeDecorator> decorators, boolean ignoreVines, boolean forceDirt) {
		this.trunkProvider = trunkProvider;
		this.trunkPlacer = trunkPlacer;
		this.foliageProvider = foliageProvider;
		this.foliagePlacer = foliagePlacer;
		this.dirtProvider = dirtProvider;
		this.minimumSize = minimumSize;
		this.decorators = decorators;
		this.ignoreVines = ignoreVines;
		this.forceDirt = forceDirt;
	}

	public static class TreeConfigurationBuilder {
		public final BlockStateProvider trunkProvider;
		private final TrunkPlacer trunkPlacer;
		public final BlockStateProvider foliageProvider;
		private final FoliagePlacer foliagePlacer;
		private BlockStateProvider dirtProvider;
		private final FeatureSize minimumSize;
		private List<TreeDecorator> decorators = List.of();
		private boolean ignoreVines;
		private boolean forceDirt;

		public TreeConfigurationBuilder(BlockStateProvider trunkProvider, TrunkPlacer trunkPlacer, BlockStateProvider foliageProvider, FoliagePlacer foliagePlacer, FeatureSize minimumSize) {
			this.trunkProvider = trunkProvider;
			this.trunkPlacer = trunkPlacer;
			this.foliageProvider = foliageProvider;
			this.foliagePlacer = foliagePlacer;
			this.minimumSize = minimumSize;
			this.dirtProvider = BlockStateProvider.simple(Blocks.DIRT);
		}

		public TreeConfigurationBuilder dirt(BlockStateProvider dirtProvider) {
			this.dirtProvider = dirtProvider;
			return this;
		}

		public TreeConfigurationBuilder decorators(List<TreeDecorator> decorators) {
			this.decorators = decorators;
			return this;
		}

		public TreeConfigurationBuilder ignoreVines() {
			this.ignoreVines = true;
			return this;
		}

		public TreeConfigurationBuilder forceDirt() {
			this.forceDirt = true;
			return this;
		}

		public TreeConfiguration build() {
			return new TreeConfiguration(trunkProvider, trunkPlacer, foliageProvider, foliagePlacer, dirtProvider, minimumSize, decorators, ignoreVines, forceDirt);
		}
	}
}
