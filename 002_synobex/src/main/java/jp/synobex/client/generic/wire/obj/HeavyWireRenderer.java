/*
 * Draws the heavy fence cable variants. For each segment it picks what to draw from the wire type
 * and from which extra models getModel baked. getModel must run after setWireType, since it fills
 * only the fields for the current type. render steps along the cable in segments 0.5 apart on z
 * and flips a skip flag every step, so some variants draw their extra pieces only on even
 * segments. The mesh variant draws columns of stacked wires at both ends, with pairs of mesh
 * panels and side panels between them.
 */
package jp.synobex.client.generic.wire.obj;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.awt.Color;

import jp.synobex.NewWorld;
import jp.synobex.client.generic.wire.WireRenderer;
import jp.synobex.client.model.entity.fence.BasicWireModel;
import jp.synobex.client.model.entity.fence.high.HighSecurityBarbedWireModel;
import jp.synobex.client.model.entity.fence.high.HighSecurityBaseModel;
import jp.synobex.client.model.entity.fence.high.HighSecurityMeshModel;
import jp.synobex.client.model.entity.fence.high.HighSecurityMeshModelSide;
import jp.synobex.client.model.entity.fence.high.HighSecuritySupportedDecorModel;
import jp.synobex.client.model.entity.fence.high.HighSecuritySupportedWireModel;
import jp.synobex.client.model.entity.fence.high.HighSecurityWireModel;
import jp.synobex.server.entity.other.FenceCable;
import jp.synobex.server.generic.WireTypes;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;

public class HeavyWireRenderer extends WireRenderer {

    private static final ResourceLocation TEXTURE = NewWorld.createIdentifier("textures/entity/heavy_fence_decor.png");
    private static final ResourceLocation TEXTURE_BASE = NewWorld.createIdentifier("textures/entity/heavy_fence_base.png");
    private static final ResourceLocation MESH_BASE = NewWorld.createIdentifier("textures/entity/heavy_fence_mesh.png");
    private static final ResourceLocation MESH_BASE_SIDE = NewWorld.createIdentifier("textures/entity/heavy_fence_mesh_side.png");
    private static final ResourceLocation BARBED = NewWorld.createIdentifier("textures/entity/heavy_fence_barbed.png");
    /**
     * Only the models used by this renderer's wire type are baked; the others stay null.
     */
    private HighSecuritySupportedDecorModel decor;
    private HighSecurityBarbedWireModel decor_barbed;
    private HighSecuritySupportedWireModel supportWire;
    private HighSecurityMeshModel mesh;
    private HighSecurityMeshModelSide mesh_side;
    private HighSecurityBaseModel base;

    /**
     * BASE_RENDER uses the shared fence cable texture from WireRenderer, not this class's TEXTURE;
     * mesh and barbed panels use translucent render types.
     */
    private final RenderType BASE_RENDER = RenderType.entitySolid(WireRenderer.TEXTURE);
    private final RenderType TEXTURE_RENDER = RenderType.entitySolid(TEXTURE);
    private final RenderType TEXTURE_BASE_RENDER = RenderType.entitySolid(TEXTURE_BASE);
    private final RenderType MESH_BASE_RENDER = RenderType.entityTranslucent(MESH_BASE);
    private final RenderType MESH_BASE_SIDE_RENDER = RenderType.entitySolid(MESH_BASE_SIDE);
    private final RenderType BARBED_SIDE_RENDER = RenderType.entityTranslucent(BARBED);

    @Override
    public void render(FenceCable wire, float entityYaw, float partialTicks, PoseStack stack, @NotNull MultiBufferSource buffer,
                       int packedLight) {
        stack.pushPose();
        // The supported variant is recognised by its baked decor model rather than by comparing
        // wire types.
        boolean isDecorType = decor != null;
        float length = wire.getDataLength();
        float pitch = wire.getXRot();
        boolean renderMesh = true;
        // Yaw is applied before pitch, so pitch tilts about the already-turned x axis.
        stack.mulPose(Axis.YP.rotationDegrees(-entityYaw));
        if(getWireType() == WireTypes.HEAVY_MESH){
            if (Mth.abs(pitch) > 0.0F) {
                 //The mesh is not rendered on pitched wires
                renderMesh = false;
            }
        }else{
            // Non-mesh wires tilt by the negated pitch; mesh wires never tilt, and a pitched mesh
            // wire is drawn as plain wire instead.
            stack.mulPose(Axis.XP.rotationDegrees(-pitch));
        }
        stack.translate(0.0, -1.8, 0.0275);
        int curI = -1;
        // The offset and 0.8 scale stay on the stack for the whole loop; z is not scaled, so the
        // 0.5 segment step is unchanged.
        if(getWireType() == WireTypes.HEAVY_MESH){
            stack.translate(-0.05, 4.0, 0.0);
            stack.scale(0.8f, 0.8f, 1);
        }
        // skip is false on even segments and true on odd ones; curI counts segments toward the
        // next decor piece.
        boolean skip = false;
        boolean renderOffset = false;
        // The segment count is the ceiling of length / 2: length 9 gives i = 0 to 4, five
        // segments.
        for (int i = 0; i < length / 2.0F; i++) {
            if (i != 0) {
                stack.translate(0.0, 0.0, 0.5);
            }
            if(isDecorType) {
                if(!skip) {
                    // curI starts at -1 and advances only on even segments, so decor lands on i =
                    // 4, 10, 16 and so on, every third even segment.
                    if ((curI += 1) >= 2) {
                        curI = 0;
                        decor.renderToBuffer(stack, buffer.getBuffer(TEXTURE_RENDER), packedLight, OverlayTexture.NO_OVERLAY, Color.WHITE.getRGB());
                    }
                    supportWire.renderToBuffer(stack, buffer.getBuffer(BASE_RENDER), packedLight, OverlayTexture.NO_OVERLAY, Color.WHITE.getRGB());
                }
            } else {
                if (getWireType() == WireTypes.HEAVY_BARBED) {
                    // curI advances on every segment here; the first draw is at i = 2 and each
                    // reset puts the next one two segments later, so barbed wire is drawn on every
                    // even segment from 2.
                    if ((curI += 1) >= 2) {
                        if(!skip) {
                            curI = 0;
                            decor_barbed.renderToBuffer(stack, buffer.getBuffer(BARBED_SIDE_RENDER), packedLight, OverlayTexture.NO_OVERLAY, Color.WHITE.getRGB());
                        }
                    }
                    actualModel.renderToBuffer(stack, buffer.getBuffer(BASE_RENDER), packedLight, OverlayTexture.NO_OVERLAY, Color.WHITE.getRGB());
                } else {
                    if (getWireType() == WireTypes.HEAVY_BASE) {
                        if(!skip) {
                            base.renderToBuffer(stack, buffer.getBuffer(TEXTURE_BASE_RENDER), packedLight, OverlayTexture.NO_OVERLAY, Color.WHITE.getRGB());
                        }
                    } else {
                        // Needs length / 2 above 4; shorter mesh wires fall through to the plain
                        // wire draw below.
                        if (getWireType() == WireTypes.HEAVY_MESH && (length / 2.0F) > 4 &&
                                renderMesh) {
                            // Middle segments run from 2 to n - 3, where n = (int)(length / 2):
                            // length 20 gives n = 10 and i = 2 to 7.
                            if(i > 1 && i < (int)(length / 2.0F) - 2) {
                                if(!skip){
                                    // Each panel pair leaves the stack 4.3 lower; from the second
                                    // pair on, this lift cancels the previous pair's drop, so
                                    // every pair starts at the same height.
                                    if(i > 2) {
                                        stack.translate(0.0, 4.3, 0.0);
                                    }
                                    mesh.renderToBuffer(stack, buffer.getBuffer(MESH_BASE_RENDER), packedLight, OverlayTexture.NO_OVERLAY, Color.WHITE.getRGB());
                                    stack.translate(0.0, -4.3, 0.0);
                                    mesh.renderToBuffer(stack, buffer.getBuffer(MESH_BASE_RENDER), packedLight, OverlayTexture.NO_OVERLAY, Color.WHITE.getRGB());
                                    renderOffset = false;
                                }
                                else{
                                    // Records that the last middle segment visited was odd, which
                                    // moves the closing side panels one segment earlier.
                                    renderOffset = true;
                                }
                            }else{
                                // Segments 0 and 1 both draw a five-wire start column, 1.5 apart
                                // vertically; the block's y moves sum to zero.
                                if(i < 2){
                                    stack.translate(-0.1, 5.6, 0.0);
                                    for(int j = 0 ; j < 5 ; j++){
                                        stack.translate(0.0, -1.5, 0.0);
                                        actualModel.renderToBuffer(stack, buffer.getBuffer(BASE_RENDER), packedLight, OverlayTexture.NO_OVERLAY, Color.WHITE.getRGB());
                                    }
                                    stack.translate(0.1, 7.5, 0.0);
                                    stack.translate(0.0, -5.6, 0.0);
                                }else{
                                    // Odd segments must reach n - 1, even ones n - 2. With length
                                    // 20 (n = 10), segments 8 and 9 both draw; with length 22 (n =
                                    // 11), segment 9 fails and only 10 draws.
                                    if(i >= (int)(length / 2.0F) - (skip ? 1 : 2)) {
                                        // The y moves sum to zero. After a mesh pair has left the
                                        // stack 4.3 lower, the 9.9 lift starts this six-wire
                                        // column at the same 5.6 as the start column.
                                        stack.translate(-0.1, 9.9, 0.0);
                                        for(int j = 0 ; j < 6 ; j++){
                                            stack.translate(0.0, -1.5, 0.0);
                                            actualModel.renderToBuffer(stack, buffer.getBuffer(BASE_RENDER), packedLight, OverlayTexture.NO_OVERLAY, Color.WHITE.getRGB());
                                        }
                                        stack.translate(0.1, 9, 0.0);
                                        stack.translate(0.0, -9.9, 0.0);
                                    }
                                }
                            }
                            // Segment for the closing side panels: n - 1, or n - 2 after an odd
                            // last middle segment. Length 20: segment 7 is odd, so y = 8; length
                            // 22: segment 8 is even, so y = 10.
                            int y = ((int)(length / 2.0F) - (renderOffset ? 2 : 1));
                            // Opening side panels, 4.3 apart at segment 2; the x and y moves here
                            // sum to zero.
                            if(i == 2){
                                stack.translate(-0.05, 0.0025, 0.0);
                                mesh_side.renderToBuffer(stack, buffer.getBuffer(MESH_BASE_SIDE_RENDER), packedLight, OverlayTexture.NO_OVERLAY, Color.WHITE.getRGB());
                                stack.translate(0.0, 4.3, 0.0);
                                mesh_side.renderToBuffer(stack, buffer.getBuffer(MESH_BASE_SIDE_RENDER), packedLight, OverlayTexture.NO_OVERLAY, Color.WHITE.getRGB());
                                stack.translate(0.05, -4.3025, 0.0);
                            }else {
                                if(i == y){
                                    stack.translate(-0.05, 0.0, 0.0);
                                    mesh_side.renderToBuffer(stack, buffer.getBuffer(MESH_BASE_SIDE_RENDER), packedLight, OverlayTexture.NO_OVERLAY, Color.WHITE.getRGB());
                                    stack.translate(0.0, 4.3, 0.0);
                                    mesh_side.renderToBuffer(stack, buffer.getBuffer(MESH_BASE_SIDE_RENDER), packedLight, OverlayTexture.NO_OVERLAY, Color.WHITE.getRGB());
                                    stack.translate(0.05, -4.3025, 0.0);
                                }
                            }
                        }
                        else {
                            // Plain heavy wires, and mesh wires that are pitched or too short,
                            // draw only the base model, on every segment.
                            actualModel.renderToBuffer(stack, buffer.getBuffer(BASE_RENDER), packedLight, OverlayTexture.NO_OVERLAY, Color.WHITE.getRGB());
                        }
                    }
                }
            }
            // Toggled after every branch, so every variant sees the same even/odd pattern.
            skip = !skip;
        }

        stack.popPose();
    }

    /**
     * Bakes only the extra models the current type draws; mesh wires use the basic wire model as
     * actualModel, and every other heavy type uses the high-security wire model.
     */
    @Override
    protected EntityModel<FenceCable> getModel(EntityRendererProvider.Context context) {
        if(getWireType() == WireTypes.HEAVY_BASE)
            base = new HighSecurityBaseModel(context.bakeLayer(HighSecurityBaseModel.LAYER_LOCATION));
        if (getWireType() == WireTypes.HEAVY_SUPPORTED) {
            decor = new HighSecuritySupportedDecorModel(context.bakeLayer(HighSecuritySupportedDecorModel.LAYER_LOCATION));
            supportWire = new HighSecuritySupportedWireModel(context.bakeLayer(HighSecuritySupportedWireModel.LAYER_LOCATION));
        }

        if(getWireType() == WireTypes.HEAVY_MESH) {
            mesh = new HighSecurityMeshModel(context.bakeLayer(HighSecurityMeshModel.LAYER_LOCATION));
            mesh_side = new HighSecurityMeshModelSide(context.bakeLayer(HighSecurityMeshModelSide.LAYER_LOCATION));
            return new BasicWireModel(context.bakeLayer(BasicWireModel.LAYER_LOCATION));
        }

        if(getWireType() == WireTypes.HEAVY_BARBED){
            decor_barbed = new HighSecurityBarbedWireModel(context.bakeLayer(HighSecurityBarbedWireModel.LAYER_LOCATION));
        }

        return new HighSecurityWireModel(context.bakeLayer(HighSecurityWireModel.LAYER_LOCATION));
    }
}
