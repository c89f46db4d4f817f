/*
 * Supplies the fixed geometry, texture and animation resources that GeckoLib loads for the grinder
 * block entity. Every grinder gets the same three "newworld" resources, because none of the
 * methods reads the block entity it is given.
 */
package jp.synobex.client.model.block.entity.machine;

import jp.synobex.server.block.entity.geo.machines.GrinderBE;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class GrinderModel extends GeoModel<GrinderBE> {
    @Override
    public ResourceLocation getModelResource(GrinderBE animatable) {
        return ResourceLocation.fromNamespaceAndPath("newworld", "geo/block/machine/fossil_grinder.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(GrinderBE animatable) {
        return ResourceLocation.fromNamespaceAndPath("newworld", "textures/block/artificial/machine/grinder.png");
    }

    @Override
    public ResourceLocation getAnimationResource(GrinderBE animatable) {
        return ResourceLocation.fromNamespaceAndPath("newworld", "animations/block/machines/fossil_grinder.animation.json");
    }
}
