/*
 * Abstract lookup of the texture, model and animation resource locations for an animal. The
 * default-model and eyelid lookups return null unless a subclass overrides them.
 */
package jp.synobex.server.animal.obj;

import jp.synobex.server.entity.living.NWAnimalBase;

import net.minecraft.resources.ResourceLocation;

public abstract class ResourceLocator<T extends NWAnimalBase>
{
	public abstract ResourceLocation getTextureLocation(T animal);

	public abstract ResourceLocation getModelLocation(T animal);

	public ResourceLocation getDefaultModelLocation(T animal)
	{
		return null;
	}

	public abstract ResourceLocation getAnimationLocation(T animal);

	public ResourceLocation getEyelidLocation(T animal)
	{
		return null;
	}
}
