/*
 * Fence block entity bound to the MID_SECURITY_FENCE_SUPPORT type, with all of its behaviour
 * inherited from the base fence.
 */
package jp.synobex.server.block.entity.geo.fences;

import jp.synobex.server.block.entity.NWBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class GeoMidSupportSecurityFence extends GeoFenceBase
{
    public GeoMidSupportSecurityFence(BlockPos pos, BlockState blockState)
    {
        super(NWBlockEntities.MID_SECURITY_FENCE_SUPPORT.get(), pos, blockState);
    }
}
