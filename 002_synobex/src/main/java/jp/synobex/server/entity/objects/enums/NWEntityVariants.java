/*
 * Maps numeric ids to entity variants: thirty-two built-in constants with ids 0 to 31, of which
 * only LUX asks for glow, plus a static list of custom variants added at run time.
 * getVariantFromID searches the built-ins first, then the custom list in insertion order, and
 * falls back to NONE. addVariantOnId uses that lookup to refuse an id that already resolves to a
 * variant other than NONE's.
 */
package jp.synobex.server.entity.objects.enums;

import java.util.ArrayList;

import jp.synobex.NewWorld;

public enum NWEntityVariants {
    NONE(new NWEntityVariant(0, "none", false)),
    DESERT(new NWEntityVariant(1, "desert", false)),
    GROVE(new NWEntityVariant(2, "grove", false)),
    BADLANDS(new NWEntityVariant(3, "badlands", false)),
    OCEAN(new NWEntityVariant(4, "ocean", false)),
    REDWOOD(new NWEntityVariant(5, "redwood", false)),
    SAVANNA(new NWEntityVariant(6, "savanna", false)),
    TUNDRA(new NWEntityVariant(7, "tundra", false)),
    VOID(new NWEntityVariant(8, "void", false)),
    AQUA(new NWEntityVariant(9, "aqua", false)),
    DAWN(new NWEntityVariant(10, "dawn", false)),
    MAGMA(new NWEntityVariant(11, "magma", false)),
    MIDNIGHT(new NWEntityVariant(12, "midnight", false)),
    RAINFOREST(new NWEntityVariant(13, "rainforest", false)),
    SKY(new NWEntityVariant(14, "sky", false)),
    CHERRY_BLOSSOM(new NWEntityVariant(15, "cherry_blossom", false)),
    MANGROVE(new NWEntityVariant(16, "mangrove", false)),
    MOUNTAIN(new NWEntityVariant(17, "mountain", false)),
    SWAMP(new NWEntityVariant(18, "swamp", false)),
    TROPICAL(new NWEntityVariant(19, "tropical", false)),
    COASTAL(new NWEntityVariant(20, "coastal", false)),
    LUX(new NWEntityVariant(21, "lux", true)),
    RIVER(new NWEntityVariant(22, "river", false)),
    ROCKY_SHALLOWS(new NWEntityVariant(23, "rocky_shallows", false)),
    JUNGLE(new NWEntityVariant(24, "jungle", false)),
    SANDY_SHALLOWS(new NWEntityVariant(25, "sandy_shallows", false)),
    ABYSSAL(new NWEntityVariant(26, "abyssal", false)),
    FROZEN_OCEAN(new NWEntityVariant(27, "frozen_ocean", false)),
    REEF(new NWEntityVariant(28, "reef", false)),
    COLD_OCEAN(new NWEntityVariant(29, "cold_ocean", false)),
    CAVE(new NWEntityVariant(30, "cave", false)),
    OAK(new NWEntityVariant(31, "oak", false));

    private final NWEntityVariant variant;
    /**
     * Shared by all callers and only ever appended to here; a custom variant whose id matches a
     * built-in one is never returned, because built-ins are searched first.
     */
    private static final ArrayList<NWEntityVariant> CUSTOM_VARIANTS = new ArrayList<>();

    /**
     * Example: id 5 finds REDWOOD, logs a warning and returns false; an unused id such as 40
     * resolves to NONE, so the variant is appended and true is returned.
     */
    public static boolean addVariantOnId(int id, final NWEntityVariant variant) {
        if (getVariantFromID(id) != NONE.variant) {
            NewWorld.getLOGGER().warn("Custom entity id: " + id + " is already taken.");
            return false;
        }

        CUSTOM_VARIANTS.addLast(variant);
        return true;

    }

    NWEntityVariants(final NWEntityVariant variant) {
        this.variant = variant;
    }

    /**
     * Linear scan, e.g. id 21 gives LUX's variant and id 99 with no custom match gives NONE's.
     */
    public static NWEntityVariant getVariantFromID(final int i) {
        for (final NWEntityVariants o : NWEntityVariants.values()) {
            if (o.getVariant().getId() == i) {
                return o.getVariant();
            }
        }

        for (final var v : CUSTOM_VARIANTS) {
            if (v.getId() == i) {
                return v;
            }
        }

        return NONE.getVariant();
    }

    public NWEntityVariant getVariant() {
        return this.variant;
    }

}
