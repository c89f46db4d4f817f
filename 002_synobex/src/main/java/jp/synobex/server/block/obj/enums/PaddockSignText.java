/*
 * Enumerates the kinds of text a paddock sign can show, each with an id and a name. getFromId maps
 * stored ids back to constants, and only FACILITY carries a true facility flag.
 */
package jp.synobex.server.block.obj.enums;

public enum PaddockSignText {
    NONE(0, "none"),
    GENUS(1, "genus"),
    SPECIES(2, "species"),
    FACILITY(3, "facility", true);

    private final int id;
    private final String name;
    private final boolean isFacility;

    /**
     * The two-argument form sets the facility flag to false.
     */
    PaddockSignText(int id, String name) {
        this.id = id;
        this.name = name;
        this.isFacility = false;
    }

    PaddockSignText(int id, String name, boolean isFacility) {
        this.id = id;
        this.name = name;
        this.isFacility = isFacility;
    }

    public static PaddockSignText getFromId(int integer) {
        for (PaddockSignText value : values()) {
            if (value.id == integer) {
                return value;
            }
        }
        // Unknown ids fall back to NONE.
        return NONE;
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
}
