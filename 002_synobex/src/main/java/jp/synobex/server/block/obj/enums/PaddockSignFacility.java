/*
 * Facility labels for paddock signs, each with an id, a texture under the facilities folder, a
 * display name and a signboard name. fromId looks up by stored id and falls back to DOCK.
 */
package jp.synobex.server.block.obj.enums;

import java.util.Locale;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public enum PaddockSignFacility {
    DOCK(0, loc("dock"), "Dock", "dock"),
    EMERGENCY_BUNKER(1, loc("emergency_bunker"), "Emergency Bunker", "emergency_bunker"),
    GARAGE(2, loc("garage"), "Garage", "garage"),
    HELIPAD(3, loc("helipad"), "Helipad", "helipad"),
    MAINTENANCE_SHED(4, loc("maintenance_shed"), "Maintenance Shed", "maintenance_shed"),
    PARK_DRIVE(5, loc("park_drive"), "Park Drive", "park_drive"),
    QUARANTINE_PEN(6, loc("quarantine_pen"), "Quarantine Pen", "quarantine_pen"),
    SAFARI_LODGE(7, loc("safari_lodge"), "Safari Lodge", "safari_lodge"),
    /**
     * VISITORS_CENTER takes id 20, so ids 8 through 19 match no facility and fromId maps them to
     * DOCK.
     */
    VISITORS_CENTER(20, loc("visitors_center"), "Visitors Center", "visitors_center");


    private final int id;
    private final ResourceLocation loc;
    private final String name;
    private final String signboardName;

    PaddockSignFacility(int id, ResourceLocation loc, String name, String signboardName) {
        this.id = id;
        this.loc = loc;
        this.name = name;
        this.signboardName = signboardName;
    }

    private static ResourceLocation loc(String suffix){
        return ResourceLocation.fromNamespaceAndPath("newworld", "block/artificial/placeable/sign/paddock/facilities/" + suffix);
    }

    public static PaddockSignFacility fromId(int id) {
        for (PaddockSignFacility value : PaddockSignFacility.values()) {
            if (value.getId() == id) {
                return value;
            }
        }
        return DOCK;
    }

    /**
     * "Emergency Bunker" becomes emergency_bunker; for each constant here this equals its
     * signboard name and its texture suffix.
     */
    public @NotNull String getSerializedName(){
        return name.toLowerCase(Locale.ROOT).replace(" ", "_");
    }

    public int getId() {
        return id;
    }

    public ResourceLocation getLoc() {
        return loc;
    }

    public String getName() {
        return name;
    }

    public String getSignboardName(){
        return signboardName;
    }
}
