/*
 * Block entity for the paddock sign: it binds the registered paddock-sign type and reads its
 * facing from PaddockSign DIRECTION, so the state must carry that property or getValue throws.
 */
package jp.synobex.server.block.entity.sign;

import jp.synobex.server.block.entity.NWBlockEntities;
import jp.synobex.server.block.obj.entityblock.sign.PaddockSign;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

public class NWPaddockSign_BEntity extends NWSignEntity {

    public NWPaddockSign_BEntity(BlockPos pPos, BlockState pBlockState) {
        super(NWBlockEntities.PADDOCK_SIGN.get(), pPos, pBlockState);
    }

    public Direction getDirection(){
        return this.getBlockState().getValue(PaddockSign.DIRECTION);
    }
}
