/*
 * Gives GeckoLib fixed "newworld" locations for the DNA sequencer block entity's geometry and
 * texture files.
 */
package jp.synobex.client.model.block.entity.machine;

import jp.synobex.server.block.entity.geo.machines.DNASequencerBE;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class DnaSequencerModel extends GeoModel<DNASequencerBE> {
    @Override
    public ResourceLocation getModelResource(DNASequencerBE animatable) {
        return ResourceLocation.fromNamespaceAndPath("newworld", "geo/block/machine/dna_sequencer.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(DNASequencerBE animatable) {
        return ResourceLocation.fromNamespaceAndPath("newworld", "textures/block/artificial/machine/dna_sequencer.png");
    }

    @Override
    public ResourceLocation getAnimationResource(DNASequencerBE animatable) {
        // The sequencer uses the same empty animation file as the fence poles, so it has no motion
        // of its own.
        return ResourceLocation.fromNamespaceAndPath("newworld", "animations/empty.animation.json");
    }
}
