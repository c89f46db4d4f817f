// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.TreeFeature: grows a trunk, its foliage and decorations.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;

public class TreeFeature extends Feature<TreeConfiguration> {
	public TreeFeature(Codec<TreeConfiguration> codec) {
		super(codec);
	}

	public static boolean validTreePos(LevelSimulatedReader level, BlockPos pos) {
		return level.isStateAtPosition(pos, state -> state.isAir() || state.is(BlockTags.REPLACEABLE_BY_TREES));
	}

	@Override
	public boolean place(FeaturePlaceContext<TreeConfiguration> context) {
		WorldGenLevel level = context.level();
		RandomSource random = context.random();
		BlockPos origin = context.origin();
		TreeConfiguration config = context.config();
		Set<BlockPos> logs = new HashSet<>();
		Set<BlockPos> leaves = new HashSet<>();
		BiConsumer<BlockPos, BlockState> trunkSetter = (pos, state) -> {
			logs.add(pos.immutable());
			level.setBlock(pos, state, 19);
		};
		FoliagePlacer.FoliageSetter foliageSetter = new FoliagePlacer.FoliageSetter() {
			@Override
			public void set(BlockPos pos, BlockState state) {
				leaves.add(pos.immutable());
				level.setBlock(pos, state, 19);
			}

			@Override
			public boolean isSet(BlockPos pos) {
				return leaves.contains(pos);
			}
		};
		int height = config.trunkPlacer.getTreeHeight(random);
		int foliageHeight = config.foliagePlacer.foliageHeight(random, height, config);
		int foliageRadius = config.foliagePlacer.foliageRadius(random, height - foliageHeight);
		// Places the trunk without checking free height or the ground, unlike Minecraft's tree
		// feature, which returns false when the tree would not fit.
		List<FoliagePlacer.FoliageAttachment> attachments = config.trunkPlacer.placeTrunk(level, trunkSetter, random, height, origin, config);
		for (FoliagePlacer.FoliageAttachment attachment : attachments)
			config.foliagePlacer.createFoliage(level, foliageSetter, random, config, height, attachment, foliageHeight, foliageRadius);
		if (logs.isEmpty() && leaves.isEmpty())
			return false;
		if (!config.decorators.isEmpty()) {
			TreeDecorator.Context decoratorContext = new TreeDecorator.Context(level, (pos, state) -> level.setBlock(pos, state, 19), random, new ArrayList<>(logs), new ArrayList<>(leaves));
			for (TreeDecorator decorator : config.decorators)
				decorator.place(decoratorContext);
		}
		return true;
	}
}
