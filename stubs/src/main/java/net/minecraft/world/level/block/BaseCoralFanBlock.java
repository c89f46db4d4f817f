// Stand-in for Minecraft's net.minecraft.world.level.block.BaseCoralFanBlock: a dead coral fan on the floor.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;

public class BaseCoralFanBlock extends BaseCoralPlantTypeBlock {
	public static final MapCodec<BaseCoralFanBlock> CODEC = simpleCodec(BaseCoralFanBlock::new);

	public BaseCoralFanBlock(Properties properties) {
		super(properties);
	}

	@Override
	protected MapCodec<? extends BaseCoralFanBlock> codec() {
		return CODEC;
	}
}
