/*
 * Coral block that passes its dead-variant block and its properties straight to the vanilla coral
 * base class.
 */
package jp.synobex.server.block.plant.obj;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CoralBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class GlowingCoral extends CoralBlock {
    public GlowingCoral(Block deadBlock, BlockBehaviour.Properties properties) {
        super(deadBlock, properties);
    }
}
