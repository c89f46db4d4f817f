/*
 * Hanging sign entity that keeps vanilla hanging-sign behaviour but reports the mod's registered
 * HANGING_SIGN type from getType, overriding whatever type the vanilla constructor set.
 */
package jp.synobex.server.block.entity.vanilla;

import jp.synobex.server.block.entity.NWBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.HangingSignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class NWHangingSignBlockEntity extends HangingSignBlockEntity {

    public NWHangingSignBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(pPos, pBlockState);
    }

    /**
     * Without this override the entity would identify as the vanilla type rather than the mod's
     * registration.
     */
    @Override
    public BlockEntityType<?> getType() {
        return NWBlockEntities.HANGING_SIGN.get();
    }
}
