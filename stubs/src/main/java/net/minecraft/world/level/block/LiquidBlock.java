// Stand-in for Minecraft's net.minecraft.world.level.block.LiquidBlock: the block form of a fluid (LEVEL 0 is a source, 1..7 flowing).
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LiquidBlock extends Block {
	public static final MapCodec<LiquidBlock> CODEC = simpleCodec(p -> new LiquidBlock(Fluids.WATER, p));
	public static final IntegerProperty LEVEL = BlockStateProperties.LEVEL;
	protected final Fluid fluid;

	public LiquidBlock(Fluid fluid, Properties properties) {
		super(properties);
		this.fluid = fluid;
		registerDefaultState(stateDefinition.any().setValue(LEVEL, 0));
	}

	@Override
	protected MapCodec<? extends LiquidBlock> codec() {
		return CODEC;
	}

	public Fluid getFluid() {
		return fluid;
	}

	@Override
	protected FluidState getFluidState(BlockState state) {
		int level = state.getValue(LEVEL);
		if (level == 0) {
			return fluid.defaultFluidState();
		}
		Fluid flowing = fluid == Fluids.WATER ? Fluids.FLOWING_WATER : fluid == Fluids.LAVA ? Fluids.FLOWING_LAVA : fluid;
		// Levels 8 to 15 give flowing amount 1 here, while Minecraft maps them to falling fluid of
		// amount 8; only water and lava get flowing forms.
		return flowing == fluid ? fluid.defaultFluidState() : flowing.defaultFluidState().setValue(Fluid.LEVEL, Math.max(1, 8 - Math.min(level, 7)));
	}

	@Override
	protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		// Always empty in this stub, while Minecraft gives a source block a stable top shape for
		// entities that can stand on the fluid.
		return Shapes.empty();
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return Shapes.empty();
	}

	@Override
	protected RenderShape getRenderShape(BlockState state) {
		return RenderShape.INVISIBLE;
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(LEVEL);
	}
}
