/*
 * Glowing bush backed by a block entity that is ticked only on the server, with a boolean glowing
 * state that starts false. Its outline and ground rules come from an optional PlantProperties
 * bundle. The codec path and the Properties-only constructor leave the bundle null. In that case
 * placement falls back to a solid-render check, and survival falls back to the below block's
 * sustain-plant check. When the bundle lists tags or blocks, the ground must match one of them.
 */
package jp.synobex.server.block.plant.obj;

import com.mojang.serialization.MapCodec;

import jp.synobex.server.block.entity.GlowingFungiBlockEntity;
import jp.synobex.server.block.plant.NWPlantStateProperties;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GlowingFungi extends BushBlock implements EntityBlock {
    /**
     * Full cube by default, and replaced by the bundle's shape when the block is built from a
     * bundle.
     */
    protected VoxelShape shape;
    public static final BooleanProperty IS_GLOWING = NWPlantStateProperties.GLOWING;
    public static final MapCodec<GlowingFungi> CODEC = simpleCodec(GlowingFungi::new);
    private PlantProperties plantProperties;
    public GlowingFungi(PlantProperties plantProperties) {
        // this(...) runs first and sets the full-cube default. The bundle's shape then overwrites
        // it.
        this(plantProperties.getProperties());
        this.shape = plantProperties.getShape();
        this.plantProperties = plantProperties;
    }

    public GlowingFungi(BlockBehaviour.Properties properties) {
        super(properties);
        // IS_GLOWING is already part of the state definition here, because the Block constructor
        // calls createBlockStateDefinition during super(properties).
        this.registerDefaultState(this.stateDefinition.any().setValue(IS_GLOWING, false));
        this.plantProperties = null;
        // On this path shape is always still null, so every instance gets the full cube until the
        // bundle constructor replaces it.
        if(this.shape == null) this.shape = box(0,0,0,16, 16, 16);
    }

    @Override
    protected @NotNull VoxelShape getShape(BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull CollisionContext context) {
        Vec3 offset = state.getOffset(level, pos);
        return shape.move(offset.x, offset.y, offset.z);
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new GlowingFungiBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, @NotNull BlockState state, @NotNull BlockEntityType<T> blockEntityType) {
        // Returning null on the client means no ticker is installed there. Glow updates therefore
        // run only through tickServer.
        if(level.isClientSide) return null;
        return (levelArg, pos, stateArg, blockEntity) -> {
            // The pattern check skips any other block entity at the position instead of failing on
            // a cast.
            if(blockEntity instanceof GlowingFungiBlockEntity entity)
                entity.tickServer();
        };
    }

    @Override
    protected @NotNull MapCodec<? extends BushBlock> codec() {
        return CODEC;
    }

    @Override
    protected boolean mayPlaceOn(BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos) {
        // Here state is the ground block under test, not this plant. With no lists, that ground
        // block must render as a full solid block.
        if(plantProperties == null || (plantProperties.getSurviveBlocks().isEmpty() && plantProperties.getSurviveTags().isEmpty()))
            return state.isSolidRender(level, pos);
        if(!plantProperties.getSurviveTags().isEmpty()) {
            for (TagKey<Block> surviveTag : plantProperties.getSurviveTags()) {
                if (state.is(surviveTag)) {
                    return true;
                }
            }
        }
        if(!plantProperties.getSurviveBlocks().isEmpty()){
            for (Block surviveBlock : plantProperties.getSurviveBlocks()) {
                if (state.is(surviveBlock)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected boolean canSurvive(@NotNull BlockState state, LevelReader level, BlockPos pos) {
        BlockPos belowPos = pos.below();
        BlockState belowBlockState = level.getBlockState(belowPos);
        BlockState belowState =level.getBlockState(pos.below());
        // The default rule asks the ground block's canSustainPlant for an upward face. Only a
        // definite true is accepted.
        if(plantProperties == null || (plantProperties.getSurviveBlocks().isEmpty() && plantProperties.getSurviveTags().isEmpty()))
            return belowBlockState.canSustainPlant(level, belowPos, Direction.UP, belowBlockState).isTrue();
        // Example: a bundle with only a stone tag lets the fungus stay on any stone-tagged block,
        // and breaks it on grass.
        if(!plantProperties.getSurviveTags().isEmpty()) {
            for (TagKey<Block> surviveTag : plantProperties.getSurviveTags()) {
                if (belowState.is(surviveTag)) {
                    return true;
                }
            }
        }
        if(!plantProperties.getSurviveBlocks().isEmpty()){
            for (Block surviveBlock : plantProperties.getSurviveBlocks()) {
                if (belowState.is(surviveBlock)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(IS_GLOWING);
    }
}
