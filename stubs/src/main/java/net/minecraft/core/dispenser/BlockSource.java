// Stand-in for Minecraft's net.minecraft.core.dispenser.BlockSource: the dispenser that dispenses: level, position, state, block entity.
package net.minecraft.core.dispenser;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public record BlockSource(ServerLevel level, BlockPos pos, BlockState state, BlockEntity blockEntity) {
	public Vec3 center() { return pos.getCenter(); }
}
