/*
 * Gives GeckoLib the geometry, texture and animation files for the carnivore feeder block entity,
 * each as a fixed "newworld" resource location.
 */
package jp.synobex.client.model.block.entity;

import jp.synobex.server.block.entity.geo.CarnivoreFeeder_BEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CarnivoreFeederModel extends GeoModel<CarnivoreFeeder_BEntity> {
    @Override
    public ResourceLocation getModelResource(CarnivoreFeeder_BEntity be) {
        return ResourceLocation.fromNamespaceAndPath("newworld", "geo/block/ground_carnivore_feeder.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CarnivoreFeeder_BEntity be) {
        // Only the base texture file is ever returned, so every feeder looks the same. The block
        // entity passed in is not used by any of the three lookups.
        return ResourceLocation.fromNamespaceAndPath("newworld", "textures/block/artificial/machine/feeders/ground_carnivore_feeder_base.png");
    }

    @Override
    public ResourceLocation getAnimationResource(CarnivoreFeeder_BEntity be) {
        return ResourceLocation.fromNamespaceAndPath("newworld", "animations/block/ground_carnivore_feeder.animation.json");
    }
}
