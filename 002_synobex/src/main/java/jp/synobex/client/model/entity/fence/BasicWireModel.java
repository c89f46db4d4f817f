/*
 * Builds and draws one static wire segment: createBodyLayer defines a single box named "wire", the
 * constructor fetches that box from the baked root by the same name, and renderToBuffer draws it
 * with the pose, light, overlay and colour the caller passes in.
 */
package jp.synobex.client.model.entity.fence;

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
 * One segment of a plain wire: a strand 1 pixel thick and 8 pixels (half a block) long, the
 * step the wire renderers move along the cable per segment.
 */
public class BasicWireModel extends EntityModel<FenceCable> {
    /**
     * Key that pairs the definition from createBodyLayer with the root later handed to the
     * constructor.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(NewWorld.createIdentifier("basic_wire"), "main");
    private final ModelPart wire;

    public BasicWireModel(ModelPart root) {
        this.wire = root.getChild("wire");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // The box runs from -0.5 to 0.5 across x and y, so it is centred on the part origin, and
        // from 0 to 8 along z, so the segment starts at the origin and reaches forward; the offset
        // of 24 puts the origin where vanilla entity models keep their ground line.
        partdefinition.addOrReplaceChild("wire", CubeListBuilder.create().texOffs(0, 0).addBox(-0.5F, -0.5F, 0.0F, 1.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 24.0F, 0.0F));

        // Box UV for a 1 by 1 by 8 box needs 2 × (8 + 1) = 18 by 8 + 1 = 9 pixels, well inside 32
        // by 32.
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
