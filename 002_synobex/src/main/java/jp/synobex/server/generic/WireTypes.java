/*
 * Keeps the wire types in a list and gives each an id equal to its list position at registration,
 * so an id maps back to its type.
 */
package jp.synobex.server.generic;

import java.util.ArrayList;

import jp.synobex.NewWorld;

public class WireTypes {
    private static final ArrayList<WireType> WIRE_TYPES = new ArrayList<>();

    public static final WireType STANDARD = new WireType("newworld:standard");
    public static final WireType HEAVY = new WireType("newworld:heavy");
    public static final WireType HEAVY_SUPPORTED = new WireType("newworld:heavy_supported");
    public static final WireType HEAVY_BASE = new WireType("newworld:heavy_base");
    public static final WireType HEAVY_MESH = new WireType("newworld:heavy_mesh");
    public static final WireType HEAVY_BARBED = new WireType("newworld:heavy_barbed");

    static {
        registerType(STANDARD);
        registerType(HEAVY);
        registerType(HEAVY_SUPPORTED);
        registerType(HEAVY_BASE);
        registerType(HEAVY_MESH);
        registerType(HEAVY_BARBED);
    }

    public static void registerType(WireType type) {
        if (!WIRE_TYPES.contains(type)) {
            // The id is the size before adding, so the static block gives STANDARD 0 through
            // HEAVY_BARBED 5; a type already present is skipped and keeps its first id.
            type.setId(WIRE_TYPES.size());
            WIRE_TYPES.add(type);
        }
    }

    public static WireType getTypeFromId(int id) {
        // Linear scan; an id with no match logs an error and returns null.
        for (WireType fenceType : WIRE_TYPES) {
            if (fenceType.getId() == id) return fenceType;
        }

        NewWorld.getLOGGER().error("Didn't find a fence type there, did you forget to register it?");
        return null;
    }
}
