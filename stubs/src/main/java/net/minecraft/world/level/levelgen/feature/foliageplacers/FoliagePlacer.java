// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer: places leaves around the trunk's attachment points.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import com.mojang.datafixers.Products;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.levelgen.feature.TreeFeature;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

public abstract class FoliagePlacer {
	/** {"type": foliage placer type id, ...its fields}. */
	public static final com.mojang.serialization.Codec<FoliagePlacer> CODEC = net.minecraft.core.registries.BuiltInRegistries.FOLIAGE_PLACER_TYPE.byNameCodec().dispatch(placer -> placer.type(), FoliagePlacerType::codec);

	protected final IntProvider radius;
	protected final IntProvider offset;

	protected static <P extends FoliagePlacer> Products.P2<RecordCodecBuilder.Mu<P>, IntProvider, IntProvider> foliagePlacerParts(RecordCodecBuilder.Instance<P> instance) {
		return instance.group(
				IntProvider.codec(0, 16).fieldOf("radius").forGetter(placer -> placer.radius),
				IntProvider.codec(0, 16).fieldOf("offset").forGetter(placer -> placer.offset));
	}

	public FoliagePlacer(IntProvider radius, IntProvider offset) {
		this.radius = radius;
		this.offset = offset;
	}

	protected abstract FoliagePlacerType<?> type();

	public void createFoliage(LevelSimulatedReader level, FoliageSetter setter, RandomSource random, TreeConfiguration config, int maxFreeTreeHeight, FoliageAttachment attachment, int foliageHeight, int foliageRadius) {
		createFoliage(level, setter, random, config, maxFreeTreeHeight, attachment, foliageHeight, foliageRadius, offset.sample(random));
	}

	protected abstract void createFoliage(LevelSimulatedReader level, FoliageSetter setter, RandomSource random, TreeConfiguration config, int maxFreeTreeHeight, FoliageAttachment attachment, int foliageHeight, int foliageRadius, int offset);

	public abstract int foliageHeight(RandomSource random, int height, TreeConfiguration config);

	public int foliageRadius(RandomSource random, int height) {
		return radius.sample(random);
	}

	/** Whether the leaf at this offset from the row centre is left out. */
	protected abstract boolean shouldSkipLocation(RandomSource random, int localX, int localY, int localZ, int range, boolean large);

	protected boolean shouldSkipLocationSigned(RandomSource random, int localX, int localY, int localZ, int range, boolean large) {
		int x = large ? Math.min(Math.abs(localX), Math.abs(localX - 1)) : Math.abs(localX);
		int z = large ? Math.min(Math.abs(localZ), Math.abs(localZ - 1)) : Math.abs(localZ);
		return shouldSkipLocation(random, x, localY, z, range, large);
	}

	/** One square row of leaves of the given range at localY above the centre. */
	protected void placeLeavesRow(LevelSimulatedReader level, FoliageSetter setter, RandomSource random, TreeConfiguration config, BlockPos center, int range, int localY, boolean large) {
		int extra = large ? 1 : 0;
		for (int dx = -range; dx <= range + extra; dx++)
			for (int dz = -range; dz <= range + extra; dz++)
				if (!shouldSkipLocationSigned(random, dx, localY, dz, range, large))
					tryPlaceLeaf(level, setter, random, config, center.offset(dx, localY, dz));
	}

	protected static boolean tryPlaceLeaf(LevelSimulatedReader level, FoliageSetter setter, RandomSource random, TreeConfiguration config, BlockPos pos) {
		if (!TreeFeature.validTreePos(level, pos))
			return false;
		// The provider's state is placed exactly as returned. Minecraft also sets the waterlogged
		// property, where the state has one, according to whether the position holds water.
		setter.set(pos, config.foliageProvider.getState(random, pos));
		return true;
	}

	public interface FoliageSetter {
		void set(BlockPos pos, net.minecraft.world.level.block.state.BlockState state);

		boolean isSet(BlockPos pos);
	}

	public static final class FoliageAttachment {
		private final BlockPos pos;
		private final int radiusOffset;
		private final boolean doubleTrunk;

		public FoliageAttachment(BlockPos pos, int radiusOffset, boolean doubleTrunk) {
			this.pos = pos;
			this.radiusOffset = radiusOffset;
			this.doubleTrunk = doubleTrunk;
		}

		public BlockPos pos() {
			return pos;
		}

		public int radiusOffset() {
			return radiusOffset;
		}

		public boolean doubleTrunk() {
			return doubleTrunk;
		}
	}
}
