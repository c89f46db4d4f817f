/*
 * Per-entity source of texture, model and animation resource locations; the default model location
 * is null unless a subclass overrides it.
 */
package jp.synobex.server.animal.obj;

import jp.synobex.server.entity.living.NWAnimalBase;

import net.minecraft.resources.ResourceLocation;

@SuppressWarnings("all")
public abstract class ResourceLocator<T extends NWAnimalBase> {

    public abstract ResourceLocation getTextureLocation(T entity);

    public ResourceLocation getDefaultModelLocation(T entity) {
        return null;
    }

    public abstract ResourceLocation getModelLocation(T entity);

    public abstract ResourceLocation getAnimationLocation(T entity);
}
