/*
 * Draws the herbivore feeder block entity with its GeckoLib model; culling and render bounds come
 * unchanged from NWGeoBlockRenderer, and the renderer context is unused.
 */
package jp.synobex.client.render.block.entity;

import jp.synobex.client.model.block.entity.HerbivoreFeederModel;
import jp.synobex.server.block.entity.geo.HerbivoreFeeder_BEntity;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class HerbivoreFeederRenderer extends NWGeoBlockRenderer<HerbivoreFeeder_BEntity>
{
    public HerbivoreFeederRenderer(BlockEntityRendererProvider.Context ctx) {
        super(new HerbivoreFeederModel());
    }
}
