/*
 * Block entity for the mural: it passes the registered mural type to the sign base and reads the
 * mural's facing from the DIRECTION property of its block state.
 */
package jp.synobex.server.block.entity.sign;

import jp.synobex.server.block.entity.NWBlockEntities;
import jp.synobex.server.block.obj.entityblock.sign.Mural;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

public class NWMuralSign_BEntity extends NWSignEntity {

    public NWMuralSign_BEntity(BlockPos pPos, BlockState pBlockState) {
        super(NWBlockEntities.MURAL.get(), pPos, pBlockState);
    }

    public Direction getDirection(){
        return this.getBlockState().getValue(Mural.DIRECTION);
    }
}
