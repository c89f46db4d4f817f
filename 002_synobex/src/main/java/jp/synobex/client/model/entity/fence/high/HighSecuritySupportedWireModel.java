/*
 * Defines and draws the two-strand segment as one part named "wire", so both strands share one
 * pose and tint; the constructor looks the part up by that name.
 */
package jp.synobex.client.model.entity.fence.high;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import jp.synobex.NewWorld;
import jp.synobex.server.entity.other.FenceCable;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * The heavy wire of the supported variant: two strands, one above the other, 8 pixels long.
 */
public class HighSecuritySupportedWireModel extends EntityModel<FenceCable> {
    /**
     * Key pairing this layer's definition with the root passed to the constructor.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(NewWorld.createIdentifier("high_security_supported_wire"), "main");
    private final ModelPart wire;

    public HighSecuritySupportedWireModel(ModelPart root) {
        this.wire = root.getChild("wire");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // Each strand is 2 by 2 pixels centred on x and 8 long from z 0; the lower spans y -1 to 1
        // and the upper y -9 to -7, leaving a 6-pixel gap between them. Both boxes use texOffs (0,
        // 0), so they sample the same 2 × (8 + 2) = 20 by 8 + 2 = 10 pixel area and look alike.
        partdefinition.addOrReplaceChild("wire", CubeListBuilder.create().texOffs(0, 0).addBox(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)).addBox(-1.0F, -9.0F, 0.0F, 2.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 24.0F, 0.0F));

        return LayerDefinition.create(meshdefinition, 32, 32);
    }

    /**
     * The wire does not move; the renderer places each segment itself.
     */
    @Override
    public void setupAnim(FenceCable entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
        wire.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
    }
}
