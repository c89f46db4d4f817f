/*
 * Wall-mounted hanging sign that keeps the library's wall hanging sign behaviour and shares
 * NWHangingSignBlockEntity with the ceiling variant, so both hanging forms store their data the
 * same way.
 */
package jp.synobex.server.block.obj.entityblock.vanilla;

import jp.synobex.server.block.entity.vanilla.NWHangingSignBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.WallHangingSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;

import org.jetbrains.annotations.NotNull;

public class NWWallHangingSignBlock extends WallHangingSignBlock {
    /**
     * Properties come first here and are swapped behind the wood type for the parent constructor.
     */
    public NWWallHangingSignBlock(BlockBehaviour.Properties properties, WoodType type) {
        super(type, properties);
    }

    @Override
    public @NotNull BlockEntity newBlockEntity(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new NWHangingSignBlockEntity(pos, state);
    }
}
