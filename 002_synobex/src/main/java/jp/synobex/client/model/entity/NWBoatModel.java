package jp.synobex.client.model.entity;

import net.minecraft.client.model.BoatModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/**
 * Boat model for this mod's woods; the shape is the vanilla boat, only the texture differs per wood.
 */
public class NWBoatModel extends BoatModel {
    public NWBoatModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyModel() {
        // Returns the vanilla boat layer unchanged, so every wood shares its geometry.
        return BoatModel.createBodyModel();
    }
}
