// Stand-in for Minecraft's net.minecraft.world.level.block.InfestedRotatedPillarBlock: an infested pillar with an axis.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class InfestedRotatedPillarBlock extends InfestedBlock {
	/**
	 * The codec fixes the host to stone here, whereas Minecraft's codec decodes the host block.
	 */
	public static final MapCodec<InfestedRotatedPillarBlock> CODEC = simpleCodec(p -> new InfestedRotatedPillarBlock(Blocks.STONE, p));

	public InfestedRotatedPillarBlock(Block hostBlock, Properties properties) {
		super(hostBlock, properties);
		registerDefaultState(defaultBlockState().setValue(RotatedPillarBlock.AXIS, net.minecraft.core.Direction.Axis.Y));
	}

	@Override
	protected MapCodec<? extends InfestedRotatedPillarBlock> codec() {
		return CODEC;
	}

	@Override
	protected BlockState rotate(BlockState state, Rotation rotation) {
		return RotatedPillarBlock.rotatePillar(state, rotation);
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(RotatedPillarBlock.AXIS);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		return defaultBlockState().setValue(RotatedPillarBlock.AXIS, context.getClickedFace().getAxis());
	}
}
