// Stand-in for NeoForge's net.neoforged.neoforge.client.model.data.ModelData: extra values a model may read.
package net.neoforged.neoforge.client.model.data;

import java.util.Map;

public final class ModelData {
	/**
	 * Only EMPTY exists here; NeoForge also offers builder().
	 */
	public static final ModelData EMPTY = new ModelData(Map.of());
	private final Map<Object, Object> values;

	private ModelData(Map<Object, Object> values) {
		this.values = values;
	}

	@SuppressWarnings("unchecked")
	public <T> T get(Object property) {
		return (T) this.values.get(property);
	}

	public boolean has(Object property) {
		return this.values.containsKey(property);
	}
}
