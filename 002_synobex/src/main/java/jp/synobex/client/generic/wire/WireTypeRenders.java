/*
 * Static registry, filled once when the class loads, that maps each wire type to the renderer that
 * draws it. Each heavy variant gets its own HeavyWireRenderer instance, because a renderer stores
 * its wire type and bakes models for that type only.
 */
package jp.synobex.client.generic.wire;

import java.util.HashMap;

import jp.synobex.client.generic.wire.obj.HeavyWireRenderer;
import jp.synobex.client.generic.wire.obj.StandardWireRenderer;
import jp.synobex.server.generic.WireType;
import jp.synobex.server.generic.WireTypes;

public class WireTypeRenders {

    private static final HashMap<WireType, WireRenderer> WIRE_TYPES;

    static {
        WIRE_TYPES = new HashMap<>();
        registerType(WireTypes.STANDARD, new StandardWireRenderer());
        registerType(WireTypes.HEAVY, new HeavyWireRenderer());
        registerType(WireTypes.HEAVY_SUPPORTED, new HeavyWireRenderer());
        registerType(WireTypes.HEAVY_BASE, new HeavyWireRenderer());
        registerType(WireTypes.HEAVY_MESH, new HeavyWireRenderer());
        registerType(WireTypes.HEAVY_BARBED, new HeavyWireRenderer());
    }

    public static void registerType(WireType wireType, WireRenderer type) {
        type.setWireType(wireType);
        // setWireType runs even when putIfAbsent keeps an earlier entry, so a duplicate call
        // relabels the new renderer but leaves the map unchanged.
        WIRE_TYPES.putIfAbsent(wireType, type);
    }

    public static WireRenderer getTypeFromWireType(WireType idIn) {
        // Returns null for a wire type that was never registered.
        return WIRE_TYPES.get(idIn);
    }

    /**
     * Returns the live map itself, so callers that change it change later lookups.
     */
    public static HashMap<WireType, WireRenderer> getWIRE_TYPES() {
        return WIRE_TYPES;
    }
}
