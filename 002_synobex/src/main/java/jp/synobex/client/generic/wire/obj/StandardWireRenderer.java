/*
 * Draws a standard fence cable as a row of identical segments. It turns the pose to the entity's
 * yaw and pitch and scales x and y to 0.7. It then steps 0.5 along z for each segment, one for
 * every started two units of length: length 5 gives i = 0, 1 and 2, three segments.
 */
package jp.synobex.client.generic.wire.obj;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.awt.Color;

import jp.synobex.client.generic.wire.WireRenderer;
import jp.synobex.server.entity.other.FenceCable;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;

import org.jetbrains.annotations.NotNull;

public class StandardWireRenderer extends WireRenderer {

    @Override
    public void render(FenceCable wire, float entityYaw, float partialTicks, PoseStack stack, @NotNull MultiBufferSource buffer,
                       int packedLight) {
        stack.pushPose();
        float length = wire.getDataLength();
        float pitch = wire.getXRot();
        stack.mulPose(Axis.YP.rotationDegrees(-entityYaw));
        // Pitch is applied unnegated here, the opposite sign to HeavyWireRenderer.
        stack.mulPose(Axis.XP.rotationDegrees(pitch));
        stack.scale(0.7F, 0.7F, 1.0F);
        stack.translate(0.05, -0.78, 0.0275);
        for (int i = 0; i < length / 2.0F; i++) {
            if (i != 0) {
                stack.translate(0.0, 0.0, 0.5);
            }
            // The texture comes from textureLocation on each segment, so a subclass can change it
            // per wire without overriding render.
            actualModel.renderToBuffer(stack, buffer.getBuffer(RenderType.entitySolid(textureLocation(wire))), packedLight, OverlayTexture.NO_OVERLAY, Color.WHITE.getRGB());
        }
        stack.popPose();
    }
}
