/*
 * Hanging sign block entity that keeps all of the parent's sign behaviour but reports the mod's
 * own registered type from getType, so the game sees it as NWBlockEntities.HANGING_SIGN rather
 * than the vanilla hanging sign type.
 */
package jp.synobex.server.block.entity.vanilla;

import jp.synobex.server.block.entity.NWBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.HangingSignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class NWHangingSignBlockEntity extends HangingSignBlockEntity {

    public NWHangingSignBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(pPos , pBlockState);
    }


    @Override
    public @NotNull BlockEntityType<?> getType() {
        return NWBlockEntities.HANGING_SIGN.get();
    }
}
