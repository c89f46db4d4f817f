/*
 * Gives GeckoLib the geometry, texture and animation files for the herbivore feeder block entity,
 * each as a fixed "newworld" resource location.
 */
package jp.synobex.client.model.block.entity;

import jp.synobex.server.block.entity.geo.HerbivoreFeeder_BEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HerbivoreFeederModel extends GeoModel<HerbivoreFeeder_BEntity> {
    @Override
    public ResourceLocation getModelResource(HerbivoreFeeder_BEntity be) {
        return ResourceLocation.fromNamespaceAndPath("newworld", "geo/block/ground_herbivore_feeder.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(HerbivoreFeeder_BEntity be) {
        // One texture file is always returned. The argument is unused, so no feeder instance can
        // pick a different texture through this method.
        return ResourceLocation.fromNamespaceAndPath("newworld", "textures/block/artificial/machine/feeders/ground_herbivore_feeder_dark_oak_leaves.png");
    }

    @Override
    public ResourceLocation getAnimationResource(HerbivoreFeeder_BEntity be) {
        return ResourceLocation.fromNamespaceAndPath("newworld", "animations/block/ground_herbivore_feeder.animation.json");
    }
}
