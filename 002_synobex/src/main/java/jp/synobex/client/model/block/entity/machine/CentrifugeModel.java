/*
 * Gives GeckoLib fixed "newworld" locations for the centrifuge block entity's geometry, texture
 * and animation files.
 */
package jp.synobex.client.model.block.entity.machine;

import jp.synobex.server.block.entity.geo.machines.CentrifugeBE;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CentrifugeModel extends GeoModel<CentrifugeBE> {

    @Override
    public ResourceLocation getModelResource(CentrifugeBE be) {
        return ResourceLocation.fromNamespaceAndPath("newworld", "geo/block/machine/centrifuge.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CentrifugeBE be) {
        return ResourceLocation.fromNamespaceAndPath("newworld", "textures/block/artificial/machine/centrifuge.png");
    }

    @Override
    public ResourceLocation getAnimationResource(CentrifugeBE be) {
        // Unlike the sequencer, the centrifuge has a real animation file. It lives in a "machines"
        // folder, while the geometry sits under "machine".
        return ResourceLocation.fromNamespaceAndPath("newworld", "animations/block/machines/centrifuge.animation.json");
    }

}
