package jp.synobex.client.model.entity;

import net.minecraft.client.model.ChestBoatModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/**
 * Chest boat model for this mod's woods; the shape is the vanilla chest boat.
 */
public class NWChestBoatModel extends ChestBoatModel {
    public NWChestBoatModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyModel() {
        // Returns the vanilla chest boat layer unchanged, so every wood shares its geometry.
        return ChestBoatModel.createBodyModel();
    }
}
