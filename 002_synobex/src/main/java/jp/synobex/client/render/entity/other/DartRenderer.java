/*
 * Draws dart projectiles with the vanilla arrow model and picks one of two textures from a synced
 * flag on the entity.
 */
package jp.synobex.client.render.entity.other;

import jp.synobex.server.entity.other.DartEntity;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class DartRenderer extends ArrowRenderer<DartEntity> {

    public static final ResourceLocation TRANQ_DART =
        ResourceLocation.fromNamespaceAndPath("newworld", "textures/entity/projectiles/tranq_dart.png");
    public static final ResourceLocation LETHAL_DART =
        ResourceLocation.fromNamespaceAndPath("newworld", "textures/entity/projectiles/lethal_dart.png");

    public DartRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public @NotNull ResourceLocation getTextureLocation(DartEntity entity) {
        // Reads the IS_LETHAL entity-data flag on every lookup, so a synced change shows on the
        // next draw. True picks the lethal texture and false picks the tranquilliser one.
        if (entity.getEntityData().get(DartEntity.IS_LETHAL)) return LETHAL_DART;
        else return TRANQ_DART;
    }
}
