// Stand-in for Blaze3D's com.mojang.blaze3d.platform.Window: the game window's size; no real window is opened.
package com.mojang.blaze3d.platform;

public class Window {
	private int width;
	private int height;
	private int guiScale;

	public Window(int width, int height, int guiScale) {
		this.width = width;
		this.height = height;
		this.guiScale = guiScale;
	}

	public int getWidth() {
		return this.width;
	}

	public int getHeight() {
		return this.height;
	}

	public double getGuiScale() {
		return this.guiScale;
	}

	public void setGuiScale(int guiScale) {
		this.guiScale = Math.max(1, guiScale);
	}

	/**
	 * Computed on each call, so setSize shows at once; Minecraft caches it in setGuiScale.
	 */
	public int getGuiScaledWidth() {
		return (int) Math.ceil(this.width / (double) this.guiScale);
	}

	public int getGuiScaledHeight() {
		return (int) Math.ceil(this.height / (double) this.guiScale);
	}

	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
