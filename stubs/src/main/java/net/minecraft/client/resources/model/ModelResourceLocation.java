// Stand-in for Minecraft's net.minecraft.client.resources.model.ModelResourceLocation: a model id plus its variant.
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;

public record ModelResourceLocation(ResourceLocation id, String variant) {
	/** The variant NeoForge gives models that no block state or item refers to. */
	public static final String STANDALONE_VARIANT = "standalone";

	public static ModelResourceLocation standalone(ResourceLocation id) {
		return new ModelResourceLocation(id, STANDALONE_VARIANT);
	}

	public static ModelResourceLocation inventory(ResourceLocation id) {
		return new ModelResourceLocation(id, "inventory");
	}

	@Override
	public String toString() {
		return this.id + "#" + this.variant;
	}
}
