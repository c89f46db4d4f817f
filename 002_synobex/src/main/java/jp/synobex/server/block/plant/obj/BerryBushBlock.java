/*
 * Implements a berry bush whose state holds only AGE. Random ticks and bone meal raise the age,
 * and using the bush picks berries and resets it to age 1. The berries item comes from the public
 * constructor; a bush built by the codec has none and yields empty stacks. A ripe bush stops
 * taking random ticks and bone meal, and picking is the only way to lower its age.
 */
package jp.synobex.server.block.plant.obj;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.registries.DeferredItem;

import org.jetbrains.annotations.NotNull;

/**
 * A bush that ripens in five stages (age 0 to 4) on random ticks or with bone meal. From age 2 on
 * it can be picked for its berries, which sets it back to age 1; a ripe bush gives one more.
 */
public class BerryBushBlock extends BushBlock implements BonemealableBlock {
    public static final MapCodec<BerryBushBlock> CODEC = simpleCodec(BerryBushBlock::new);
    public static final int MAX_AGE = 4;
    public static final IntegerProperty AGE = IntegerProperty.create("age", 0, MAX_AGE);
    /**
     * Box coordinates are in sixteenths of a block: the sapling is 10 by 8 by 10, and a grown bush
     * nearly fills the block.
     */
    private static final VoxelShape SAPLING_SHAPE = Block.box(3, 0, 3, 13, 8, 13);
    private static final VoxelShape GROWN_SHAPE = Block.box(1, 0, 1, 15, 16, 15);
    /**
     * This is null only for a bush built by the codec.
     */
    private final DeferredItem<Item> berries;

    public BerryBushBlock(PlantProperties properties, DeferredItem<Item> berries) {
        super(properties.getProperties());
        this.berries = berries;
        this.registerDefaultState(this.stateDefinition.any().setValue(AGE, 0));
    }

    private BerryBushBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.berries = null;
        this.registerDefaultState(this.stateDefinition.any().setValue(AGE, 0));
    }

    @Override
    protected @NotNull MapCodec<? extends BushBlock> codec() {
        return CODEC;
    }

    private ItemStack getBerries(int count) {
        // With no berries item, picking drops an empty stack and the pick-block key gives nothing.
        return this.berries == null ? ItemStack.EMPTY : new ItemStack(this.berries.get(), count);
    }

    @Override
    public @NotNull ItemStack getCloneItemStack(@NotNull LevelReader level, @NotNull BlockPos pos, @NotNull BlockState state) {
        return this.getBerries(1);
    }

    @Override
    protected @NotNull VoxelShape getShape(BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull CollisionContext context) {
        return state.getValue(AGE) == 0 ? SAPLING_SHAPE : GROWN_SHAPE;
    }

    @Override
    protected boolean isRandomlyTicking(BlockState state) {
        // A bush at age 4 is taken out of random ticking, since it has nothing left to grow.
        return state.getValue(AGE) < MAX_AGE;
    }

    @Override
    protected void randomTick(BlockState state, @NotNull ServerLevel level, @NotNull BlockPos pos, @NotNull RandomSource random) {
        int age = state.getValue(AGE);
        // Each random tick has a 1 in 5 chance to grow the bush, and only when the light level
        // just above is at least 9.
        if (age < MAX_AGE && random.nextInt(5) == 0 && level.getRawBrightness(pos.above(), 0) >= 9) {
            // Flag 2 updates clients without notifying neighbours.
            level.setBlock(pos, state.setValue(AGE, age + 1), 2);
        }
    }

    /**
     * Bone meal on a bush that can still grow is left to the item, which feeds the bush; a ripe
     * bush, or any other item, is picked as by hand.
     */
    @Override
    protected @NotNull ItemInteractionResult useItemOn(@NotNull ItemStack stack, @NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull Player player, @NotNull InteractionHand hand, @NotNull BlockHitResult hitResult) {
        // SKIP_DEFAULT_BLOCK_INTERACTION lets the bone meal item act instead of useWithoutItem;
        // with any other item the call goes on to useWithoutItem.
        return state.getValue(AGE) < MAX_AGE && stack.is(Items.BONE_MEAL) ? ItemInteractionResult.SKIP_DEFAULT_BLOCK_INTERACTION : super.useItemOn(stack, state, level, pos, player, hand, hitResult);
    }

    @Override
    protected @NotNull InteractionResult useWithoutItem(BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull Player player, @NotNull BlockHitResult hitResult) {
        int age = state.getValue(AGE);
        // Ages 0 and 1 have nothing to pick, and PASS lets the interaction continue elsewhere.
        if (age < 2) {
            return InteractionResult.PASS;
        }
        // Ages 2 and 3 give 1 or 2 berries, and age 4 gives 2 or 3.
        int count = 1 + level.random.nextInt(2) + (age == MAX_AGE ? 1 : 0);
        Block.popResource(level, pos, this.getBerries(count));
        // The sound plays for all nearby players with a pitch between 0.8 and 1.2.
        level.playSound(null, pos, SoundEvents.SWEET_BERRY_BUSH_PICK_BERRIES, SoundSource.BLOCKS, 1.0F, 0.8F + level.random.nextFloat() * 0.4F);
        // Resetting to 1 rather than 0 keeps the grown shape and lets the bush ripen again.
        level.setBlock(pos, state.setValue(AGE, 1), 2);
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    public boolean isValidBonemealTarget(@NotNull LevelReader level, @NotNull BlockPos pos, BlockState state) {
        return state.getValue(AGE) < MAX_AGE;
    }

    @Override
    public boolean isBonemealSuccess(@NotNull Level level, @NotNull RandomSource random, @NotNull BlockPos pos, @NotNull BlockState state) {
        // Bone meal never fails on a valid target, so each use counts.
        return true;
    }

    @Override
    public void performBonemeal(ServerLevel level, @NotNull RandomSource random, @NotNull BlockPos pos, BlockState state) {
        // Each use adds one stage, and Math.min keeps the age within 4.
        level.setBlock(pos, state.setValue(AGE, Math.min(MAX_AGE, state.getValue(AGE) + 1)), 2);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(AGE);
    }
}
