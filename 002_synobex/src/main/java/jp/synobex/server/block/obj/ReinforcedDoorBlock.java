package jp.synobex.server.block.obj;

import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;

/**
 * An iron door of reinforced iron: it opens only by redstone, never by hand.
 */
public class ReinforcedDoorBlock extends DoorBlock {
    public ReinforcedDoorBlock(BlockBehaviour.Properties properties) {
        // BlockSetType.IRON stops hand use from opening the door, so only redstone toggles it.
        super(BlockSetType.IRON, properties);
    }
}
