/*
 * Maps the low security fence pole block entity to its GeckoLib geometry and texture files, paired
 * with a shared empty animation file.
 */
package jp.synobex.client.model.block.entity.fence;

import jp.synobex.server.block.entity.geo.fences.GeoLowSecurityFence;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class GeoFenceModel extends GeoModel<GeoLowSecurityFence> {
    @Override
    public ResourceLocation getModelResource(GeoLowSecurityFence fence) {
        return ResourceLocation.fromNamespaceAndPath("newworld", "geo/block/fence/low_security_fence_pole.geo.json");

    }

    @Override
    public ResourceLocation getTextureResource(GeoLowSecurityFence fence) {
        return ResourceLocation.fromNamespaceAndPath("newworld", "textures/block/artificial/placeable/fence/low_security_fence_pole.png");
    }

    @Override
    public ResourceLocation getAnimationResource(GeoLowSecurityFence fence) {
        // This empty animation file is also returned by the other fence pole models and the
        // sequencer model. Editing it changes all of them.
        return ResourceLocation.fromNamespaceAndPath("newworld", "animations/empty.animation.json");
    }
}
