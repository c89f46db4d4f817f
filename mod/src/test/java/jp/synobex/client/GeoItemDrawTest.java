/*
 * Loads the host, draws a plushie item stack in a GUI, then checks that the renderer GeckoLib gets
 * from that stack is a PlushieRenderer and that the draw left it holding that very stack and its
 * item.
 */
package jp.synobex.client;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import jp.synobex.TestHost;
import jp.synobex.client.render.item.PlushieRenderer;
import jp.synobex.server.item.obj.PlushieItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib.animatable.client.GeoRenderProvider;

/** The host draws a GeckoLib item through the renderer the item hands to GeckoLib. */
class GeoItemDrawTest {
	@Test
	void plushieItemIsDrawnByItsRenderer() {
		TestHost.load();
		Minecraft mc = Minecraft.getInstance();
		ItemStack plushie = PlushieItem.getStackFromType("alder");
		new GuiGraphics(mc, mc.renderBuffers().bufferSource()).renderItem(plushie, 0, 0);
		PlushieRenderer renderer = assertInstanceOf(PlushieRenderer.class, GeoRenderProvider.of(plushie).getGeoItemRenderer());
		// assertSame: the renderer holds the drawn stack itself, not an equal copy.
		assertSame(plushie, renderer.getCurrentItemStack());
		assertSame(plushie.getItem(), renderer.getAnimatable());
	}
}
