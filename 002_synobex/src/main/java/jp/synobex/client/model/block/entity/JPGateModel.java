/*
 * Points GeckoLib at the geometry, texture and animation files used to render the gate block
 * entity, all under the "newworld" namespace.
 */
package jp.synobex.client.model.block.entity;

import jp.synobex.server.block.entity.geo.JurassicParkGate_BEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class JPGateModel extends GeoModel<JurassicParkGate_BEntity> {
    @Override
    public ResourceLocation getModelResource(JurassicParkGate_BEntity be) {
        // All three lookups return constants and ignore the block entity, so every gate of this
        // type renders identically.
        return ResourceLocation.fromNamespaceAndPath("newworld", "geo/block/jp_gate.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(JurassicParkGate_BEntity be) {
        return ResourceLocation.fromNamespaceAndPath("newworld", "textures/block/artificial/fences_and_gates/jp_gate.png");
    }

    @Override
    public ResourceLocation getAnimationResource(JurassicParkGate_BEntity be) {
        return ResourceLocation.fromNamespaceAndPath("newworld", "animations/block/jp_gate.animation.json");
    }

}
