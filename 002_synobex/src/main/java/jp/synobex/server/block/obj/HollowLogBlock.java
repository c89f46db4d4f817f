/*
 * Gives a pillar block a hollow outline. getShape reads the AXIS property and returns one of three
 * prebuilt shapes. Each shape is the union of four slabs, two pixels thick, against two pairs of
 * opposite faces. The two faces on the axis are left open, with a 12 by 12 pixel gap between them.
 * The shapes are built once, as static fields, and shared by every state.
 */
package jp.synobex.server.block.obj;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

/**
 * A log with its core taken out: four two-pixel walls around an open tunnel along its axis, so
 * players and mobs can walk through a fallen one.
 */
public class HollowLogBlock extends RotatedPillarBlock {
    /**
     * Y axis: walls against the north, south, west and east faces (z 0–2, z 14–16, x 0–2, x
     * 14–16), open at top and bottom.
     */
    private static final VoxelShape SHAPE_Y = Shapes.or(
            Block.box(0, 0, 0, 16, 16, 2), Block.box(0, 0, 14, 16, 16, 16),
            Block.box(0, 0, 0, 2, 16, 16), Block.box(14, 0, 0, 16, 16, 16));
    /**
     * X axis: floor, ceiling, north and south walls; open at the west and east ends, leaving y
     * 2–14 by z 2–14 as the tunnel.
     */
    private static final VoxelShape SHAPE_X = Shapes.or(
            Block.box(0, 0, 0, 16, 2, 16), Block.box(0, 14, 0, 16, 16, 16),
            Block.box(0, 0, 0, 16, 16, 2), Block.box(0, 0, 14, 16, 16, 16));
    /**
     * Z axis: floor, ceiling, west and east walls; open at the north and south ends.
     */
    private static final VoxelShape SHAPE_Z = Shapes.or(
            Block.box(0, 0, 0, 16, 2, 16), Block.box(0, 14, 0, 16, 16, 16),
            Block.box(0, 0, 0, 2, 16, 16), Block.box(14, 0, 0, 16, 16, 16));

    public HollowLogBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected @NotNull VoxelShape getShape(BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull CollisionContext context) {
        Direction.Axis axis = state.getValue(AXIS);
        return switch (axis) {
            case X -> SHAPE_X;
            case Z -> SHAPE_Z;
            // default is only reached for Y, the one axis left after X and Z.
            default -> SHAPE_Y;
        };
    }
}
