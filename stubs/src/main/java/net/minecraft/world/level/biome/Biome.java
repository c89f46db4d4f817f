// Stand-in for Minecraft's net.minecraft.world.level.biome.Biome: a biome's climate, looks, features and spawns.
package net.minecraft.world.level.biome;

public final class Biome {
	/** Written only: climate, colours, spawners and the placed features of each step. */
	public static final com.mojang.serialization.Codec<Biome> DIRECT_CODEC = net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration.encodeOnly(Biome::toJson);

	private final boolean hasPrecipitation;
	private final float temperature;
	private final TemperatureModifier temperatureModifier;
	private final float downfall;
	private final BiomeSpecialEffects specialEffects;
	private final BiomeGenerationSettings generationSettings;
	private final MobSpawnSettings mobSettings;

	Biome(boolean hasPrecipitation, float temperature, TemperatureModifier temperatureModifier, float downfall, BiomeSpecialEffects specialEffects, BiomeGenerationSettings generationSettings, MobSpawnSettings mobSettings) {
		this.hasPrecipitation = hasPrecipitation;
		this.temperature = temperature;
		this.temperatureModifier = temperatureModifier;
		this.downfall = downfall;
		this.specialEffects = specialEffects;
		this.generationSettings = generationSettings;
		this.mobSettings = mobSettings;
	}

	public boolean hasPrecipitation() {
		return hasPrecipitation;
	}

	public float getBaseTemperature() {
		return temperature;
	}

	public TemperatureModifier getTemperatureModifier() {
		return temperatureModifier;
	}

	public float getDownfall() {
		return downfall;
	}

	public BiomeSpecialEffects getSpecialEffects() {
		return specialEffects;
	}

	public BiomeGenerationSettings getGenerationSettings() {
		return generationSettings;
	}

	public MobSpawnSettings getMobSettings() {
		return mobSettings;
	}

	public int getFogColor() {
		return specialEffects.getFogColor();
	}

	public int getWaterColor() {
		return specialEffects.getWaterColor();
	}

	/**
	 * Ignores x and z and, without an override, gives one fixed colour; Minecraft derives the
	 * default from temperature and downfall and applies the biome's grass colour modifier.
	 */
	public int getGrassColor(double x, double z) {
		return specialEffects.getGrassColorOverride().orElse(0x91BD59);
	}

	/**
	 * Without an override this gives one fixed colour, where Minecraft derives it from temperature
	 * and downfall.
	 */
	public int getFoliageColor() {
		return specialEffects.getFoliageColorOverride().orElse(0x77AB2F);
	}

	private java.util.Map<String, Object> toJson() {
		java.util.Map<String, Object> json = new java.util.LinkedHashMap<>();
		json.put("has_precipitation", hasPrecipitation);
		json.put("temperature", temperature);
		if (temperatureModifier != TemperatureModifier.NONE)
			json.put("temperature_modifier", temperatureModifier.name().toLowerCase(java.util.Locale.ROOT));
		json.put("downfall", downfall);
		json.put("effects", specialEffects.toJson());
		json.put("creature_spawn_probability", mobSettings.getCreatureProbability());
		json.put("spawners", mobSettings.toJson());
		// Spawn costs and carvers are always written empty, whatever the biome; Minecraft's codec
		// writes the biome's own.
		json.put("spawn_costs", java.util.Map.of());
		json.put("carvers", java.util.Map.of());
		json.put("features", generationSettings.toJson());
		return json;
	}

	public enum TemperatureModifier {
		NONE, FROZEN
	}

	public static class BiomeBuilder {
		private boolean hasPrecipitation = true;
		private Float temperature;
		private TemperatureModifier temperatureModifier = TemperatureModifier.NONE;
		private Float downfall;
		private BiomeSpecialEffects specialEffects;
		private MobSpawnSettings mobSpawnSettings;
		private BiomeGenerationSettings generationSettings;

		public BiomeBuilder hasPrecipitation(boolean hasPrecipitation) {
			this.hasPrecipitation = hasPrecipitation;
			return this;
		}

		public BiomeBuilder temperature(float temperature) {
			this.temperature = temperature;
			return this;
		}

		public BiomeBuilder downfall(float downfall) {
			this.downfall = downfall;
			return this;
		}

		public BiomeBuilder specialEffects(BiomeSpecialEffects effects) {
			this.specialEffects = effects;
			return this;
		}

		public BiomeBuilder mobSpawnSettings(MobSpawnSettings settings) {
			this.mobSpawnSettings = settings;
			return this;
		}

		public BiomeBuilder generationSettings(BiomeGenerationSettings settings) {
			this.generationSettings = settings;
			return this;
		}

		public BiomeBuilder temperatureAdjustment(TemperatureModifier modifier) {
			this.temperatureModifier = modifier;
			return this;
		}

		public Biome build() {
			if (temperature == null || downfall == null || specialEffects == null || mobSpawnSettings == null || generationSettings == null)
				throw new IllegalStateException("You are missing parameters to build a proper biome\n" + this);
			return new Biome(hasPrecipitation, temperature, temperatureModifier, downfall, specialEffects, generationSettings, mobSpawnSettings);
		}

		@Override
		public String toString() {
			return "BiomeBuilder{\nhasPrecipitation=" + hasPrecipitation + ",\ntemperature=" + temperature + ",\ntemperatureModifier=" + temperatureModifier
					+ ",\ndownfall=" + downfall + ",\nspecialEffects=" + specialEffects + ",\nmobSpawnSettings=" + mobSpawnSettings + ",\ngenerationSettings=" + generationSettings + ",\n}";
		}
	}
}
