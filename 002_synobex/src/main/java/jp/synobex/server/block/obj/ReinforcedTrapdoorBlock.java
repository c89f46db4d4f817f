package jp.synobex.server.block.obj;

import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;

/**
 * An iron trapdoor of reinforced iron: it opens only by redstone, never by hand.
 */
public class ReinforcedTrapdoorBlock extends TrapDoorBlock {
    public ReinforcedTrapdoorBlock(BlockBehaviour.Properties properties) {
        // BlockSetType.IRON makes hand use do nothing, so only redstone power toggles the
        // trapdoor.
        super(BlockSetType.IRON, properties);
    }
}
