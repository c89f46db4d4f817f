/*
 * Rotates a block's VoxelShape about the vertical axis inside the unit cube by rotating each of
 * its boxes and joining the results.
 */
package jp.synobex.server.generic;

import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Utils {
    public static VoxelShape rotateShape(VoxelShape shape, Rotation rotation) {
        VoxelShape[] buffer = new VoxelShape[] { shape, Shapes.empty() };

        // Each box is rotated alone and OR-ed into element 1, since a lambda cannot reassign a
        // local variable.
        shape.forAllBoxes((minX, minY, minZ, maxX, maxY, maxZ) -> {
            AABB box = rotateAABB(new AABB(minX, minY, minZ, maxX, maxY, maxZ), rotation);
            buffer[1] = Shapes.or(buffer[1], Shapes.create(box));
        });

        return buffer[1];
    }

    private static AABB rotateAABB(AABB box, Rotation rotation) {
        double x1 = box.minX;
        double y1 = box.minY;
        double z1 = box.minZ;
        double x2 = box.maxX;
        double y2 = box.maxY;
        double z2 = box.maxZ;

        return switch (rotation) {
            // For example, x 0..0.25, z 0..1 becomes x 0..1, z 0..0.25; heights never change, and
            // NONE returns the box as is.
            case CLOCKWISE_90 -> new AABB(1 - z2, y1, x1, 1 - z1, y2, x2);
            case CLOCKWISE_180 -> new AABB(1 - x2, y1, 1 - z2, 1 - x1, y2, 1 - z1);
            case COUNTERCLOCKWISE_90 -> new AABB(z1, y1, 1 - x2, z2, y2, 1 - x1);
            default -> box;
        };
    }
}
