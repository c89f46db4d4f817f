/*
 * Defines a bracket from two parts, an upright post and a flat cap on top, and draws both with the
 * same pose, light, overlay and colour; the constructor looks up each part by the name
 * createBodyLayer gives it.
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
 * The bracket that ties the two strands of the supported wire together, drawn every few segments.
 */
public class HighSecuritySupportedDecorModel extends EntityModel<FenceCable> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(NewWorld.createIdentifier("high_security_supported_decor"), "main");
    private final ModelPart decor;
    private final ModelPart cap;

    public HighSecuritySupportedDecorModel(ModelPart root) {
        this.decor = root.getChild("decor");
        this.cap = root.getChild("cap");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // The post is 3 wide, 2 deep and 12 high, from y -10 to 2, at z 3 to 5, the middle of an
        // 8-long segment; against the strands of HighSecuritySupportedWireModel, at y -9 to -7 and
        // -1 to 1, it reaches one pixel past each. Its box UV is 2 × (2 + 3) = 10 wide, so the
        // cap's texture starts at u 10.
        partdefinition.addOrReplaceChild("decor", CubeListBuilder.create().texOffs(0, 0).addBox(-1.5F, -10.0F, 3.0F, 3.0F, 12.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 24.0F, 0.0F));
        // The cap runs y -11 to -10, resting on the post's top face, and is half a pixel larger
        // than the post on each side in x and z.
        partdefinition.addOrReplaceChild("cap", CubeListBuilder.create().texOffs(10, 0).addBox(-2.0F, -11.0F, 2.5F, 4.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 24.0F, 0.0F));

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
        decor.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
        cap.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
    }
}
