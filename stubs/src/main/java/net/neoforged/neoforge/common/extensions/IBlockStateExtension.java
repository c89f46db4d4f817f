// Stand-in for NeoForge's net.neoforged.neoforge.common.extensions.IBlockStateExtension: extra methods NeoForge adds to BlockState.
package net.neoforged.neoforge.common.extensions;

import net.minecraft.world.level.block.state.BlockState;

public interface IBlockStateExtension {
	private BlockState self() { return (BlockState) this; }

	/** True for air. */
	default boolean isEmpty() { return self().isAir(); }
}
