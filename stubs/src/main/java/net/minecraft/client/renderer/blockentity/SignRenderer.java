// Stand-in for Minecraft's net.minecraft.client.renderer.blockentity.SignRenderer: draws standing and wall signs (draws nothing).
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.SignBlockEntity;

public class SignRenderer implements BlockEntityRenderer<SignBlockEntity> {
	private final Font font;

	/**
	 * Minecraft's constructor also bakes a sign model for each wood type; this stub keeps only the
	 * font.
	 */
	public SignRenderer(BlockEntityRendererProvider.Context context) {
		this.font = context.getFont();
	}

	@Override
	public void render(SignBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
	}

	public Font getFont() {
		return this.font;
	}
}
