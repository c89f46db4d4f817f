/*
 * Provides distance-based culling and bounds shared by the block entity renderers in this package.
 * shouldRender builds its box with getRenderBoundingBox and then tests the camera against it.
 */
package jp.synobex.client.render;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public class RenderUtils {


    /**
     * True when the camera is inside the box or within 64 blocks of its min or max corner (4096 =
     * 64²); a camera 70 blocks from both corners is culled.
     */
    public static boolean shouldRender(BlockEntity blockEntity, Vec3 cameraPos) {
        AABB aabb = getRenderBoundingBox(blockEntity);

        return aabb.contains(cameraPos) || cameraPos.distanceToSqr(aabb.minX, aabb.minY, aabb.minZ) < 4096.0D || cameraPos.distanceToSqr(aabb.maxX, aabb.maxY, aabb.maxZ) < 4096.0D;
    }

    /**
     * The block's collision shape is local to the block, so it is moved to the block position; an
     * empty shape at (10,64,-3) becomes the box (10,64,-3)–(11,65,-2).
     */
    public static AABB getRenderBoundingBox(BlockEntity blockEntity) {
        VoxelShape shape = blockEntity.getBlockState().getShape(blockEntity.getLevel(), blockEntity.getBlockPos());
        return (shape.isEmpty() ? new AABB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D) : shape.bounds()).move(blockEntity.getBlockPos());
    }
}
