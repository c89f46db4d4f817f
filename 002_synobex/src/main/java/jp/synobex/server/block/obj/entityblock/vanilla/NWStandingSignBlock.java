/*
 * Standing sign block that keeps the library's standing sign behaviour but creates an
 * NWSignBlockEntity wherever it is placed, instead of the stock sign block entity.
 */
package jp.synobex.server.block.obj.entityblock.vanilla;

import jp.synobex.server.block.entity.vanilla.NWSignBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;

import org.jetbrains.annotations.NotNull;

public class NWStandingSignBlock extends StandingSignBlock {
    /**
     * Argument order is properties then wood type; the super call reverses them to match the
     * parent.
     */
    public NWStandingSignBlock(BlockBehaviour.Properties properties, WoodType type) {
        super(type, properties);
    }

    @Override
    public @NotNull BlockEntity newBlockEntity(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new NWSignBlockEntity(pos, state);
    }
}
