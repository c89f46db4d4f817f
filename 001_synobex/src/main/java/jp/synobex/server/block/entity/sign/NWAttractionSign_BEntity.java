/*
 * Block entity for the attraction sign: the constructor binds the registered attraction-sign type,
 * and getDirection reads the facing from the AttractionSign DIRECTION property of the current
 * block state.
 */
package jp.synobex.server.block.entity.sign;

import jp.synobex.server.block.entity.NWBlockEntities;
import jp.synobex.server.block.obj.entityblock.sign.AttractionSign;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

public class NWAttractionSign_BEntity extends NWSignEntity {

    public NWAttractionSign_BEntity(BlockPos pPos, BlockState pBlockState) {
        super(NWBlockEntities.ATTRACTION_SIGN.get(), pPos, pBlockState);
    }

    public Direction getDirection(){
        return this.getBlockState().getValue(AttractionSign.DIRECTION);
    }
}
