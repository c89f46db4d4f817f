/*
 * Defines a bush that stands three blocks tall, with a PART property of LOWER, MIDDLE or UPPER on
 * each block. Placement checks that two replaceable blocks are free above, and setPlacedBy then
 * fills in the middle and upper parts. canSurvive links each part to the one below, and soil rules
 * from TriplePlantProperties apply to the lower part. updateShape removes any part whose neighbour
 * link is broken, so the plant collapses as a whole. playerWillDestroy breaks the lower part when
 * a player breaks a higher one.
 */
package jp.synobex.server.block.plant.obj;

import com.mojang.serialization.MapCodec;

import jp.synobex.server.block.plant.NWPlantStateProperties;
import jp.synobex.server.block.plant.obj.enums.TripleBlockPart;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A plant three blocks tall, built like the two-block plants: the lower part roots in the ground,
 * the middle and upper parts stand on the part below, and losing any part removes the rest.
 */
public class BasicTripplePlant extends BushBlock {
    public static final MapCodec<BasicTripplePlant> CODEC = simpleCodec(BasicTripplePlant::new);
    public static final EnumProperty<TripleBlockPart> PART = NWPlantStateProperties.TRIPLE_BLOCK_PART;
    /**
     * This is null when the block was built by the codec, in which case BushBlock's default shape
     * and soil check are used.
     */
    private final TriplePlantProperties properties;

    public BasicTripplePlant(TriplePlantProperties properties) {
        this(properties.getProperties(), properties);
    }

    /**
     * This constructor is used only by the codec, which supplies block properties but no plant
     * settings.
     */
    private BasicTripplePlant(BlockBehaviour.Properties properties) {
        this(properties, null);
    }

    private BasicTripplePlant(BlockBehaviour.Properties blockProperties, @Nullable TriplePlantProperties properties) {
        super(blockProperties);
        this.properties = properties;
        // The default state is LOWER, so super.getStateForPlacement returns the lower part.
        this.registerDefaultState(this.stateDefinition.any().setValue(PART, TripleBlockPart.LOWER));
    }

    @Override
    protected @NotNull MapCodec<? extends BushBlock> codec() {
        return CODEC;
    }

    @Override
    protected @NotNull VoxelShape getShape(BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull CollisionContext context) {
        // Without settings, or without a main shape, the plant keeps BushBlock's shape.
        if (this.properties == null || this.properties.getShape() == null)
            return super.getShape(state, level, pos, context);
        return switch (state.getValue(PART)) {
            // An upper or middle part with no shape of its own falls back to the main shape.
            case UPPER -> this.properties.getUpperShape() != null ? this.properties.getUpperShape() : this.properties.getShape();
            case MIDDLE -> this.properties.getMiddleShape() != null ? this.properties.getMiddleShape() : this.properties.getShape();
            default -> this.properties.getShape();
        };
    }

    @Override
    public @Nullable BlockState getStateForPlacement(BlockPlaceContext context) {
        BlockPos pos = context.getClickedPos();
        Level level = context.getLevel();
        // With a max build height of 320, the clicked y must be below 318 so that the upper part
        // lands at 319 at most.
        if (pos.getY() < level.getMaxBuildHeight() - 2
                && level.getBlockState(pos.above()).canBeReplaced(context)
                && level.getBlockState(pos.above(2)).canBeReplaced(context)) {
            return super.getStateForPlacement(context);
        }
        // Returning null cancels the placement, so the item is not used up.
        return null;
    }

    @Override
    public void setPlacedBy(@NotNull Level level, BlockPos pos, @NotNull BlockState state, @Nullable LivingEntity placer, @NotNull ItemStack stack) {
        // Only a player's placement reaches this method; the parts copy the lower state with PART
        // changed, and flag 3 updates neighbours and clients.
        level.setBlock(pos.above(), state.setValue(PART, TripleBlockPart.MIDDLE), 3);
        level.setBlock(pos.above(2), state.setValue(PART, TripleBlockPart.UPPER), 3);
    }

    /**
     * Places all three parts from the lower position up, as world generation does.
     */
    public static void placeAt(LevelAccessor level, BlockState state, BlockPos pos, int flags) {
        // Unlike placement by a player, this places all three parts without checking the space or
        // the ground.
        level.setBlock(pos, state.setValue(PART, TripleBlockPart.LOWER), flags);
        level.setBlock(pos.above(), state.setValue(PART, TripleBlockPart.MIDDLE), flags);
        level.setBlock(pos.above(2), state.setValue(PART, TripleBlockPart.UPPER), flags);
    }

    private boolean isPart(BlockState state, TripleBlockPart part) {
        // A block counts only if it is this exact block, so a different plant of the same class
        // never links.
        return state.is(this) && state.getValue(PART) == part;
    }

    @Override
    protected boolean canSurvive(@NotNull BlockState state, @NotNull LevelReader level, @NotNull BlockPos pos) {
        BlockState belowState = level.getBlockState(pos.below());
        switch (state.getValue(PART)) {
            case UPPER -> {
                return this.isPart(belowState, TripleBlockPart.MIDDLE);
            }
            case MIDDLE -> {
                return this.isPart(belowState, TripleBlockPart.LOWER);
            }
            default -> {
                // If no soil blocks and no soil tags are configured, BushBlock decides what the
                // plant may stand on.
                if (this.properties == null || (this.properties.getSurviveBlocks().isEmpty() && this.properties.getSurviveTags().isEmpty()))
                    return super.canSurvive(state, level, pos);
                // Tags are checked before single blocks, and a match in either list is enough.
                for (TagKey<Block> surviveTag : this.properties.getSurviveTags()) {
                    if (belowState.is(surviveTag)) {
                        return true;
                    }
                }
                for (Block surviveBlock : this.properties.getSurviveBlocks()) {
                    if (belowState.is(surviveBlock)) {
                        return true;
                    }
                }
                return false;
            }
        }
    }

    @Override
    protected @NotNull BlockState updateShape(BlockState state, @NotNull Direction direction, @NotNull BlockState neighborState, @NotNull LevelAccessor level, @NotNull BlockPos pos, @NotNull BlockPos neighborPos) {
        TripleBlockPart part = state.getValue(PART);
        // The lower part checks only its upper neighbour, the upper part only its lower one, and
        // the middle part checks both; every other direction counts as linked.
        boolean linked = switch (part) {
            case LOWER -> direction != Direction.UP || this.isPart(neighborState, TripleBlockPart.MIDDLE);
            case MIDDLE -> direction == Direction.UP ? this.isPart(neighborState, TripleBlockPart.UPPER)
                    : direction != Direction.DOWN || this.isPart(neighborState, TripleBlockPart.LOWER);
            case UPPER -> direction != Direction.DOWN || this.isPart(neighborState, TripleBlockPart.MIDDLE);
        };
        if (!linked) {
            // Turning into air triggers updates around this block; for example, breaking the
            // middle part makes the lower and upper parts fail their checks and vanish too.
            return Blocks.AIR.defaultBlockState();
        }
        // BushBlock's updateShape also removes the part when canSurvive fails after a change
        // below.
        return super.updateShape(state, direction, neighborState, level, pos, neighborPos);
    }

    /**
     * Breaking an upper part by hand breaks the lower part too, so the drops of the lower part are
     * not lost.
     */
    @Override
    public @NotNull BlockState playerWillDestroy(Level level, @NotNull BlockPos pos, @NotNull BlockState state, @NotNull Player player) {
        // Creative players and the client are skipped, as are lower parts, which drop their own
        // loot.
        if (!level.isClientSide && !player.isCreative() && state.getValue(PART) != TripleBlockPart.LOWER) {
            // A middle part's lower part is one block down, and an upper part's lower part is two
            // blocks down.
            BlockPos lowerPos = state.getValue(PART) == TripleBlockPart.MIDDLE ? pos.below() : pos.below(2);
            if (this.isPart(level.getBlockState(lowerPos), TripleBlockPart.LOWER)) {
                // destroyBlock with drops on and the player as breaker lets the lower part drop
                // its loot.
                level.destroyBlock(lowerPos, true, player);
            }
        }
        return super.playerWillDestroy(level, pos, state, player);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Only PART is added here, since BushBlock declares no state properties of its own.
        builder.add(PART);
    }
}
