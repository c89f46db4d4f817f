// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.foliageplacers.CherryFoliagePlacer: a wide crown with holes and hanging leaves.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

public class CherryFoliagePlacer extends FoliagePlacer {
	public static final MapCodec<CherryFoliagePlacer> CODEC = RecordCodecBuilder.mapCodec(instance -> foliagePlacerParts(instance)
			.and(IntProvider.codec(4, 16).fieldOf("height").forGetter(placer -> placer.height))
			.and(Codec.floatRange(0.0F, 1.0F).fieldOf("wide_bottom_layer_hole_chance").forGetter(placer -> placer.wideBottomLayerHoleChance))
			.and(Codec.floatRange(0.0F, 1.0F).fieldOf("corner_hole_chance").forGetter(placer -> placer.cornerHoleChance))
			.and(Codec.floatRange(0.0F, 1.0F).fieldOf("hanging_leaves_chance").forGetter(placer -> placer.hangingLeavesChance))
			.and(Codec.floatRange(0.0F, 1.0F).fieldOf("hanging_leaves_extension_chance").forGetter(placer -> placer.hangingLeavesExtensionChance))
			.apply(instance, CherryFoliagePlacer::new));

	private final IntProvider height;
	private final float wideBottomLayerHoleChance;
	private final float cornerHoleChance;
	private final float hangingLeavesChance;
	private final float hangingLeavesExtensionChance;

	public CherryFoliagePlacer(IntProvider radius, IntProvider offset, IntProvider height, float wideBottomLayerHoleChance, float cornerHoleChance, float hangingLeavesChance, float hangingLeavesExtensionChance) {
		super(radius, offset);
		this.height = height;
		this.wideBottomLayerHoleChance = wideBottomLayerHoleChance;
		this.cornerHoleChance = cornerHoleChance;
		this.hangingLeavesChance = hangingLeavesChance;
		this.hangingLeavesExtensionChance = hangingLeavesExtensionChance;
	}

	@Override
	protected FoliagePlacerType<?> type() {
		return FoliagePlacerType.CHERRY_FOLIAGE_PLACER;
	}

	/** Rows from the top down, widest near the bottom; below the bottom row's edge some leaves hang one or two blocks. */
	@Override
	protected void createFoliage(LevelSimulatedReader level, FoliageSetter setter, RandomSource random, TreeConfiguration config, int maxFreeTreeHeight, FoliageAttachment attachment, int foliageHeight, int foliageRadius, int offset) {
		BlockPos top = attachment.pos().above(offset);
		int range = foliageRadius + attachment.radiusOffset() - 1;
		// Rows run down from the top here, so the y == -1 hole chance hits the second row;
		// Minecraft's widest row sits at y == -1 with the hanging leaves below it.
		for (int y = 0; y > -foliageHeight; y--) {
			int rowRange = y == 0 ? Math.max(range - 2, 0) : y == -1 ? Math.max(range - 1, 0) : range;
			placeLeavesRow(level, setter, random, config, top, rowRange, y, attachment.doubleTrunk());
		}
		int bottomY = -foliageHeight;
		for (int dx = -range; dx <= range; dx++) {
			for (int dz = -range; dz <= range; dz++) {
				boolean edge = Math.abs(dx) == range || Math.abs(dz) == range;
				BlockPos pos = top.offset(dx, bottomY + 1, dz);
				if (!edge || !setter.isSet(pos) || random.nextFloat() >= hangingLeavesChance)
					continue;
				BlockPos below = pos.below();
				if (tryPlaceLeaf(level, setter, random, config, below) && random.nextFloat() < hangingLeavesExtensionChance)
					tryPlaceLeaf(level, setter, random, config, below.below());
			}
		}
	}

	@Override
	public int foliageHeight(RandomSource random, int height, TreeConfiguration config) {
		return this.height.sample(random);
	}

	@Override
	protected boolean shouldSkipLocation(RandomSource random, int localX, int localY, int localZ, int range, boolean large) {
		if (localY == -1 && (localX == range || localZ == range) && random.nextFloat() < wideBottomLayerHoleChance)
			return true;
		boolean corner = localX == range && localZ == range;
		if (range > 2)
			return corner || (localX + localZ > range * 2 - 2 && random.nextFloat() < cornerHoleChance);
		return corner && random.nextFloat() < cornerHoleChance;
	}
}
