/*
 * Fence block entity bound to the HIGH_SECURITY_FENCE type, with all of its behaviour inherited
 * from the base fence.
 */
package jp.synobex.server.block.entity.geo.fences;

import jp.synobex.server.block.entity.NWBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class GeoHighSecurityFence extends GeoFenceBase
{
    public GeoHighSecurityFence(BlockPos pos, BlockState blockState)
    {
        super(NWBlockEntities.HIGH_SECURITY_FENCE.get(), pos, blockState);
    }
}
