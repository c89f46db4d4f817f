// Stand-in for Minecraft's net.minecraft.world.level.ClipContext: a ray from one point to another and what it may hit.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ClipContext {
	private final Vec3 from;
	private final Vec3 to;
	private final Block block;
	private final Fluid fluid;
	private final CollisionContext collisionContext;

	public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
		// The entity is ignored: the context is always empty, whereas Minecraft builds it from a
		// given entity.
		this(from, to, block, fluid, CollisionContext.empty());
	}

	public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, CollisionContext context) {
		this.from = from;
		this.to = to;
		this.block = block;
		this.fluid = fluid;
		this.collisionContext = context;
	}

	public Vec3 getFrom() {
		return from;
	}

	public Vec3 getTo() {
		return to;
	}

	public VoxelShape getBlockShape(BlockState state, BlockGetter level, BlockPos pos) {
		// Unlike Minecraft, VISUAL takes the outline shape and FALLDAMAGE_RESETTING the collision
		// shape.
		return switch (block) {
			case COLLIDER, FALLDAMAGE_RESETTING -> state.getCollisionShape(level, pos, collisionContext);
			case OUTLINE, VISUAL -> state.getShape(level, pos, collisionContext);
		};
	}

	public VoxelShape getFluidShape(FluidState state, BlockGetter level, BlockPos pos) {
		boolean hit = switch (fluid) {
			case NONE -> false;
			case SOURCE_ONLY -> state.isSource();
			case ANY -> !state.isEmpty();
			case WATER -> state.is(net.minecraft.tags.FluidTags.WATER);
		};
		return hit ? Shapes.box(0, 0, 0, 1, state.getHeight(level, pos), 1) : Shapes.empty();
	}

	public enum Block {
		COLLIDER,
		OUTLINE,
		VISUAL,
		FALLDAMAGE_RESETTING
	}

	public enum Fluid {
		NONE,
		SOURCE_ONLY,
		ANY,
		WATER
	}
}
