// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.SurfaceWaterDepthFilter: drops positions under too much water.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.Heightmap;

public class SurfaceWaterDepthFilter extends PlacementFilter {
	private final int maxWaterDepth;

	private SurfaceWaterDepthFilter(int maxWaterDepth) {
		this.maxWaterDepth = maxWaterDepth;
	}

	public static SurfaceWaterDepthFilter forMaxDepth(int maxWaterDepth) {
		return new SurfaceWaterDepthFilter(maxWaterDepth);
	}

	@Override
	public java.util.Map<String, Object> toJson() {
		return json("minecraft:surface_water_depth_filter", "max_water_depth", maxWaterDepth);
	}

	@Override
	protected boolean shouldPlace(PlacementContext context, RandomSource random, BlockPos pos) {
		int floor = context.getHeight(Heightmap.Types.OCEAN_FLOOR, pos.getX(), pos.getZ());
		int surface = context.getHeight(Heightmap.Types.WORLD_SURFACE, pos.getX(), pos.getZ());
		return surface - floor <= maxWaterDepth;
	}
}
