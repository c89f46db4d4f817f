/*
 * Standing sign entity that reuses vanilla SignBlockEntity behaviour but reports the mod's
 * registered SIGN type from getType rather than the type the vanilla constructor assigns.
 */
package jp.synobex.server.block.entity.vanilla;

import jp.synobex.server.block.entity.NWBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class NWSignBlockEntity extends SignBlockEntity {

    public NWSignBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(pPos, pBlockState);
    }

    @Override
    public BlockEntityType<?> getType() {
        return NWBlockEntities.SIGN.get();
    }
}
