/*
 * Maps the mid security support fence pole block entity to its GeckoLib geometry and texture
 * files, with the shared empty animation file.
 */
package jp.synobex.client.model.block.entity.fence;

import jp.synobex.server.block.entity.geo.fences.GeoMidSupportSecurityFence;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class GeoMidSupFenceModel extends GeoModel<GeoMidSupportSecurityFence> {
    @Override
    public ResourceLocation getModelResource(GeoMidSupportSecurityFence fence) {
        return ResourceLocation.fromNamespaceAndPath("newworld", "geo/block/fence/mid_security_support_fence_pole.geo.json");

    }

    @Override
    public ResourceLocation getTextureResource(GeoMidSupportSecurityFence fence) {
        return ResourceLocation.fromNamespaceAndPath("newworld", "textures/block/artificial/placeable/fence/mid_security_support_fence_pole.png");
    }

    @Override
    public ResourceLocation getAnimationResource(GeoMidSupportSecurityFence fence) {
        // This is the same empty animation file used by the other fence poles and the sequencer
        // model. Any change to that file affects every one of them.
        return ResourceLocation.fromNamespaceAndPath("newworld", "animations/empty.animation.json");
    }
}
