/*
 * Supplies GeckoLib with the geometry, texture and animation files for the aquatic gate block
 * entity, each as a fixed resource location in the "newworld" namespace.
 */
package jp.synobex.client.model.block.entity;

import jp.synobex.server.block.entity.geo.AquaticGate_BEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class AquaticGateModel extends GeoModel<AquaticGate_BEntity> {
    @Override
    public ResourceLocation getModelResource(AquaticGate_BEntity be) {
        // Every method here ignores its argument, so all aquatic gates share one model, texture
        // and animation set whatever their state.
        return ResourceLocation.fromNamespaceAndPath("newworld", "geo/block/aquatic_gate.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(AquaticGate_BEntity be) {
        return ResourceLocation.fromNamespaceAndPath("newworld", "textures/block/artificial/fences_and_gates/aquatic_gate.png");
    }

    @Override
    public ResourceLocation getAnimationResource(AquaticGate_BEntity be) {
        return ResourceLocation.fromNamespaceAndPath("newworld", "animations/block/aquatic_gate.animation.json");
    }
}
