/*
 * Maps the mid security fence pole block entity to its GeckoLib geometry and texture files, with
 * the shared empty animation file.
 */
package jp.synobex.client.model.block.entity.fence;

import jp.synobex.server.block.entity.geo.fences.GeoMidSecurityFence;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class GeoMidFenceModel extends GeoModel<GeoMidSecurityFence> {
    @Override
    public ResourceLocation getModelResource(GeoMidSecurityFence fence) {
        return ResourceLocation.fromNamespaceAndPath("newworld", "geo/block/fence/mid_security_fence_pole.geo.json");

    }

    @Override
    public ResourceLocation getTextureResource(GeoMidSecurityFence fence) {
        return ResourceLocation.fromNamespaceAndPath("newworld", "textures/block/artificial/placeable/fence/mid_security_fence_pole.png");
    }

    @Override
    public ResourceLocation getAnimationResource(GeoMidSecurityFence fence) {
        // This pole has no animation of its own. The empty file it points at is shared with the
        // other poles and the sequencer, so changes there spread.
        return ResourceLocation.fromNamespaceAndPath("newworld", "animations/empty.animation.json");
    }
}
