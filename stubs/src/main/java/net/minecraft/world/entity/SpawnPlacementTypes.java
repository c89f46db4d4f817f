// Stand-in for Minecraft's net.minecraft.world.entity.SpawnPlacementTypes: the vanilla spawn position rules, plainly checked.
package net.minecraft.world.entity;

import net.minecraft.tags.FluidTags;

public interface SpawnPlacementTypes {
	SpawnPlacementType NO_RESTRICTIONS = (level, pos, type) -> true;
	SpawnPlacementType IN_WATER = (level, pos, type) -> level.getFluidState(pos).is(FluidTags.WATER);
	SpawnPlacementType IN_LAVA = (level, pos, type) -> level.getFluidState(pos).is(FluidTags.LAVA);
	/**
	 * Needs air in both blocks, where Minecraft also accepts other non-colliding blocks.
	 */
	SpawnPlacementType ON_GROUND = (level, pos, type) -> level.getBlockState(pos).isAir() && level.getBlockState(pos.above()).isAir()
		&& !level.getBlockState(pos.below()).isAir() && level.getFluidState(pos.below()).isEmpty();
}
