// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider: gives the block state to place at a position.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockStateProvider {
	/** {"type": provider type, ...its fields}. */
	public static final Codec<BlockStateProvider> CODEC = Codec.STRING.dispatch("type", BlockStateProvider::typeName, type -> switch (type) {
		case "minecraft:simple_state_provider" -> SimpleStateProvider.CODEC;
		case "minecraft:weighted_state_provider" -> WeightedStateProvider.CODEC;
		case "minecraft:noise_threshold_provider" -> NoiseThresholdProvider.CODEC;
		// Only three types decode here; Minecraft's registry also has others, such as
		// rotated_block_provider.
		default -> throw new IllegalArgumentException("Unknown block state provider type " + type);
	});

	/** The id of this provider's type, as written in data. */
	protected abstract String typeName();

	public static SimpleStateProvider simple(BlockState state) {
		return new SimpleStateProvider(state);
	}

	public static SimpleStateProvider simple(Block block) {
		return simple(block.defaultBlockState());
	}

	public abstract BlockState getState(RandomSource random, BlockPos pos);
}
