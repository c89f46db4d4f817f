/*
 * Lists the islands a paddock sign can name, each with a short texture key and a display name.
 * getLoc joins the key with a PaddockSignVariant's serialized name to locate the texture.
 */
package jp.synobex.server.block.obj.enums;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.StringRepresentable;

import org.jetbrains.annotations.NotNull;

public enum PaddockSignIsland implements StringRepresentable {
	DAMA("dama", "Isla Dama"),
	CORAL("coral", "Isla Coral"),
	COCO("coco", "Isla del Coco"),
	DOLORES("dolores", "Isla Dolores"),
	MATANCEROS("matanceros", "Isla Matanceros"),
	MUERTA("muerta", "Isla Muerta"),
	NUBLAR("nublar", "Isla Nublar"),
	PENA("pena", "Isla Pena"),
	SORNA("sorna", "Isla Sorna"),
	TACANO("tacano", "Isla Tacano"),
	MADAGASCAR("madagascar", "Madagascar"),
	NORTH_ISLAND("north_island", "North Island"),
	SANCTUARY("sanctuary", "Sanctuary"),
	SOUTH_ISLAND("south_island", "South Island")
	;
	
	private final String loc;
	private final String name;
	
	PaddockSignIsland(String firstImage, String name) {
		this.loc = firstImage;
		this.name = name;
	}
	
	public String getRawStr() { return this.loc; }

	public ResourceLocation getLoc(PaddockSignVariant variant) {
		// For example, NUBLAR gives
		// newworld:block/artificial/placeable/sign/paddock/islands/nublar_ followed by the
		// variant's serialized name.
		return ResourceLocation.fromNamespaceAndPath("newworld", loc(this.loc) + "_" + variant.getSerializedName());
	}
	
	private static String loc(String path) {
		return "block/artificial/placeable/sign/paddock/islands/" + path;
	}
	
	@Override public @NotNull String getSerializedName() {
		// For example, Isla del Coco becomes isla_del_coco, which differs from the raw key coco
		// returned by getRawStr.
		return name.toLowerCase().replace(" ", "_");
	}
}
