// Stand-in for Minecraft's net.minecraft.world.level.LevelReader: read access to a world (blocks, light, collisions, biomes).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;

public interface LevelReader extends BlockAndTintGetter, SignalGetter {
	boolean isClientSide();

	int getSeaLevel();

	int getSkyDarken();

	@Override
	int getBrightness(LightLayer layer, BlockPos pos);

	/** The biome's colour at the position. */
	@Override
	default int getBlockTint(BlockPos pos, ColorResolver resolver) {
		return resolver.getColor(getBiome(pos).value(), pos.getX(), pos.getZ());
	}

	RegistryAccess registryAccess();

	Holder<Biome> getBiome(BlockPos pos);

	default int getRawBrightness(BlockPos pos, int skyDarken) {
		return Math.max(getBrightness(LightLayer.SKY, pos) - skyDarken, getBrightness(LightLayer.BLOCK, pos));
	}

	default int getMaxLocalRawBrightness(BlockPos pos) {
		return getRawBrightness(pos, getSkyDarken());
	}

	default boolean canSeeSky(BlockPos pos) {
		return getBrightness(LightLayer.SKY, pos) >= getMaxLightLevel();
	}

	default boolean isEmptyBlock(BlockPos pos) {
		return getBlockState(pos).isAir();
	}

	default boolean isWaterAt(BlockPos pos) {
		return getFluidState(pos).is(net.minecraft.tags.FluidTags.WATER);
	}

	/**
	 * Always true here; Minecraft asks whether the chunk holding pos is loaded.
	 */
	default boolean hasChunkAt(BlockPos pos) {
		return true;
	}

	default boolean isLoaded(BlockPos pos) {
		return hasChunkAt(pos);
	}

	/** NeoForge: are all positions within range of the centre loaded. */
	default boolean isAreaLoaded(BlockPos center, int range) {
		// Always true here, unlike NeoForge, which checks the chunks covering the range.
		return true;
	}

	/** No block collision box inside the box (entities are not asked). */
	default boolean noBlockCollision(AABB box) {
		int x0 = (int) Math.floor(box.minX) - 1, x1 = (int) Math.floor(box.maxX) + 1;
		int y0 = (int) Math.floor(box.minY) - 1, y1 = (int) Math.floor(box.maxY) + 1;
		int z0 = (int) Math.floor(box.minZ) - 1, z1 = (int) Math.floor(box.maxZ) + 1;
		for (int x = x0; x <= x1; x++) {
			for (int y = y0; y <= y1; y++) {
				for (int z = z0; z <= z1; z++) {
					BlockPos p = new BlockPos(x, y, z);
					BlockState s = getBlockState(p);
					if (s.isAir()) {
						continue;
					}
					for (AABB b : s.getCollisionShape(this, p).move(x, y, z).toAabbs()) {
						if (b.intersects(box)) {
							return false;
						}
					}
				}
			}
		}
		return true;
	}

	default boolean noCollision(AABB box) {
		return noBlockCollision(box);
	}

	default boolean noCollision(Entity entity) {
		return noCollision(entity, entity.getBoundingBox());
	}

	default boolean noCollision(Entity entity, AABB box) {
		// Tests block shapes only; Minecraft also tests entity collision shapes and the world
		// border.
		return noBlockCollision(box);
	}

	/** No entity that blocks building is inside the shape placed at pos. */
	default boolean isUnobstructed(BlockState state, BlockPos pos, CollisionContext context) {
		// Always true here; Minecraft checks for such entities in the shape.
		return true;
	}

	default boolean isUnobstructed(Entity entity) {
		return true;
	}

	default boolean containsAnyLiquid(AABB box) {
		for (int x = (int) Math.floor(box.minX); x < Math.ceil(box.maxX); x++) {
			for (int y = (int) Math.floor(box.minY); y < Math.ceil(box.maxY); y++) {
				for (int z = (int) Math.floor(box.minZ); z < Math.ceil(box.maxZ); z++) {
					if (!getFluidState(new BlockPos(x, y, z)).isEmpty()) {
						return true;
					}
				}
			}
		}
		return false;
	}
}
