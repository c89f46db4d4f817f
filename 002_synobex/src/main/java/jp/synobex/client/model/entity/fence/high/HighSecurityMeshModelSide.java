/*
 * Defines and draws the closing post as one box named "side", which the constructor finds by that
 * name and renderToBuffer draws with the caller's pose, light, overlay and colour.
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
 * The frame post that closes a run of mesh panels, as high as one panel.
 */
public class HighSecurityMeshModelSide extends EntityModel<FenceCable> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(NewWorld.createIdentifier("high_security_mesh_side"), "main");
    private final ModelPart side;

    public HighSecurityMeshModelSide(ModelPart root) {
        this.side = root.getChild("side");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // The post is 2 pixels wide on x, 1 deep on z and as tall as a mesh panel, y -69 to 0;
        // unlike the panel, which starts at z 0 and runs 8 forward, it is centred on the origin
        // along z, from -0.5 to 0.5, so it straddles the origin instead of extending from it.
        partdefinition.addOrReplaceChild("side", CubeListBuilder.create().texOffs(0, 0).addBox(-1.0F, -69.0F, -0.5F, 2.0F, 69.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 24.0F, 0.0F));

        // Box UV takes 2 × (1 + 2) = 6 by 1 + 69 = 70 pixels, which fits a texture 16 wide and 128
        // high.
        return LayerDefinition.create(meshdefinition, 16, 128);
    }

    /**
     * The wire does not move; the renderer places each segment itself.
     */
    @Override
    public void setupAnim(FenceCable entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
        side.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
    }
}
