// Stand-in for NeoForge's net.neoforged.neoforge.client.model.generators.ConfiguredModel: a model with its rotation, uv lock and weight in a block state.
package net.neoforged.neoforge.client.model.generators;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class ConfiguredModel {
	public static final int DEFAULT_WEIGHT = 1;

	public final ModelFile model;
	public final int rotationX;
	public final int rotationY;
	public final boolean uvLock;
	public final int weight;

	public ConfiguredModel(ModelFile model, int rotationX, int rotationY, boolean uvLock, int weight) {
		if (rotationX % 90 != 0 || rotationY % 90 != 0)
			throw new IllegalArgumentException("Model rotations must be multiples of 90 degrees");
		this.model = model;
		this.rotationX = rotationX;
		this.rotationY = rotationY;
		this.uvLock = uvLock;
		this.weight = weight;
	}

	public ConfiguredModel(ModelFile model, int rotationX, int rotationY, boolean uvLock) {
		this(model, rotationX, rotationY, uvLock, DEFAULT_WEIGHT);
	}

	public ConfiguredModel(ModelFile model) {
		this(model, 0, 0, false);
	}

	public static ConfiguredModel[] allYRotations(ModelFile model, int x, boolean uvlock) {
		return new ConfiguredModel[]{new ConfiguredModel(model, x, 0, uvlock), new ConfiguredModel(model, x, 90, uvlock),
				new ConfiguredModel(model, x, 180, uvlock), new ConfiguredModel(model, x, 270, uvlock)};
	}

	public Map<String, Object> toJson() {
		Map<String, Object> json = new LinkedHashMap<>();
		json.put("model", model.getUncheckedLocation().toString());
		if (rotationX != 0)
			json.put("x", rotationX);
		if (rotationY != 0)
			json.put("y", rotationY);
		if (uvLock)
			json.put("uvlock", true);
		// Weight is written here even for a model that stands alone. NeoForge writes it only for
		// models inside a list for a random pick.
		if (weight != DEFAULT_WEIGHT)
			json.put("weight", weight);
		return json;
	}

	/** One model's JSON alone, or a list of them for a random pick. */
	static Object toJson(ConfiguredModel[] models) {
		if (models.length == 1)
			return models[0].toJson();
		List<Object> list = new ArrayList<>();
		for (ConfiguredModel model : models)
			list.add(model.toJson());
		return list;
	}

	public static Builder<?> builder() {
		return new Builder<>(models -> models, new ArrayList<>());
	}

	/** Builds one or more models; addModel() hands them to whatever asked for this builder. */
	public static class Builder<T> {
		private final Function<ConfiguredModel[], T> callback;
		private final List<ConfiguredModel> previous;
		private ModelFile model;
		private int rotationX;
		private int rotationY;
		private boolean uvLock;
		private int weight = DEFAULT_WEIGHT;

		Builder(Function<ConfiguredModel[], T> callback, List<ConfiguredModel> previous) {
			this.callback = callback;
			this.previous = previous;
		}

		public Builder<T> modelFile(ModelFile model) {
			this.model = model;
			return this;
		}

		public Builder<T> rotationX(int rotationX) {
			this.rotationX = rotationX;
			return this;
		}

		public Builder<T> rotationY(int rotationY) {
			this.rotationY = rotationY;
			return this;
		}

		public Builder<T> uvLock(boolean uvLock) {
			this.uvLock = uvLock;
			return this;
		}

		public Builder<T> weight(int weight) {
			this.weight = weight;
			return this;
		}

		public ConfiguredModel buildLast() {
			if (model == null)
				throw new IllegalStateException("No model set for configured model");
			return new ConfiguredModel(model, rotationX, rotationY, uvLock, weight);
		}

		public ConfiguredModel[] build() {
			List<ConfiguredModel> all = new ArrayList<>(previous);
			all.add(buildLast());
			return all.toArray(new ConfiguredModel[0]);
		}

		public T addModel() {
			return callback.apply(build());
		}

		public Builder<T> nextModel() {
			List<ConfiguredModel> all = new ArrayList<>(previous);
			all.add(buildLast());
			return new Builder<>(callback, all);
		}
	}
}
