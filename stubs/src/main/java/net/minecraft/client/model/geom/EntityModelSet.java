// Stand-in for Minecraft's net.minecraft.client.model.geom.EntityModelSet: the layer definitions known to the client, baked on request.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
	private final Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>();

	/**
	 * Layers exist here only once registered; Minecraft fills the set itself on resource reload.
	 */
	public void register(ModelLayerLocation location, LayerDefinition definition) {
		this.roots.put(location, definition);
	}

	public boolean has(ModelLayerLocation location) {
		return this.roots.containsKey(location);
	}

	public ModelPart bakeLayer(ModelLayerLocation location) {
		LayerDefinition definition = this.roots.get(location);
		if (definition == null) throw new IllegalArgumentException("No model for layer " + location);
		return definition.bakeRoot();
	}
}
