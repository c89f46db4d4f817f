// Stand-in for Minecraft's net.minecraft.world.level.material.Fluid: a fluid type (empty, a source, or a flowing form with a level).
package net.minecraft.world.level.material;

import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.neoforged.neoforge.fluids.FluidType;

public class Fluid {
	/** Amount of a flowing fluid, 1..8 (8 is full). */
	public static final IntegerProperty LEVEL = IntegerProperty.create("level", 1, 8);

	protected final StateDefinition<Fluid, FluidState> stateDefinition;
	private final FluidState defaultState;
	private final boolean source;
	private final Supplier<Fluid> same;
	private final Supplier<BlockState> legacyBlock;
	private FluidType fluidType;

	/** source: still fluid (or the empty fluid when legacyBlock is null); same: the other form of this fluid, for isSame. */
	public Fluid(boolean source, Supplier<Fluid> same, Supplier<BlockState> legacyBlock) {
		this.source = source;
		this.same = same;
		this.legacyBlock = legacyBlock;
		StateDefinition.Builder<Fluid, FluidState> b = new StateDefinition.Builder<>(this);
		if (!source) {
			b.add(LEVEL);
		}
		this.stateDefinition = b.create(FluidState::new);
		FluidState s = stateDefinition.any();
		this.defaultState = source ? s : s.setValue(LEVEL, 8);
	}

	/** NeoForge: how entities meet this fluid (both forms of a fluid share one type). */
	public FluidType getFluidType() {
		return fluidType;
	}

	/** Set once by Fluids when the vanilla fluids are made. */
	Fluid withFluidType(FluidType type) {
		this.fluidType = type;
		return this;
	}

	public StateDefinition<Fluid, FluidState> getStateDefinition() {
		return stateDefinition;
	}

	public final FluidState defaultFluidState() {
		return defaultState;
	}

	public boolean isEmpty() {
		return legacyBlock == null;
	}

	public boolean isSource(FluidState state) {
		return source && !isEmpty();
	}

	public int getAmount(FluidState state) {
		return isEmpty() ? 0 : source ? 8 : state.getValue(LEVEL);
	}

	public float getOwnHeight(FluidState state) {
		return getAmount(state) / 9.0F;
	}

	public float getHeight(FluidState state, BlockGetter level, BlockPos pos) {
		return level.getFluidState(pos.above()).getType().isSame(this) ? 1.0F : getOwnHeight(state);
	}

	public boolean isSame(Fluid other) {
		return other == this || same != null && other == same.get();
	}

	public boolean is(TagKey<Fluid> tag) {
		return builtInRegistryHolder().is(tag);
	}

	public Holder<Fluid> builtInRegistryHolder() {
		return BuiltInRegistries.FLUID.wrapAsHolder(this);
	}

	/** The block that stands for this fluid state: the liquid block with a level, or air. */
	public BlockState createLegacyBlock(FluidState state) {
		if (isEmpty()) {
			return Blocks.AIR.defaultBlockState();
		}
		BlockState b = legacyBlock.get();
		// Flowing level 8 gives 1 here; Minecraft gives 0 and adds 8 for falling fluid.
		int lvl = source ? 0 : 8 - Math.min(7, getAmount(state));
		return b.hasProperty(LiquidBlock.LEVEL) ? b.setValue(LiquidBlock.LEVEL, lvl) : b;
	}

	@Override
	public String toString() {
		return "Fluid{" + BuiltInRegistries.FLUID.getKey(this) + "}";
	}
}
