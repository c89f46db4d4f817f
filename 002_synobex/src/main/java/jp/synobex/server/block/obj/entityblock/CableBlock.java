/*
 * Defines a block type whose codec rebuilds it from its properties alone; newBlockEntity returns
 * null, so despite the entity-block base class no block entity is created for any placed block.
 */
package jp.synobex.server.block.obj.entityblock;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CableBlock extends BaseEntityBlock {

    public CableBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected @NotNull MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }
    /**
     * simpleCodec serialises only the block properties and calls the constructor to rebuild the
     * block.
     */
    public static final MapCodec<CableBlock> CODEC = simpleCodec(CableBlock::new);
    /**
     * The range is inclusive, giving 361 allowed values, 0 through 360.
     */
    public static final IntegerProperty ROTATION_YAW = IntegerProperty.create("yaw" , 0 , 360);
    public static final IntegerProperty ROTATION_PITCH = IntegerProperty.create("yaw" , 0 , 360);

    @Override
    public @Nullable BlockEntity newBlockEntity(@NotNull BlockPos pos, @NotNull BlockState state) {
        return null;
    }
}
