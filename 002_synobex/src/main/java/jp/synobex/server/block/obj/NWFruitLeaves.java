package jp.synobex.server.block.obj;

import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Guanacaste leaves that carry fruit. They behave as leaves (decay, waterlogging); what they drop
 * is set by their loot table.
 */
public class NWFruitLeaves extends LeavesBlock {
    /**
     * Adds nothing to LeavesBlock; every leaf behaviour comes from the parent class.
     */
    public NWFruitLeaves(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
