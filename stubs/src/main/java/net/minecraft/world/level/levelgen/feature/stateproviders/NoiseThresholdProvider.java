// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.stateproviders.NoiseThresholdProvider: picks low or high states by a noise value at the position.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

public class NoiseThresholdProvider extends BlockStateProvider {
	/** Written only. */
	public static final com.mojang.serialization.MapCodec<NoiseThresholdProvider> CODEC = com.mojang.serialization.MapCodec.assumeMapUnsafe(
			net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration.encodeOnly(NoiseThresholdProvider::toJson));

	private final long seed;
	private final NormalNoise.NoiseParameters parameters;
	private final NormalNoise noise;
	private final float scale;
	private final float threshold;
	private final float highChance;
	private final BlockState defaultState;
	private final List<BlockState> lowStates;
	private final List<BlockState> highStates;

	public NoiseThresholdProvider(long seed, NormalNoise.NoiseParameters parameters, float scale, float threshold, float highChance, BlockState defaultState, List<BlockState> lowStates, List<BlockState> highStates) {
		this.seed = seed;
		this.parameters = parameters;
		this.noise = NormalNoise.create(seed, parameters);
		this.scale = scale;
		this.threshold = threshold;
		this.highChance = highChance;
		this.defaultState = defaultState;
		this.lowStates = lowStates;
		this.highStates = highStates;
	}

	@Override
	protected String typeName() {
		return "minecraft:noise_threshold_provider";
	}

	/**
	 * The threshold, chance and state lists are written unchecked. Minecraft's codec rejects a
	 * high_chance outside 0 to 1 and an empty low_states list.
	 */
	private java.util.Map<String, Object> toJson() {
		java.util.Map<String, Object> json = new java.util.LinkedHashMap<>();
		java.util.Map<String, Object> noiseJson = new java.util.LinkedHashMap<>();
		noiseJson.put("firstOctave", parameters.firstOctave());
		noiseJson.put("amplitudes", java.util.Arrays.stream(parameters.amplitudes()).boxed().toList());
		json.put("seed", seed);
		json.put("noise", noiseJson);
		json.put("scale", scale);
		json.put("threshold", threshold);
		json.put("high_chance", highChance);
		json.put("default_state", state(defaultState));
		json.put("low_states", lowStates.stream().map(NoiseThresholdProvider::state).toList());
		json.put("high_states", highStates.stream().map(NoiseThresholdProvider::state).toList());
		return json;
	}

	private static Object state(BlockState state) {
		return net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration.toTree(BlockState.CODEC, state);
	}

	@Override
	public BlockState getState(RandomSource random, BlockPos pos) {
		double value = noise.getValue(pos.getX() * scale, pos.getY() * scale, pos.getZ() * scale);
		if (value < threshold)
			return lowStates.get(random.nextInt(lowStates.size()));
		if (random.nextFloat() < highChance)
			return highStates.get(random.nextInt(highStates.size()));
		return defaultState;
	}
}
