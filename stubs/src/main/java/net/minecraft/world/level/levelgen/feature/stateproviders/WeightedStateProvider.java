// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.stateproviders.WeightedStateProvider: a state drawn by weight.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.random.SimpleWeightedRandomList;
import net.minecraft.world.level.block.state.BlockState;

public class WeightedStateProvider extends BlockStateProvider {
	private static final com.mojang.serialization.Codec<SimpleWeightedRandomList.Entry<BlockState>> ENTRY_CODEC = com.mojang.serialization.codecs.RecordCodecBuilder.create(instance -> instance.group(
			BlockState.CODEC.fieldOf("data").forGetter(SimpleWeightedRandomList.Entry::data),
			com.mojang.serialization.Codec.intRange(1, Integer.MAX_VALUE).fieldOf("weight").forGetter(SimpleWeightedRandomList.Entry::weight)
	).apply(instance, SimpleWeightedRandomList.Entry::new));
	/**
	 * An empty entries list makes decoding throw from the constructor. Minecraft's codec returns
	 * an error result instead.
	 */
	public static final com.mojang.serialization.MapCodec<WeightedStateProvider> CODEC = com.mojang.serialization.Codec.list(ENTRY_CODEC).fieldOf("entries").xmap(entries -> {
		SimpleWeightedRandomList.Builder<BlockState> builder = SimpleWeightedRandomList.builder();
		entries.forEach(entry -> builder.add(entry.data(), entry.weight()));
		return new WeightedStateProvider(builder);
	}, provider -> provider.weightedList.unwrap());

	private final SimpleWeightedRandomList<BlockState> weightedList;

	public WeightedStateProvider(SimpleWeightedRandomList<BlockState> weightedList) {
		if (weightedList.isEmpty())
			throw new IllegalArgumentException("WeightedStateProvider with no states");
		this.weightedList = weightedList;
	}

	public WeightedStateProvider(SimpleWeightedRandomList.Builder<BlockState> builder) {
		this(builder.build());
	}

	@Override
	protected String typeName() {
		return "minecraft:weighted_state_provider";
	}

	@Override
	public BlockState getState(RandomSource random, BlockPos pos) {
		return weightedList.getRandomValue(random).orElseThrow(IllegalStateException::new);
	}
}
