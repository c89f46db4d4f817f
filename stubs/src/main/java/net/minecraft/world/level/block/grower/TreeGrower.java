// Stand-in for Minecraft's net.minecraft.world.level.block.grower.TreeGrower: which configured tree a sapling grows into.
package net.minecraft.world.level.block.grower;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public final class TreeGrower {
	private final String name;
	private final float secondaryChance;
	private final Optional<ResourceKey<ConfiguredFeature<?, ?>>> megaTree;
	private final Optional<ResourceKey<ConfiguredFeature<?, ?>>> secondaryMegaTree;
	private final Optional<ResourceKey<ConfiguredFeature<?, ?>>> tree;
	private final Optional<ResourceKey<ConfiguredFeature<?, ?>>> secondaryTree;
	private final Optional<ResourceKey<ConfiguredFeature<?, ?>>> flowers;
	private final Optional<ResourceKey<ConfiguredFeature<?, ?>>> secondaryFlowers;

	public TreeGrower(String name, Optional<ResourceKey<ConfiguredFeature<?, ?>>> megaTree, Optional<ResourceKey<ConfiguredFeature<?, ?>>> tree, Optional<ResourceKey<ConfiguredFeature<?, ?>>> flowers) {
		this(name, 0.0F, megaTree, Optional.empty(), tree, Optional.empty(), flowers, Optional.empty());
	}

	public TreeGrower(String name, float secondaryChance, Optional<ResourceKey<ConfiguredFeature<?, ?>>> megaTree, Optional<ResourceKey<ConfiguredFeature<?, ?>>> secondaryMegaTree, Optional<ResourceKey<ConfiguredFeature<?, ?>>> tree, Optional<ResourceKey<ConfiguredFeature<?, ?>>> secondaryTree, Optional<ResourceKey<ConfiguredFeature<?, ?>>> flowers, Optional<ResourceKey<ConfiguredFeature<?, ?>>> secondaryFlowers) {
		this.name = name;
		this.secondaryChance = secondaryChance;
		this.megaTree = megaTree;
		this.secondaryMegaTree = secondaryMegaTree;
		this.tree = tree;
		this.secondaryTree = secondaryTree;
		this.flowers = flowers;
		this.secondaryFlowers = secondaryFlowers;
	}

	public String name() {
		return name;
	}

	/**
	 * In the game, the caller passes whether flowers are near and the flowers or secondary-flowers
	 * feature is chosen then. This stub never reads flowers or secondaryFlowers.
	 */
	private Optional<ResourceKey<ConfiguredFeature<?, ?>>> getConfiguredFeature(RandomSource random) {
		if (random.nextFloat() < secondaryChance && secondaryTree.isPresent())
			return secondaryTree;
		return tree;
	}

	private Optional<ResourceKey<ConfiguredFeature<?, ?>>> getConfiguredMegaFeature(RandomSource random) {
		if (random.nextFloat() < secondaryChance && secondaryMegaTree.isPresent())
			return secondaryMegaTree;
		return megaTree;
	}

	public boolean growTree(ServerLevel level, net.minecraft.world.level.chunk.ChunkGenerator generator, BlockPos pos, BlockState state, RandomSource random) {
		// The chunk generator is dropped here; in the game it is passed on to the feature's place
		// call.
		return growTree(level, pos, state, random);
	}

	/**
	 * Grows the tree from the sapling at pos: a mega tree when four saplings stand in a square, else the
	 * plain tree. The saplings are cleared first and put back when the feature places nothing.
	 */
	public boolean growTree(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) {
		Optional<ResourceKey<ConfiguredFeature<?, ?>>> mega = getConfiguredMegaFeature(random);
		if (mega.isPresent()) {
			for (int dx = 0; dx >= -1; dx--) {
				for (int dz = 0; dz >= -1; dz--) {
					if (isTwoByTwoSapling(state, level, pos, dx, dz)) {
						Optional<? extends Holder<ConfiguredFeature<?, ?>>> feature = lookup(level, mega.get());
						if (feature.isEmpty())
							continue;
						BlockState air = Blocks.AIR.defaultBlockState();
						level.setBlock(pos.offset(dx, 0, dz), air, 4);
						level.setBlock(pos.offset(dx + 1, 0, dz), air, 4);
						level.setBlock(pos.offset(dx, 0, dz + 1), air, 4);
						level.setBlock(pos.offset(dx + 1, 0, dz + 1), air, 4);
						if (feature.get().value().place(level, random, pos.offset(dx, 0, dz)))
							return true;
						level.setBlock(pos.offset(dx, 0, dz), state, 4);
						level.setBlock(pos.offset(dx + 1, 0, dz), state, 4);
						level.setBlock(pos.offset(dx, 0, dz + 1), state, 4);
						level.setBlock(pos.offset(dx + 1, 0, dz + 1), state, 4);
						return false;
					}
				}
			}
		}
		Optional<ResourceKey<ConfiguredFeature<?, ?>>> single = getConfiguredFeature(random);
		if (single.isEmpty())
			return false;
		Optional<? extends Holder<ConfiguredFeature<?, ?>>> feature = lookup(level, single.get());
		if (feature.isEmpty())
			return false;
		// The game puts the block form of the fluid at pos in the sapling's place, so a
		// waterlogged sapling leaves water behind; this stub always sets air.
		level.setBlock(pos, Blocks.AIR.defaultBlockState(), 4);
		if (feature.get().value().place(level, random, pos))
			return true;
		level.setBlock(pos, state, 4);
		return false;
	}

	/** The configured feature of that key in the server's data registries; empty when the server has none loaded. */
	private static Optional<? extends Holder<ConfiguredFeature<?, ?>>> lookup(ServerLevel level, ResourceKey<ConfiguredFeature<?, ?>> key) {
		return level.registryAccess().<ConfiguredFeature<?, ?>>registry(Registries.CONFIGURED_FEATURE).flatMap(registry -> registry.getHolder(key));
	}

	private static boolean isTwoByTwoSapling(BlockState state, ServerLevel level, BlockPos pos, int dx, int dz) {
		Block block = state.getBlock();
		return level.getBlockState(pos.offset(dx, 0, dz)).is(block)
				&& level.getBlockState(pos.offset(dx + 1, 0, dz)).is(block)
				&& level.getBlockState(pos.offset(dx, 0, dz + 1)).is(block)
				&& level.getBlockState(pos.offset(dx + 1, 0, dz + 1)).is(block);
	}
}
