/*
 * Double-height plant block whose outline and ground rules come from a DoublePlantProperties
 * bundle. The top half uses the upper outline when one is set, and otherwise both halves share the
 * base outline. Only the lower half is checked against the bundle's ground tags and blocks.
 */
package jp.synobex.server.block.plant.obj;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

public class BasicDoublePlant extends DoublePlantBlock {
    /**
     * Held by reference, so the shapes and ground lists are read again on every call.
     */
    private final DoublePlantProperties properties;

    public BasicDoublePlant(DoublePlantProperties properties) {
        super(properties.getProperties());
        this.properties = properties;
    }

    @Override
    protected @NotNull VoxelShape getShape(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull CollisionContext context) {
        if(properties == null || properties.getShape() == null)
            return super.getShape(state, level, pos, context);
        if(this.properties.getUpperShape() != null && state.getValue(HALF) == DoubleBlockHalf.UPPER)
            return properties.getUpperShape();
        else
            return properties.getShape();
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        BlockState belowState =level.getBlockState(pos.below());
        // The upper half always defers to the parent, which expects a matching lower half below
        // it. A lower half with both lists empty keeps the vanilla ground rule.
        if(state.getValue(DoublePlantBlock.HALF) != DoubleBlockHalf.LOWER || (properties.getSurviveBlocks().isEmpty() && properties.getSurviveTags().isEmpty()))
            return super.canSurvive(state, level, pos);
        // The first match wins, and tags are tried before blocks. If neither list matches, the
        // plant cannot stay.
        if(!properties.getSurviveTags().isEmpty()) {
            for (TagKey<Block> surviveTag : properties.getSurviveTags()) {
                if (belowState.is(surviveTag)) {
                    return true;
                }
            }
        }
        if(!properties.getSurviveBlocks().isEmpty()){
            for (Block surviveBlock : properties.getSurviveBlocks()) {
                if (belowState.is(surviveBlock)) {
                    return true;
                }
            }
        }
        return false;
    }
}
