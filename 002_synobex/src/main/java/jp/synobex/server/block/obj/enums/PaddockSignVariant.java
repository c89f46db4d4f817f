/*
 * Lists the fixed set of paddock sign backgrounds, each with a numeric id, a texture name and a
 * flag for the facility set. getFromId turns a stored number back into a variant, and
 * getSerializedName builds the string form. Facility names repeat plain names such as "base", so
 * the serialized form adds a prefix to keep them apart.
 */
package jp.synobex.server.block.obj.enums;

import net.minecraft.util.StringRepresentable;

import org.jetbrains.annotations.NotNull;

/**
 * Background patterns of a paddock sign. The name is the suffix of the island texture, e.g.
 * "nublar_carnivores"; facility patterns are drawn from the facility island textures.
 */
public enum PaddockSignVariant implements StringRepresentable {
    /**
     * The ids run from 0 to 23 in declaration order, but getFromId matches the id field and not
     * the ordinal.
     */
    BASE(0, "base"),
    AIRBORNE(1, "airborne"),
    AQUATIC(2, "aquatic"),
    CARNIVORES(3, "carnivores"),
    HERBIVORES(4, "herbivores"),
    INVERTEBRATES(5, "invertebrates"),
    LARGE_CARNIVORES(6, "large_carnivores"),
    OMNIVORES(7, "omnivores"),
    CUSTOM_1(8, "custom_1"),
    CUSTOM_2(9, "custom_2"),
    CUSTOM_3(10, "custom_3"),
    CUSTOM_4(11, "custom_4"),
    CUSTOM_5(12, "custom_5"),
    CUSTOM_6(13, "custom_6"),
    CUSTOM_7(14, "custom_7"),
    CUSTOM_8(15, "custom_8"),
    CUSTOM_9(16, "custom_9"),
    /**
     * This shares the name "base" with BASE; only the serialized name "facility_base" tells the
     * two apart.
     */
    FACILITY_BASE(17, "base", true),
    FACILITY_VARIANT_1(18, "variant_1", true),
    FACILITY_VARIANT_2(19, "variant_2", true),
    FACILITY_VARIANT_3(20, "variant_3", true),
    FACILITY_VARIANT_4(21, "variant_4", true),
    FACILITY_VARIANT_5(22, "variant_5", true),
    FACILITY_VARIANT_6(23, "variant_6", true);

    private final int id;
    private final String name;
    private final boolean isFacility;

    PaddockSignVariant(int id, String name) {
        this(id, name, false);
    }

    PaddockSignVariant(int id, String name, boolean isFacility) {
        this.id = id;
        this.name = name;
        this.isFacility = isFacility;
    }

    /**
     * Falls back to BASE for an unknown id.
     */
    public static PaddockSignVariant getFromId(int integer) {
        // The lookup is a linear scan over all 24 constants.
        for (PaddockSignVariant value : values()) {
            if (value.id == integer) {
                return value;
            }
        }
        // An unknown id such as 99 or -1 yields BASE instead of null.
        return BASE;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isFacility() {
        return isFacility;
    }

    @Override
    public @NotNull String getSerializedName() {
        // For example, FACILITY_VARIANT_2 gives "facility_variant_2" and CARNIVORES gives
        // "carnivores".
        return (isFacility ? "facility_" : "") + name;
    }
}
