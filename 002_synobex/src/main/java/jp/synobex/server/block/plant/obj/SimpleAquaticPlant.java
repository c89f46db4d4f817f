/*
 * A one-block underwater plant that always holds still water and cannot take in any other fluid.
 * Placement needs a full water cell, and the ground below must be sturdy on top and not magma.
 * BushBlock's survival handling removes the plant when that ground is lost. While the plant stays,
 * each shape update schedules a water tick so the surrounding water keeps flowing. The outline
 * comes from PlantProperties and shifts by the state's random offset.
 */
package jp.synobex.server.block.plant.obj;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.LiquidBlockContainer;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A one-block plant that lives under water, like seagrass: it is always full of water, is placed
 * only into water and grows on the sturdy top of the block below.
 */
public class SimpleAquaticPlant extends BushBlock implements LiquidBlockContainer {
    /**
     * The codec builds blocks through the private Properties-only constructor, so decoded blocks
     * get the default outline.
     */
    public static final MapCodec<SimpleAquaticPlant> CODEC = simpleCodec(SimpleAquaticPlant::new);
    private final VoxelShape shape;

    public SimpleAquaticPlant(PlantProperties properties) {
        super(properties.getProperties());
        this.shape = properties.getShape();
    }

    private SimpleAquaticPlant(BlockBehaviour.Properties properties) {
        super(properties);
        // This default is a 12 by 12 footprint that stands 12 pixels tall.
        this.shape = Block.box(2, 0, 2, 14, 12, 14);
    }

    @Override
    protected @NotNull MapCodec<? extends BushBlock> codec() {
        return CODEC;
    }

    @Override
    protected @NotNull VoxelShape getShape(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull CollisionContext context) {
        Vec3 offset = state.getOffset(level, pos);
        // The outline moves by the same offset the state applies when rendering. Blocks without an
        // offset type get a zero vector, so their outline stays put.
        return this.shape.move(offset.x, offset.y, offset.z);
    }

    @Override
    protected boolean mayPlaceOn(BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos) {
        // Any block with a sturdy top face qualifies, except magma blocks, which are refused even
        // though their top is sturdy.
        return state.isFaceSturdy(level, pos, Direction.UP) && !state.is(Blocks.MAGMA_BLOCK);
    }

    @Override
    public @Nullable BlockState getStateForPlacement(BlockPlaceContext context) {
        FluidState fluidState = context.getLevel().getFluidState(context.getClickedPos());
        // The cell must already hold water with amount 8, the full level. Shallower flowing water
        // refuses placement with null.
        return fluidState.is(FluidTags.WATER) && fluidState.getAmount() == 8 ? super.getStateForPlacement(context) : null;
    }

    @Override
    protected @NotNull BlockState updateShape(@NotNull BlockState state, @NotNull Direction direction, @NotNull BlockState neighborState, @NotNull LevelAccessor level, @NotNull BlockPos pos, @NotNull BlockPos neighborPos) {
        // BushBlock turns the state into air when the ground below no longer holds it.
        BlockState updated = super.updateShape(state, direction, neighborState, level, pos, neighborPos);
        // No water tick is scheduled once the plant has become air, because there is no water left
        // to keep.
        if (!updated.isAir()) {
            level.scheduleTick(pos, Fluids.WATER, Fluids.WATER.getTickDelay(level));
        }
        return updated;
    }

    @Override
    protected @NotNull FluidState getFluidState(@NotNull BlockState state) {
        // Every state reports a still water source, so the plant always counts as full of water.
        return Fluids.WATER.getSource(false);
    }

    @Override
    public boolean canPlaceLiquid(@Nullable Player player, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull BlockState state, @NotNull Fluid fluid) {
        // Returning false makes buckets and fluid spread treat the cell as unable to take any
        // fluid, since it already holds water.
        return false;
    }

    @Override
    public boolean placeLiquid(@NotNull LevelAccessor level, @NotNull BlockPos pos, @NotNull BlockState state, @NotNull FluidState fluidState) {
        // Refusing here as well keeps any incoming fluid from being stored in the plant.
        return false;
    }
}
