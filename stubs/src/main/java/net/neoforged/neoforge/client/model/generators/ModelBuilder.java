// Stand-in for NeoForge's net.neoforged.neoforge.client.model.generators.ModelBuilder: a model being generated: parent, textures, render type, ambient occlusion.
package net.neoforged.neoforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class ModelBuilder<T extends ModelBuilder<T>> extends ModelFile {
	protected ModelFile parent;
	protected final Map<String, String> textures = new LinkedHashMap<>();
	protected final ExistingFileHelper existingFileHelper;
	protected ResourceLocation renderType;
	protected boolean ambientOcclusion = true;

	protected ModelBuilder(ResourceLocation outputLocation, ExistingFileHelper existingFileHelper) {
		super(outputLocation);
		this.existingFileHelper = existingFileHelper;
	}

	@SuppressWarnings("unchecked")
	private T self() {
		return (T) this;
	}

	@Override
	protected boolean exists() {
		return true;
	}

	/**
	 * NeoForge checks that the parent exists when it is set; this stub stores it unchecked.
	 */
	public T parent(ModelFile parent) {
		this.parent = parent;
		return self();
	}

	/** A texture by reference ("#key"), by full id, or by path in this model's namespace. */
	public T texture(String key, String texture) {
		if (texture.charAt(0) == '#') {
			textures.put(key, texture);
			return self();
		}
		ResourceLocation location = texture.contains(":") ? ResourceLocation.parse(texture) : ResourceLocation.fromNamespaceAndPath(getLocation().getNamespace(), texture);
		return texture(key, location);
	}

	/**
	 * NeoForge throws if the file helper does not know this texture; this stub stores any location
	 * without that check.
	 */
	public T texture(String key, ResourceLocation texture) {
		textures.put(key, texture.toString());
		return self();
	}

	public T renderType(String renderType) {
		return renderType(ResourceLocation.parse(renderType));
	}

	public T renderType(ResourceLocation renderType) {
		this.renderType = renderType;
		return self();
	}

	public T ao(boolean ambientOcclusion) {
		this.ambientOcclusion = ambientOcclusion;
		return self();
	}

	public Map<String, Object> toJson() {
		Map<String, Object> json = new LinkedHashMap<>();
		if (parent != null)
			json.put("parent", parent.getUncheckedLocation().toString());
		if (!ambientOcclusion)
			json.put("ambientocclusion", false);
		if (renderType != null)
			json.put("render_type", renderType.toString());
		if (!textures.isEmpty())
			json.put("textures", new LinkedHashMap<>(textures));
		return json;
	}
}
