// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.foliageplacers.AcaciaFoliagePlacer: a flat, wide canopy.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

public class AcaciaFoliagePlacer extends FoliagePlacer {
	public static final MapCodec<AcaciaFoliagePlacer> CODEC = RecordCodecBuilder.mapCodec(instance -> foliagePlacerParts(instance).apply(instance, AcaciaFoliagePlacer::new));

	public AcaciaFoliagePlacer(IntProvider radius, IntProvider offset) {
		super(radius, offset);
	}

	@Override
	protected FoliagePlacerType<?> type() {
		return FoliagePlacerType.ACACIA_FOLIAGE_PLACER;
	}

	@Override
	protected void createFoliage(LevelSimulatedReader level, FoliageSetter setter, RandomSource random, TreeConfiguration config, int maxFreeTreeHeight, FoliageAttachment attachment, int foliageHeight, int foliageRadius, int offset) {
		boolean large = attachment.doubleTrunk();
		int range = foliageRadius + attachment.radiusOffset();
		placeLeavesRow(level, setter, random, config, attachment.pos().above(offset), range, -1 - foliageHeight, large);
		placeLeavesRow(level, setter, random, config, attachment.pos().above(offset), range - 1, -foliageHeight, large);
		placeLeavesRow(level, setter, random, config, attachment.pos().above(offset), range - 1, 0, large);
	}

	@Override
	public int foliageHeight(RandomSource random, int height, TreeConfiguration config) {
		return 0;
	}

	@Override
	protected boolean shouldSkipLocation(RandomSource random, int localX, int localY, int localZ, int range, boolean large) {
		if (localY == 0)
			return (localX > 1 || localZ > 1) && localX != 0 && localZ != 0;
		return localX == range && localZ == range && range > 0;
	}
}
