/*
 * Keeps a fungus block's GLOWING property in step with light on the server: the block glows when
 * the chosen light level is 9 or less and stops glowing above 9.
 */
package jp.synobex.server.block.entity;

import jp.synobex.server.block.plant.NWPlantStateProperties;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class GlowingFungiBlockEntity extends BlockEntity {

	public GlowingFungiBlockEntity( BlockPos pPos, BlockState pBlockState) {
		super(NWBlockEntities.GLOWING_FUNGI.get(),pPos, pBlockState);
	}

	public void tickServer() {
		assert level != null;
		int lightSky = level.getBrightness(LightLayer.SKY,getBlockPos());
		int lightBlock = level.getBrightness(LightLayer.BLOCK,getBlockPos());

		// Sky light counts only by day and only at 9 or more; otherwise block light decides. For
		// example, at night a torch giving 12 turns glowing off.
		int light = lightSky >= 9 && !level.isNight() ? lightSky : lightBlock;

		// The state is written only when it would change. Flag 3 both updates neighbours and sends
		// the change to clients.
		if(light > 9 && getBlockState().getValue(NWPlantStateProperties.GLOWING)){
			level.setBlock(getBlockPos(),getBlockState().setValue(NWPlantStateProperties.GLOWING,false),3);
		}else if(light <= 9 && !getBlockState().getValue(NWPlantStateProperties.GLOWING)){
			level.setBlock(getBlockPos(),getBlockState().setValue(NWPlantStateProperties.GLOWING,true),3);
		}
	}

	@Override
	public @Nullable ClientboundBlockEntityDataPacket getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.create(this);
	}

}
