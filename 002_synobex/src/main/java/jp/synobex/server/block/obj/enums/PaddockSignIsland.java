/*
 * Maps each sign island to a numeric id, a texture path segment and a display name. getLoc joins
 * the segment with a sign variant to build a newworld texture location, and getFromId turns a
 * stored id back into a constant.
 */
package jp.synobex.server.block.obj.enums;

import java.util.Locale;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public enum PaddockSignIsland {
    NUBLAR(0, "nublar", "Isla Nublar"),
    MATANCEROS(1, "matanceros", "Isla Matanceros"),
    MUERTA(2, "muerta", "Isla Muerta"),
    SORNA(3, "sorna", "Isla Sorna"),
    TACANO(4, "tacano", "Isla Tacano"),
    PENA(5, "pena", "Isla Pena");

    private final int id;
    private final String loc;
    private final String name;

    PaddockSignIsland(int id, String firstImage, String name) {
        this.id = id;
        this.loc = firstImage;
        this.name = name;
    }

    public String getRawStr() {
        return loc;
    }

    public ResourceLocation getLoc(PaddockSignVariant variant) {
        // The folder comes from variant.isFacility() and the suffix from variant.getName(). For
        // example, NUBLAR with a non-facility variant named n gives
        // newworld:block/artificial/placeable/sign/paddock/islands/nublar_n.
        return ResourceLocation.fromNamespaceAndPath("newworld", loc(variant.isFacility(), loc) + "_" + variant.getName());
    }

    private static String loc(boolean facility, String path) {
        if (facility) {
            return ("block/artificial/placeable/sign/paddock/facility_islands/" + path);
        }
        return ("block/artificial/placeable/sign/paddock/islands/" + path);
    }

    public static PaddockSignIsland getFromId(int id) {
        for (PaddockSignIsland value : values()) {
            if (value.id == id) {
                return value;
            }
        }
        // Unknown ids fall back to NUBLAR instead of null.
        return NUBLAR;
    }

    @NotNull
    public String getSerializedName() {
        // Locale.ROOT keeps the lowercasing the same in every locale, so "Isla Nublar" becomes
        // "isla_nublar".
        return name.toLowerCase(Locale.ROOT).replace(" ", "_");
    }

    public int getId() {
        return id;
    }
}
