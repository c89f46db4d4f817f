/*
 * Single-height bush whose outline and allowed ground come from a PlantProperties bundle. When a
 * bundle is present, its outline is shifted by the state's offset. Survival then means the block
 * below matches one of the bundle's tags or blocks, and the vanilla rule is used when both lists
 * are empty.
 */
package jp.synobex.server.block.plant.obj;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

public class BasicPlant extends BushBlock {
    /**
     * The codec rebuilds through the private Properties-only constructor. A block made this way
     * has no bundle, so getShape falls back to the parent outline.
     */
    public static final MapCodec<BasicPlant> CODEC = simpleCodec(BasicPlant::new);
    private PlantProperties properties;

    public BasicPlant(PlantProperties properties) {
        this(properties.getProperties());
        this.properties = properties;
    }

    private BasicPlant(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected @NotNull MapCodec<? extends BushBlock> codec() {
        return CODEC;
    }

    @Override
    protected @NotNull VoxelShape getShape(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull CollisionContext context) {
        if(properties == null || properties.getShape() == null)
            return super.getShape(state, level, pos, context);
        // The offset follows the configured offset type. Without one it is zero, and the stored
        // shape is returned unmoved.
        Vec3 offset = state.getOffset(level, pos);
        return properties.getShape().move(offset.x, offset.y, offset.z);
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        // Read once and reused for both scans below.
        BlockState belowState =level.getBlockState(pos.below());
        if(properties.getSurviveBlocks().isEmpty() && properties.getSurviveTags().isEmpty())
            return super.canSurvive(state, level, pos);
        // Example: with one tag listed and no blocks, any block below that carries the tag keeps
        // the plant. Every other block makes this method return false.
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
