/*
 * Ceiling-hung sign block that keeps the library's ceiling hanging sign behaviour but hands the
 * world an NWHangingSignBlockEntity, so the sign data at its position lives in that subclass.
 */
package jp.synobex.server.block.obj.entityblock.vanilla;

import jp.synobex.server.block.entity.vanilla.NWHangingSignBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.CeilingHangingSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;

import org.jetbrains.annotations.NotNull;

public class NWCeilingHangingSignBlock extends CeilingHangingSignBlock {
    /**
     * Takes properties first and wood type second, then swaps them into the order the parent
     * constructor expects.
     */
    public NWCeilingHangingSignBlock(BlockBehaviour.Properties properties, WoodType attachmentType) {
        super(attachmentType, properties);
    }

    @Override
    public @NotNull BlockEntity newBlockEntity(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new NWHangingSignBlockEntity(pos, state);
    }
}
