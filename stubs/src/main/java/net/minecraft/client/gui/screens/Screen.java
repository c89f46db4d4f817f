// Stand-in for Minecraft's net.minecraft.client.gui.screens.Screen: a screen holding its widgets, forwarding input to them.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.Nullable;

public abstract class Screen implements Renderable, GuiEventListener {
	protected final Component title;
	protected final List<GuiEventListener> children = new ArrayList<>();
	protected final List<Renderable> renderables = new ArrayList<>();
	public int width;
	public int height;
	protected Minecraft minecraft;
	protected Font font;
	@Nullable
	private GuiEventListener focused;
	private boolean dragging;

	protected Screen(Component title) {
		this.title = title;
	}

	public Component getTitle() {
		return this.title;
	}

	/** Called when the screen is shown or resized: clears the widgets and builds them again. */
	public final void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		this.font = minecraft.font;
		this.width = width;
		this.height = height;
		clearWidgets();
		this.focused = null;
		init();
	}

	public void resize(Minecraft minecraft, int width, int height) {
		init(minecraft, width, height);
	}

	protected void init() {
	}

	public void tick() {
	}

	public void added() {
	}

	public void removed() {
	}

	public void onClose() {
		this.minecraft.setScreen(null);
	}

	public boolean isPauseScreen() {
		return true;
	}

	public boolean shouldCloseOnEsc() {
		return true;
	}

	protected <T extends GuiEventListener & Renderable> T addRenderableWidget(T widget) {
		this.renderables.add(widget);
		this.children.add(widget);
		return widget;
	}

	protected <T extends Renderable> T addRenderableOnly(T renderable) {
		this.renderables.add(renderable);
		return renderable;
	}

	protected <T extends GuiEventListener> T addWidget(T listener) {
		this.children.add(listener);
		return listener;
	}

	protected void removeWidget(GuiEventListener listener) {
		if (listener instanceof Renderable renderable) this.renderables.remove(renderable);
		this.children.remove(listener);
		if (this.focused == listener) this.focused = null;
	}

	protected void clearWidgets() {
		this.renderables.clear();
		this.children.clear();
	}

	public List<? extends GuiEventListener> children() {
		return this.children;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		renderBackground(guiGraphics, mouseX, mouseY, partialTick);
		for (Renderable renderable : List.copyOf(this.renderables)) renderable.render(guiGraphics, mouseX, mouseY, partialTick);
	}

	public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		if (this.minecraft != null && this.minecraft.level == null) renderPanorama(guiGraphics, partialTick);
		renderBlurredBackground(partialTick);
	}

	protected void renderBlurredBackground(float partialTick) {
	}

	protected void renderPanorama(GuiGraphics guiGraphics, float partialTick) {
	}

	@Nullable
	public GuiEventListener getFocused() {
		return this.focused;
	}

	public void setFocused(@Nullable GuiEventListener listener) {
		if (this.focused != null) this.focused.setFocused(false);
		if (listener != null) listener.setFocused(true);
		this.focused = listener;
	}

	@Override
	public void setFocused(boolean focused) {
	}

	@Override
	public boolean isFocused() {
		return true;
	}

	/** The first widget that takes the click gets the focus; a left click starts a drag. */
	@Override
	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		for (GuiEventListener child : List.copyOf(this.children)) {
			if (child.mouseClicked(mouseX, mouseY, button)) {
				setFocused(child);
				if (button == 0) this.dragging = true;
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean mouseReleased(double mouseX, double mouseY, int button) {
		if (button == 0 && this.dragging) {
			this.dragging = false;
			if (this.focused != null) return this.focused.mouseReleased(mouseX, mouseY, button);
		}
		for (GuiEventListener child : List.copyOf(this.children)) {
			if (child.isMouseOver(mouseX, mouseY)) return child.mouseReleased(mouseX, mouseY, button);
		}
		return false;
	}

	@Override
	public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
		return this.focused != null && this.dragging && button == 0 && this.focused.mouseDragged(mouseX, mouseY, button, dragX, dragY);
	}

	@Override
	public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
		for (GuiEventListener child : List.copyOf(this.children)) {
			// Minecraft sends the scroll only to the first child under the mouse. This stub tries
			// each such child in turn until one takes it.
			if (child.isMouseOver(mouseX, mouseY) && child.mouseScrolled(mouseX, mouseY, scrollX, scrollY)) return true;
		}
		return false;
	}

	/** Escape closes the screen; other keys go to the focused widget. */
	@Override
	public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
		if (keyCode == 256 && shouldCloseOnEsc()) {
			onClose();
			return true;
		}
		// When no widget takes the key, Minecraft also moves focus between widgets on Tab and the
		// arrow keys. This stub has no such navigation.
		return this.focused != null && this.focused.keyPressed(keyCode, scanCode, modifiers);
	}

	@Override
	public boolean charTyped(char codePoint, int modifiers) {
		return this.focused != null && this.focused.charTyped(codePoint, modifiers);
	}
}
