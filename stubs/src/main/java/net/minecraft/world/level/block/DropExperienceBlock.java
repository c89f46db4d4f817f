// Stand-in for Minecraft's net.minecraft.world.level.block.DropExperienceBlock: an ore-like block that gives experience when broken (the range is kept; orbs are not spawned here).
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.util.valueproviders.IntProvider;

public class DropExperienceBlock extends Block {
	/**
	 * The codec builds every block with a null experience range, where Minecraft's codec reads the
	 * range.
	 */
	public static final MapCodec<DropExperienceBlock> CODEC = simpleCodec(p -> new DropExperienceBlock(null, p));
	private final IntProvider xpRange;

	public DropExperienceBlock(IntProvider xpRange, Properties properties) {
		super(properties);
		this.xpRange = xpRange;
	}

	public IntProvider getXpRange() {
		return xpRange;
	}

	@Override
	protected MapCodec<? extends DropExperienceBlock> codec() {
		return CODEC;
	}
}
