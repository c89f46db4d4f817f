// Stand-in for Minecraft's net.minecraft.world.level.block.InfestedBlock: looks like its host block (a silverfish hides inside; it breaks fast).
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.block.state.BlockState;

public class InfestedBlock extends Block {
	/**
	 * This stub's codec always builds a stone-hosted block, while Minecraft's codec reads the host
	 * block from the data.
	 */
	public static final MapCodec<InfestedBlock> CODEC = simpleCodec(p -> new InfestedBlock(Blocks.STONE, p));
	private static final Map<Block, Block> BLOCK_BY_HOST = new HashMap<>();
	private static final Map<Block, Block> HOST_BY_INFESTED = new HashMap<>();
	private final Block hostBlock;

	public InfestedBlock(Block hostBlock, Properties properties) {
		super(properties.destroyTime(hostBlock.defaultDestroyTime() / 2.0F).explosionResistance(0.75F));
		this.hostBlock = hostBlock;
		BLOCK_BY_HOST.put(hostBlock, this);
		HOST_BY_INFESTED.put(this, hostBlock);
	}

	@Override
	protected MapCodec<? extends InfestedBlock> codec() {
		return CODEC;
	}

	public Block getHostBlock() {
		return hostBlock;
	}

	public static boolean isCompatibleHostBlock(BlockState state) {
		return BLOCK_BY_HOST.containsKey(state.getBlock());
	}

	public static BlockState infestedStateByHost(BlockState host) {
		Block b = BLOCK_BY_HOST.get(host.getBlock());
		return b == null ? host : b.withPropertiesOf(host);
	}

	public BlockState hostStateByInfested(BlockState infested) {
		Block b = HOST_BY_INFESTED.get(infested.getBlock());
		return b == null ? infested : b.withPropertiesOf(infested);
	}
}
