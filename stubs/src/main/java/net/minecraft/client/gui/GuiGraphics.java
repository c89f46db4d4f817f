// Stand-in for Minecraft's net.minecraft.client.gui.GuiGraphics: the GUI drawing calls; they draw nothing.
// Text calls still return where the text would end, measured with the font.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.animatable.client.GeoRenderProvider;

public class GuiGraphics {
	private final Minecraft minecraft;
	private final PoseStack pose = new PoseStack();
	private final MultiBufferSource.BufferSource bufferSource;

	public GuiGraphics(Minecraft minecraft, MultiBufferSource.BufferSource bufferSource) {
		this.minecraft = minecraft;
		this.bufferSource = bufferSource;
	}

	public int guiWidth() {
		return this.minecraft.getWindow().getGuiScaledWidth();
	}

	public int guiHeight() {
		return this.minecraft.getWindow().getGuiScaledHeight();
	}

	public PoseStack pose() {
		return this.pose;
	}

	public MultiBufferSource.BufferSource bufferSource() {
		return this.bufferSource;
	}

	public void flush() {
		this.bufferSource.endBatch();
	}

	public void blit(ResourceLocation texture, int x, int y, int uOffset, int vOffset, int width, int height) {
	}

	public void blit(ResourceLocation texture, int x, int y, float uOffset, float vOffset, int width, int height, int textureWidth, int textureHeight) {
	}

	public void blit(ResourceLocation texture, int x, int y, int width, int height, float uOffset, float vOffset, int uWidth, int vHeight, int textureWidth, int textureHeight) {
	}

	public void blitSprite(ResourceLocation sprite, int x, int y, int width, int height) {
	}

	public void blitSprite(ResourceLocation sprite, int textureWidth, int textureHeight, int uPosition, int vPosition, int x, int y, int uWidth, int vHeight) {
	}

	public int drawString(Font font, String text, int x, int y, int color) {
		return drawString(font, text, x, y, color, true);
	}

	public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
		return text == null ? 0 : x + font.width(text) + (dropShadow ? 1 : 0);
	}

	public int drawString(Font font, Component text, int x, int y, int color) {
		return drawString(font, text, x, y, color, true);
	}

	public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
		return drawString(font, text.getString(), x, y, color, dropShadow);
	}

	public void drawCenteredString(Font font, Component text, int x, int y, int color) {
		drawString(font, text, x - font.width(text) / 2, y, color);
	}

	public void drawCenteredString(Font font, String text, int x, int y, int color) {
		drawString(font, text, x - font.width(text) / 2, y, color);
	}

	public void renderTooltip(Font font, Component text, int mouseX, int mouseY) {
	}

	public void renderTooltip(Font font, ItemStack stack, int mouseX, int mouseY) {
	}

	/** Draws the item at x, y through its custom renderer, if it has one (a GeoItem's comes from its GeckoLib render provider). */
	public void renderItem(ItemStack stack, int x, int y) {
		BlockEntityWithoutLevelRenderer renderer = GeoRenderProvider.of(stack).getGeoItemRenderer();
		// Minecraft's renderItem draws every item through its item renderer and scales the pose by
		// 16, -16, 16 after this translation. This stub skips any item without a GeckoLib renderer
		// and leaves the scale out.
		if (renderer == null) return;
		this.pose.pushPose();
		this.pose.translate(x + 8, y + 8, 150);
		renderer.renderByItem(stack, ItemDisplayContext.GUI, this.pose, this.bufferSource, 0xF000F0 /* full light */, OverlayTexture.NO_OVERLAY);
		this.pose.popPose();
	}
}
