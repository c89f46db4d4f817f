// Stand-in for NeoForge's net.neoforged.neoforge.client.model.generators.ItemModelBuilder: an item model being generated, with its overrides.
package net.neoforged.neoforge.client.model.generators;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class ItemModelBuilder extends ModelBuilder<ItemModelBuilder> {
	protected final List<OverrideBuilder> overrides = new ArrayList<>();

	public ItemModelBuilder(ResourceLocation outputLocation, ExistingFileHelper existingFileHelper) {
		super(outputLocation, existingFileHelper);
	}

	public OverrideBuilder override() {
		OverrideBuilder override = new OverrideBuilder();
		overrides.add(override);
		return override;
	}

	public OverrideBuilder override(int index) {
		return overrides.get(index);
	}

	@Override
	public Map<String, Object> toJson() {
		Map<String, Object> json = super.toJson();
		if (!overrides.isEmpty())
			json.put("overrides", overrides.stream().map(OverrideBuilder::toJson).toList());
		return json;
	}

	public class OverrideBuilder {
		private ModelFile model;
		private final Map<String, Float> predicates = new LinkedHashMap<>();

		/**
		 * Unlike NeoForge, which asserts that the model exists when it is set here, this stub
		 * stores any model unchecked.
		 */
		public OverrideBuilder model(ModelFile model) {
			this.model = model;
			return this;
		}

		public OverrideBuilder predicate(ResourceLocation key, float value) {
			predicates.put(key.toString(), value);
			return this;
		}

		public ItemModelBuilder end() {
			return ItemModelBuilder.this;
		}

		Map<String, Object> toJson() {
			Map<String, Object> json = new LinkedHashMap<>();
			json.put("predicate", new LinkedHashMap<>(predicates));
			if (model != null)
				json.put("model", model.getUncheckedLocation().toString());
			return json;
		}
	}
}
