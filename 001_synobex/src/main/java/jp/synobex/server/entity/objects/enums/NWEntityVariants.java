/*
 * Entity variant names paired with numeric ids from 0 to 14, which are resolved back from an id by
 * a linear search.
 */
package jp.synobex.server.entity.objects.enums;

public enum NWEntityVariants {

    NONE(0, "none"),
    DESERT(1, "desert"),
    GROVE(2, "grove"),
    BADLANDS(3, "badlands"),
    OCEAN(4, "ocean"),
    REDWOOD(5, "redwood"),
    SAVANNA(6, "savanna"),
    TUNDRA(7, "tundra"),
    VOID(8, "void"),
    AQUA(9, "aqua"),
    DAWN(10, "dawn"),
    MAGMA(11, "magma"),
    MIDNIGHT(12, "midnight"),
    RAINFOREST(13, "rainforest"),
    SKY(14, "sky");

    private final String name;
    private final int id;

    NWEntityVariants(int i, String variantName) {
        this.id = i;
        this.name = variantName;
    }

    /**
     * Returns NONE when no id matches, so a stored 15 or -1 reads back as NONE rather than
     * failing.
     */
    public static NWEntityVariants getVariantFromID(int id) {
        for (NWEntityVariants value : NWEntityVariants.values()) {
            if (value.getId() == id)
                return value;
        }
        return NONE;
    }

    public String getName() {
        return this.name;
    }

    public int getId() {
        return this.id;
    }
}
