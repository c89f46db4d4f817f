/*
 * Shared base for the mod's sign block entities: subclasses supply their registered type, and
 * tickServer removes a sign whose block state can no longer survive where it stands.
 */
package jp.synobex.server.block.entity.sign;

import jp.synobex.server.block.obj.entityblock.sign.NWSignEBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class NWSignEntity extends BlockEntity {

    public NWSignEntity(BlockEntityType<?> pType, BlockPos pPos, BlockState pBlockState) {
        super(pType, pPos, pBlockState);
    }

    public void tickServer() {
        if(this.getLevel() == null)return;
        if(!this.getBlockState().canSurvive(this.getLevel(),this.getBlockPos())){
            // The custom drop runs before destroyBlock while the state is still present, and
            // destroyBlock passes false so no default drops are added.
            if(this.getBlockState().getBlock() instanceof NWSignEBlock block)block.dropItem(this.getLevel(),this.getBlockPos(),this.getBlockState());
            this.getLevel().destroyBlock(this.getBlockPos(), false);
        }
    }

}
