// Stand-in for Minecraft's net.minecraft.world.level.block.BaseCoralPlantBlock: a dead coral plant.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;

/**
 * Keeps the base's 4-pixel-high box, where Minecraft's dead coral plant is 15 pixels tall.
 */
public class BaseCoralPlantBlock extends BaseCoralPlantTypeBlock {
	public static final MapCodec<BaseCoralPlantBlock> CODEC = simpleCodec(BaseCoralPlantBlock::new);

	public BaseCoralPlantBlock(Properties properties) {
		super(properties);
	}

	@Override
	protected MapCodec<? extends BaseCoralPlantBlock> codec() {
		return CODEC;
	}
}
