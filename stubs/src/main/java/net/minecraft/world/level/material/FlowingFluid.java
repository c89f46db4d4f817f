// Stand-in for Minecraft's net.minecraft.world.level.material.FlowingFluid: a fluid with a still (source) and a flowing form and a spread delay.
package net.minecraft.world.level.material;

import java.util.function.Supplier;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public class FlowingFluid extends Fluid {
	private final boolean source;
	private final Supplier<Fluid> other;
	private final int tickDelay;

	public FlowingFluid(boolean source, Supplier<Fluid> other, Supplier<BlockState> legacyBlock, int tickDelay) {
		super(source, other, legacyBlock);
		this.source = source;
		this.other = other;
		this.tickDelay = tickDelay;
	}

	public Fluid getSource() {
		return source ? this : other.get();
	}

	public Fluid getFlowing() {
		return source ? other.get() : this;
	}

	/** The still state (falling is not kept as a property here). */
	public FluidState getSource(boolean falling) {
		return getSource().defaultFluidState();
	}

	public FluidState getFlowing(int amount, boolean falling) {
		return getFlowing().defaultFluidState().setValue(LEVEL, amount);
	}

	/**
	 * The level is ignored here; Minecraft's lava waits 10 ticks in ultrawarm dimensions, not 30.
	 */
	public int getTickDelay(LevelReader level) {
		return tickDelay;
	}
}
