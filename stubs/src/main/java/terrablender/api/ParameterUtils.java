// Stand-in for TerraBlender's terrablender.api.ParameterUtils: named climate ranges and a builder of climate points.
package terrablender.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.world.level.biome.Climate;

public class ParameterUtils {
	public enum Temperature {
		ICY(Climate.Parameter.span(-1.0F, -0.45F)),
		COOL(Climate.Parameter.span(-0.45F, -0.15F)),
		NEUTRAL(Climate.Parameter.span(-0.15F, 0.2F)),
		WARM(Climate.Parameter.span(0.2F, 0.55F)),
		HOT(Climate.Parameter.span(0.55F, 1.0F)),
		FROZEN(Climate.Parameter.span(-1.0F, -0.45F)),
		UNFROZEN(Climate.Parameter.span(-0.45F, 1.0F)),
		FULL_RANGE(Climate.Parameter.span(-1.0F, 1.0F));

		private final Climate.Parameter parameter;

		Temperature(Climate.Parameter parameter) {
			this.parameter = parameter;
		}

		public Climate.Parameter parameter() {
			return parameter;
		}

		public static Climate.Parameter span(Temperature min, Temperature max) {
			return Climate.Parameter.span(min.parameter(), max.parameter());
		}
	}

	public enum Humidity {
		ARID(Climate.Parameter.span(-1.0F, -0.35F)),
		DRY(Climate.Parameter.span(-0.35F, -0.1F)),
		NEUTRAL(Climate.Parameter.span(-0.1F, 0.1F)),
		WET(Climate.Parameter.span(0.1F, 0.3F)),
		HUMID(Climate.Parameter.span(0.3F, 1.0F)),
		FULL_RANGE(Climate.Parameter.span(-1.0F, 1.0F));

		private final Climate.Parameter parameter;

		Humidity(Climate.Parameter parameter) {
			this.parameter = parameter;
		}

		public Climate.Parameter parameter() {
			return parameter;
		}

		public static Climate.Parameter span(Humidity min, Humidity max) {
			return Climate.Parameter.span(min.parameter(), max.parameter());
		}
	}

	public enum Continentalness {
		MUSHROOM_FIELDS(Climate.Parameter.span(-1.2F, -1.05F)),
		DEEP_OCEAN(Climate.Parameter.span(-1.05F, -0.455F)),
		OCEAN(Climate.Parameter.span(-0.455F, -0.19F)),
		COAST(Climate.Parameter.span(-0.19F, -0.11F)),
		INLAND(Climate.Parameter.span(-0.11F, 0.55F)),
		NEAR_INLAND(Climate.Parameter.span(-0.11F, 0.03F)),
		MID_INLAND(Climate.Parameter.span(0.03F, 0.3F)),
		FAR_INLAND(Climate.Parameter.span(0.3F, 1.0F)),
		FULL_RANGE(Climate.Parameter.span(-1.2F, 1.0F));

		private final Climate.Parameter parameter;

		Continentalness(Climate.Parameter parameter) {
			this.parameter = parameter;
		}

		public Climate.Parameter parameter() {
			return parameter;
		}

		public static Climate.Parameter span(Continentalness min, Continentalness max) {
			return Climate.Parameter.span(min.parameter(), max.parameter());
		}
	}

	public enum Erosion {
		EROSION_0(Climate.Parameter.span(-1.0F, -0.78F)),
		EROSION_1(Climate.Parameter.span(-0.78F, -0.375F)),
		EROSION_2(Climate.Parameter.span(-0.375F, -0.2225F)),
		EROSION_3(Climate.Parameter.span(-0.2225F, 0.05F)),
		EROSION_4(Climate.Parameter.span(0.05F, 0.45F)),
		EROSION_5(Climate.Parameter.span(0.45F, 0.55F)),
		EROSION_6(Climate.Parameter.span(0.55F, 1.0F)),
		FULL_RANGE(Climate.Parameter.span(-1.0F, 1.0F));

		private final Climate.Parameter parameter;

		Erosion(Climate.Parameter parameter) {
			this.parameter = parameter;
		}

		public Climate.Parameter parameter() {
			return parameter;
		}

		public static Climate.Parameter span(Erosion min, Erosion max) {
			return Climate.Parameter.span(min.parameter(), max.parameter());
		}
	}

	public enum Depth {
		SURFACE(Climate.Parameter.span(0.0F, 0.0F)),
		UNDERGROUND(Climate.Parameter.span(0.2F, 0.9F)),
		FLOOR(Climate.Parameter.span(1.0F, 1.0F)),
		FULL_RANGE(Climate.Parameter.span(0.0F, 1.0F));

		private final Climate.Parameter parameter;

		Depth(Climate.Parameter parameter) {
			this.parameter = parameter;
		}

		public Climate.Parameter parameter() {
			return parameter;
		}

		public static Climate.Parameter span(Depth min, Depth max) {
			return Climate.Parameter.span(min.parameter(), max.parameter());
		}
	}

	public enum Weirdness {
		MID_SLICE_NORMAL_ASCENDING(Climate.Parameter.span(-1.0F, -0.93333334F)),
		HIGH_SLICE_NORMAL_ASCENDING(Climate.Parameter.span(-0.93333334F, -0.7666667F)),
		PEAK_NORMAL(Climate.Parameter.span(-0.7666667F, -0.56666666F)),
		HIGH_SLICE_NORMAL_DESCENDING(Climate.Parameter.span(-0.56666666F, -0.4F)),
		MID_SLICE_NORMAL_DESCENDING(Climate.Parameter.span(-0.4F, -0.26666668F)),
		LOW_SLICE_NORMAL_DESCENDING(Climate.Parameter.span(-0.26666668F, -0.05F)),
		VALLEY(Climate.Parameter.span(-0.05F, 0.05F)),
		LOW_SLICE_VARIANT_ASCENDING(Climate.Parameter.span(0.05F, 0.26666668F)),
		MID_SLICE_VARIANT_ASCENDING(Climate.Parameter.span(0.26666668F, 0.4F)),
		HIGH_SLICE_VARIANT_ASCENDING(Climate.Parameter.span(0.4F, 0.56666666F)),
		PEAK_VARIANT(Climate.Parameter.span(0.56666666F, 0.7666667F)),
		HIGH_SLICE_VARIANT_DESCENDING(Climate.Parameter.span(0.7666667F, 0.93333334F)),
		MID_SLICE_VARIANT_DESCENDING(Climate.Parameter.span(0.93333334F, 1.0F)),
		FULL_RANGE(Climate.Parameter.span(-1.0F, 1.0F));

		private final Climate.Parameter parameter;

		Weirdness(Climate.Parameter parameter) {
			this.parameter = parameter;
		}

		public Climate.Parameter parameter() {
			return parameter;
		}

		public static Climate.Parameter span(Weirdness min, Weirdness max) {
			return Climate.Parameter.span(min.parameter(), max.parameter());
		}
	}

	/** Collects allowed ranges per axis; build() gives one point for every combination. An axis left unset covers its full range. */
	public static class ParameterPointListBuilder {
		private final List<Climate.Parameter> temperature = new ArrayList<>();
		private final List<Climate.Parameter> humidity = new ArrayList<>();
		private final List<Climate.Parameter> continentalness = new ArrayList<>();
		private final List<Climate.Parameter> erosion = new ArrayList<>();
		private final List<Climate.Parameter> depth = new ArrayList<>();
		private final List<Climate.Parameter> weirdness = new ArrayList<>();
		private final List<Float> offsets = new ArrayList<>();

		public ParameterPointListBuilder temperature(Climate.Parameter... values) {
			this.temperature.addAll(Arrays.asList(values));
			return this;
		}

		public ParameterPointListBuilder temperature(Temperature... values) {
			for (Temperature value : values)
				this.temperature.add(value.parameter());
			return this;
		}

		public ParameterPointListBuilder humidity(Climate.Parameter... values) {
			this.humidity.addAll(Arrays.asList(values));
			return this;
		}

		public ParameterPointListBuilder humidity(Humidity... values) {
			for (Humidity value : values)
				this.humidity.add(value.parameter());
			return this;
		}

		public ParameterPointListBuilder continentalness(Climate.Parameter... values) {
			this.continentalness.addAll(Arrays.asList(values));
			return this;
		}

		public ParameterPointListBuilder continentalness(Continentalness... values) {
			for (Continentalness value : values)
				this.continentalness.add(value.parameter());
			return this;
		}

		public ParameterPointListBuilder erosion(Climate.Parameter... values) {
			this.erosion.addAll(Arrays.asList(values));
			return this;
		}

		public ParameterPointListBuilder erosion(Erosion... values) {
			for (Erosion value : values)
				this.erosion.add(value.parameter());
			return this;
		}

		public ParameterPointListBuilder depth(Climate.Parameter... values) {
			this.depth.addAll(Arrays.asList(values));
			return this;
		}

		public ParameterPointListBuilder depth(Depth... values) {
			for (Depth value : values)
				this.depth.add(value.parameter());
			return this;
		}

		public ParameterPointListBuilder weirdness(Climate.Parameter... values) {
			this.weirdness.addAll(Arrays.asList(values));
			return this;
		}

		public ParameterPointListBuilder weirdness(Weirdness... values) {
			for (Weirdness value : values)
				this.weirdness.add(value.parameter());
			return this;
		}

		public ParameterPointListBuilder offset(Float... values) {
			this.offsets.addAll(Arrays.asList(values));
			return this;
		}

		private static <T> List<T> orDefault(List<T> values, T fallback) {
			return values.isEmpty() ? List.of(fallback) : values;
		}

		public List<Climate.ParameterPoint> build() {
			List<Climate.ParameterPoint> points = new ArrayList<>();
			for (Climate.Parameter t : orDefault(temperature, Temperature.FULL_RANGE.parameter()))
				for (Climate.Parameter h : orDefault(humidity, Humidity.FULL_RANGE.parameter()))
					for (Climate.Parameter c : orDefault(continentalness, Continentalness.FULL_RANGE.parameter()))
						for (Climate.Parameter e : orDefault(erosion, Erosion.FULL_RANGE.parameter()))
							for (Climate.Parameter d : orDefault(depth, Depth.FULL_RANGE.parameter()))
								for (Climate.Parameter w : orDefault(weirdness, Weirdness.FULL_RANGE.parameter()))
									for (Float o : orDefault(offsets, 0.0F))
										points.add(Climate.parameters(t, h, c, e, d, w, o));
			return points;
		}
	}
}
