/*
 * Extends the vanilla crop with an extra ANCIENT_SEED_TYPE property that is fixed when the seed is
 * planted. Each growth step from a random tick or from bone meal first runs the vanilla logic,
 * then becomeBush. becomeBush reads the block now in the world, restores the type remembered from
 * before the step, and replaces a fully grown crop with the matching bush from NWPlants.
 */
package jp.synobex.server.block.plant.obj;

import com.mojang.serialization.MapCodec;

import jp.synobex.server.block.plant.NWPlantStateProperties;
import jp.synobex.server.block.plant.NWPlants;
import jp.synobex.server.block.plant.obj.enums.AncientSeedType;
import jp.synobex.server.item.NWItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;

import org.jetbrains.annotations.NotNull;

/**
 * The crop an ancient seed grows into. Each planted seed is one of the ancient bushes, chosen at
 * random when planted; once fully grown the crop turns into that bush.
 */
public class AncientSeedCrop extends CropBlock {
    public static final MapCodec<AncientSeedCrop> CODEC = simpleCodec(AncientSeedCrop::new);
    public static final EnumProperty<AncientSeedType> ANCIENT_SEED_TYPE = NWPlantStateProperties.ANCIENT_SEED_TYPE;

    public AncientSeedCrop(BlockBehaviour.Properties properties) {
        super(properties);
        // The default type is CRY_VIOLET, which is also the switch fallback in becomeBush.
        this.registerDefaultState(this.defaultBlockState().setValue(ANCIENT_SEED_TYPE, AncientSeedType.CRY_VIOLET));
    }

    @Override
    public @NotNull MapCodec<? extends CropBlock> codec() {
        return CODEC;
    }

    @Override
    protected @NotNull ItemLike getBaseSeedId() {
        // The ancient seeds item is what vanilla crop code treats as this crop's seed, for example
        // when picking the block.
        return NWItems.ANCIENT_SEEDS.get();
    }

    @Override
    public BlockState getStateForPlacement(@NotNull BlockPlaceContext context) {
        // The type drawn here stays in the block state for the crop's whole life.
        return this.defaultBlockState().setValue(ANCIENT_SEED_TYPE, AncientSeedType.random());
    }

    @Override
    protected void randomTick(@NotNull BlockState state, @NotNull ServerLevel level, @NotNull BlockPos pos, @NotNull RandomSource random) {
        // super.randomTick may already have set a new age in the world, so only the old state
        // passed in still holds the right type.
        super.randomTick(state, level, pos, random);
        // The type is read from the state before growth, not from the world.
        this.becomeBush(level, pos, state.getValue(ANCIENT_SEED_TYPE));
    }

    @Override
    public void growCrops(@NotNull Level level, @NotNull BlockPos pos, @NotNull BlockState state) {
        super.growCrops(level, pos, state);
        // Bone meal takes the same path, so it too keeps the type and can finish the crop.
        this.becomeBush(level, pos, state.getValue(ANCIENT_SEED_TYPE));
    }

    /**
     * The crop's growth sets its state from the default one, so the seed's type is put back first.
     */
    private void becomeBush(Level level, BlockPos pos, AncientSeedType type) {
        BlockState state = level.getBlockState(pos);
        // The state.is(this) check skips the work if growth or anything else left a different
        // block here.
        if (state.is(this) && state.getValue(ANCIENT_SEED_TYPE) != type) {
            state = state.setValue(ANCIENT_SEED_TYPE, type);
            // Flag 2 sends the change to clients without causing neighbour updates.
            level.setBlock(pos, state, 2);
        }
        // The crop turns into a bush only at the crop's max age, 7 for an unchanged CropBlock.
        if (state.is(this) && this.isMaxAge(state)) {
            Block bush = switch (state.getValue(ANCIENT_SEED_TYPE)) {
                case CHOCOLATE_COSMOS -> NWPlants.CHOCOLATE_COSMOS.get();
                case RABBIT_BUSH -> NWPlants.RABBIT_BUSH.get();
                case RAINFALL_BUSH -> NWPlants.RAINFALL_BUSH.get();
                // CRY_VIOLET and any type not listed map to the cry violet bush.
                default -> NWPlants.CRY_VIOLET.get();
            };
            // Flag 3 also notifies neighbours, and the bush starts in its default state.
            level.setBlock(pos, bush.defaultBlockState(), 3);
        }
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // super adds the crop's AGE property; both AGE and the type must be present.
        super.createBlockStateDefinition(builder);
        builder.add(ANCIENT_SEED_TYPE);
    }
}
