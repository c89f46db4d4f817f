/*
 * Pairs each paddock-sign dinosaur picture with a display name, two pictures per species, with the
 * second marked Alt. The texture location is built once per constant by loc. The serialized name
 * is derived from the display name rather than from the constant's own name.
 */
package jp.synobex.server.block.obj.enums;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.StringRepresentable;

public enum PaddockSignDinosaur implements StringRepresentable {
	ARGENTINOSAURUS(loc("argentinosaurus_1"), "Argentinosaurus"),
	ARGENTINOSAURUS_ALT(loc("argentinosaurus_2"), "Argentinosaurus Alt"),
	
	BASILOSAURUS(loc("basilosaurus_1"), "Basilosaurus"),
	BASILOSAURUS_ALT(loc("basilosaurus_2"), "Basilosaurus Alt"),
	
	DEINOCHEIRUS(loc("deinocheirus_1"), "Deinocheirus"),
	DEINOCHEIRUS_ALT(loc("deinocheirus_2"), "Deinocheirus Alt"),
	
	DRYOSAURUS(loc("dryosaurus_1"), "Dryosaurus"),
	DRYOSAURUS_ALT(loc("dryosaurus_2"), "Dryosaurus Alt"),
	
	/**
	 * The serialized names come from the display text, so these are mononykus and mononykus_alt
	 * despite the constants' spelling.
	 */
	MONOKYUS(loc("mononykus_1"), "Mononykus"),
	MONOKYUS_ALT(loc("mononykus_2"), "Mononykus Alt"),
	
	NIGERSAURUS(loc("nigersaurus_1"), "Nigersaurus"),
	NIGERSAURUS_ALT(loc("nigersaurus_2"), "Nigersaurus Alt"),
	
	OURANOSAURUS(loc("ouranosaurus_1"), "Ouranosaurus"),
	OURANOSAURUS_ALT(loc("ouranosaurus_2"), "Ouranosaurus Alt"),
	
	RAJASAURUS(loc("rajasaurus_1"), "Rajasaurus"),
	RAJASAURUS_ALT(loc("rajasaurus_2"), "Rajasaurus Alt"),
	
	THERIZINOSAURUS(loc("therizinosaurus_1"), "Therizinosaurus"),
	THERIZINOSAURUS_ALT(loc("therizinosaurus_2"), "Therizinosaurus Alt"),
	
	YI(loc("yi_1"), "Yi"),
	YI_ALT(loc("yi_2"), "Yi Alt")
	;
	
	private final ResourceLocation loc;
	private final String name;
	
	PaddockSignDinosaur(ResourceLocation firstImage, String name) {
		this.loc = firstImage;
		this.name = name;
	}
	
	private static ResourceLocation loc(String path) {
		// For example, argentinosaurus_2 gives
		// newworld:block/artificial/placeable/sign/paddock/dinosaurs/argentinosaurus_2.
		return ResourceLocation.fromNamespaceAndPath("newworld", "block/artificial/placeable/sign/paddock/dinosaurs/" + path);
	}
	
	/**
	 * For example, Argentinosaurus Alt becomes argentinosaurus_alt.
	 */
	@Override public String getSerializedName() { return name.toLowerCase().replace(" ", "_"); }
	
	public ResourceLocation getLoc() { return loc; }
}
