/*
 * Draws the carnivore feeder block entity with its GeckoLib model; culling and render bounds come
 * unchanged from NWGeoBlockRenderer, and the renderer context is unused.
 */
package jp.synobex.client.render.block.entity;

import jp.synobex.client.model.block.entity.CarnivoreFeederModel;
import jp.synobex.server.block.entity.geo.CarnivoreFeeder_BEntity;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class CarnivoreFeederRenderer extends NWGeoBlockRenderer<CarnivoreFeeder_BEntity>
{
    public CarnivoreFeederRenderer(BlockEntityRendererProvider.Context ctx)
    {
        super(new CarnivoreFeederModel());
    }
}
