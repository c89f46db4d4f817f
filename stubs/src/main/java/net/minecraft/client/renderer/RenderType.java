// Stand-in for Minecraft's net.minecraft.client.renderer.RenderType: names a way of drawing (shader, texture, blending); draws nothing.
package net.minecraft.client.renderer;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
	private final String name;
	private final ResourceLocation texture;
	private final boolean translucent;

	protected RenderType(String name, ResourceLocation texture, boolean translucent) {
		this.name = name;
		this.texture = texture;
		this.translucent = translucent;
	}

	public static RenderType entitySolid(ResourceLocation texture) {
		return new RenderType("entity_solid", texture, false);
	}

	public static RenderType entityCutoutNoCull(ResourceLocation texture) {
		return entityCutoutNoCull(texture, true);
	}

	/**
	 * The outline argument is ignored in this stub; in Minecraft it decides whether entities drawn
	 * with this type can show a glowing outline.
	 */
	public static RenderType entityCutoutNoCull(ResourceLocation texture, boolean outline) {
		return new RenderType("entity_cutout_no_cull", texture, false);
	}

	public static RenderType entityTranslucent(ResourceLocation texture) {
		return entityTranslucent(texture, true);
	}

	public static RenderType entityTranslucent(ResourceLocation texture, boolean outline) {
		return new RenderType("entity_translucent", texture, true);
	}

	public static RenderType entityTranslucentEmissive(ResourceLocation texture) {
		return new RenderType("entity_translucent_emissive", texture, true);
	}

	public String getName() {
		return this.name;
	}

	public Optional<ResourceLocation> getTexture() {
		return Optional.ofNullable(this.texture);
	}

	public boolean isTranslucent() {
		return this.translucent;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof RenderType other && other.name.equals(this.name) && java.util.Objects.equals(other.texture, this.texture);
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hash(this.name, this.texture);
	}

	@Override
	public String toString() {
		return "RenderType[" + this.name + (this.texture != null ? ", " + this.texture : "") + "]";
	}
}
