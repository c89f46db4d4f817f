/*
 * Transparent block with no behaviour beyond the vanilla TransparentBlock it passes its properties
 * to.
 */
package jp.synobex.server.block.obj;

import net.minecraft.world.level.block.TransparentBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class NWTransparentBlock extends TransparentBlock {
    public NWTransparentBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
