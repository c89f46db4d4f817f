/*
 * Sign block entity that inherits every sign behaviour unchanged and only overrides getType,
 * returning the entry held by NWBlockEntities.SIGN instead of the vanilla sign type.
 */
package jp.synobex.server.block.entity.vanilla;

import jp.synobex.server.block.entity.NWBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class NWSignBlockEntity extends SignBlockEntity {

    public NWSignBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(pPos, pBlockState);
    }

    @Override
    public @NotNull BlockEntityType<?> getType() {
        return NWBlockEntities.SIGN.get();
    }
}
