// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.SimpleBlockFeature: places one provided block where it can stay.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;

public class SimpleBlockFeature extends Feature<SimpleBlockConfiguration> {
	public SimpleBlockFeature(Codec<SimpleBlockConfiguration> codec) {
		super(codec);
	}

	@Override
	public boolean place(FeaturePlaceContext<SimpleBlockConfiguration> context) {
		BlockState state = context.config().toPlace().getState(context.random(), context.origin());
		if (!state.canSurvive(context.level(), context.origin()))
			return false;
		if (state.getBlock() instanceof DoublePlantBlock) {
			if (!context.level().isEmptyBlock(context.origin().above()))
				return false;
			DoublePlantBlock.placeAt(context.level(), state, context.origin(), 2);
			return true;
		}
		// Ignores scheduleTick; Minecraft's feature schedules a block tick at the origin when it
		// is true.
		context.level().setBlock(context.origin(), state, 2);
		return true;
	}
}
