/*
 * Decides whether a block entity is near enough to the camera to render, and gives the world-space
 * box to cull it by. Both come from the block state's shape at the entity's position. The
 * one-argument overloads look up that shape and pass it to the shape-taking forms.
 */
package jp.synobex.client.render;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public class RenderUtils {
    public static boolean shouldRender(BlockEntity be, Vec3 camera) {
        VoxelShape shape = be.getBlockState().getShape(be.getLevel(), be.getBlockPos());
        return shouldRender(shape, be, camera);
    }

    public static boolean shouldRender(VoxelShape shape, BlockEntity be, Vec3 camera) {
        // Shape bounds are relative to the block, so moving them by the block position gives world
        // coordinates. The tests use squared distance against 4096, which is 64 squared. For
        // example, a camera 50 blocks from the min corner gives 2500, so the block renders.
        AABB bb = shape.bounds().move(be.getBlockPos());
        // render when the camera is inside the box or within 64 blocks of either corner
        return bb.contains(camera) || camera.distanceToSqr(bb.minX, bb.minY, bb.minZ) < 4096.0 || camera.distanceToSqr(bb.maxX, bb.maxY, bb.maxZ) < 4096.0;
    }

    public static AABB getRenderBoundingBox(BlockEntity be) {
        VoxelShape shape = be.getBlockState().getShape(be.getLevel(), be.getBlockPos());
        return getRenderBoundingBox(shape, be);
    }

    public static AABB getRenderBoundingBox(VoxelShape shape, BlockEntity be) {
        return shape.bounds().move(be.getBlockPos());
    }
}
