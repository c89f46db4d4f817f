/*
 * Maps the high security fence pole block entity to its GeckoLib geometry and texture files, with
 * the shared empty animation file.
 */
package jp.synobex.client.model.block.entity.fence;

import jp.synobex.server.block.entity.geo.fences.GeoHighSecurityFence;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class GeoHighFenceModel extends GeoModel<GeoHighSecurityFence> {
    @Override
    public ResourceLocation getModelResource(GeoHighSecurityFence fence) {
        return ResourceLocation.fromNamespaceAndPath("newworld", "geo/block/fence/high_security_fence_pole.geo.json");

    }

    @Override
    public ResourceLocation getTextureResource(GeoHighSecurityFence fence) {
        return ResourceLocation.fromNamespaceAndPath("newworld", "textures/block/artificial/placeable/fence/high_security_fence_pole.png");
    }

    @Override
    public ResourceLocation getAnimationResource(GeoHighSecurityFence fence) {
        // The same empty animation path is shared with the other pole models and the sequencer.
        // Giving this pole motion means pointing at a new file here.
        return ResourceLocation.fromNamespaceAndPath("newworld", "animations/empty.animation.json");
    }
}
