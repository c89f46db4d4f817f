// Stand-in for Minecraft's net.minecraft.advancements.critereon.StatePropertiesPredicate: block state property values to match.
package net.minecraft.advancements.critereon;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.block.state.properties.Property;

public record StatePropertiesPredicate(Map<String, String> toJson) {
	public static class Builder {
		private final Map<String, String> matchers = new LinkedHashMap<>();

		public static Builder properties() {
			return new Builder();
		}

		public Builder hasProperty(Property<?> property, String value) {
			// Setting the same property again overwrites its earlier value here. Minecraft adds
			// one matcher per call, so both values would have to match.
			matchers.put(property.getName(), value);
			return this;
		}

		public Builder hasProperty(Property<Integer> property, int value) {
			return hasProperty(property, Integer.toString(value));
		}

		public Builder hasProperty(Property<Boolean> property, boolean value) {
			return hasProperty(property, Boolean.toString(value));
		}

		public <T extends Comparable<T> & StringRepresentable> Builder hasProperty(Property<T> property, T value) {
			return hasProperty(property, value.getSerializedName());
		}

		public Optional<StatePropertiesPredicate> build() {
			return matchers.isEmpty() ? Optional.empty() : Optional.of(new StatePropertiesPredicate(new LinkedHashMap<>(matchers)));
		}
	}
}
