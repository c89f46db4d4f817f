// Stand-in for Minecraft's net.minecraft.client.resources.model.ModelManager: baked models by location.
// No model files are read by the stand-in host, so every registered model bakes to one without quads.
package net.minecraft.client.resources.model;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ModelManager {
	/**
	 * This has no quads, unlike the game's missing model, which draws a cube.
	 */
	private final BakedModel missingModel = (state, side, random) -> List.of();
	private final Map<ModelResourceLocation, BakedModel> bakedModels = new LinkedHashMap<>();

	/** Bakes (or keeps) the model at the location. */
	public void bake(ModelResourceLocation location) {
		this.bakedModels.computeIfAbsent(location, l -> (state, side, random) -> List.of());
	}

	public BakedModel getModel(ModelResourceLocation location) {
		return this.bakedModels.getOrDefault(location, this.missingModel);
	}

	public BakedModel getMissingModel() {
		return this.missingModel;
	}

	public Map<ModelResourceLocation, BakedModel> getBakedModels() {
		return Collections.unmodifiableMap(this.bakedModels);
	}
}
