/*
 * Base class for drawing fence cable entities. Each renderer is given a wire type, then bake
 * builds its model from the renderer context, and subclasses draw it in render. getModel and
 * textureLocation are hooks that subclasses may override; by default they bake BasicWireModel and
 * return the shared fence cable texture.
 */
package jp.synobex.client.generic.wire;

import com.mojang.blaze3d.vertex.PoseStack;

import jp.synobex.NewWorld;
import jp.synobex.client.model.entity.fence.BasicWireModel;
import jp.synobex.server.entity.other.FenceCable;
import jp.synobex.server.generic.WireType;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public abstract class WireRenderer {

    /**
     * Set by WireTypeRenders.registerType before the renderer is baked.
     */
    protected WireType wireType;
    protected static final ResourceLocation TEXTURE = NewWorld.createIdentifier("textures/entity/fence_cable.png");
    protected EntityModel<FenceCable> actualModel;

    public WireRenderer() {
    }

    public void bake(EntityRendererProvider.Context context) {
        // The model is built here, not in the constructor, so a getModel that reads getWireType
        // only sees the right type if setWireType ran first.
        actualModel = getModel(context);
    }

    protected EntityModel<FenceCable> getModel(EntityRendererProvider.Context context) {
        return new BasicWireModel(context.bakeLayer(BasicWireModel.LAYER_LOCATION));
    }

    protected ResourceLocation textureLocation(FenceCable wire) {
        return TEXTURE;
    }

    public abstract void render(FenceCable wire, float entityYaw, float partialTicks, PoseStack stack, @NotNull MultiBufferSource buffer,
                      int packedLight);

    public WireType getWireType() {
        return wireType;
    }

    public void setWireType(WireType _wireType) {
        this.wireType = _wireType;
    }
}
