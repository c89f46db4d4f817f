/*
 * Dinosaur pictures for paddock signs: each constant pairs a numeric id with a texture location, a
 * display name and a genome name. The normal and Alt entries of one species share that genome
 * name. Lookup goes by stored id, not by position, and the serialized name is derived from the
 * display name.
 */
package jp.synobex.server.block.obj.enums;

import java.util.Locale;

import net.minecraft.resources.ResourceLocation;

public enum PaddockSignDinosaur {
    /**
     * Ids do not follow declaration order: LYCOPTERA takes 20 and 21 between DRYOSAURUS and
     * MONOKYUS, so ordinal() differs from getId() from LYCOPTERA onward.
     */
    ARGENTINOSAURUS(0, loc("argentinosaurus_1"), "Argentinosaurus", "argentinosaurus"),
    ARGENTINOSAURUS_ALT(1, loc("argentinosaurus_2"), "Argentinosaurus Alt", "argentinosaurus"),
    BASILOSAURUS(2, loc("basilosaurus_1"), "Basilosaurus", "basilosaurus"),
    BASILOSAURUS_ALT(3, loc("basilosaurus_2"), "Basilosaurus Alt", "basilosaurus"),
    DEINOCHEIRUS(4, loc("deinocheirus_1"), "Deinocheirus", "deinocheirus"),
    DEINOCHEIRUS_ALT(5, loc("deinocheirus_2"), "Deinocheirus Alt", "deinocheirus"),
    DRYOSAURUS(6, loc("dryosaurus_1"), "Dryosaurus", "dryosaurus"),
    DRYOSAURUS_ALT(7, loc("dryosaurus_2"), "Dryosaurus Alt", "dryosaurus"),
    LYCOPTERA(20, loc("lycoptera_1"), "Lycoptera", "lycoptera"),
    LYCOPTERA_ALT(21, loc("lycoptera_2"), "Lycoptera Alt", "lycoptera"),
    MONOKYUS(8, loc("mononykus_1"), "Mononykus", "mononykus"),
    MONOKYUS_ALT(9, loc("mononykus_2"), "Mononykus Alt", "mononykus"),
    NIGERSAURUS(10, loc("nigersaurus_1"), "Nigersaurus", "nigersaurus"),
    NIGERSAURUS_ALT(11, loc("nigersaurus_2"), "Nigersaurus Alt", "nigersaurus"),
    OURANOSAURUS(12, loc("ouranosaurus_1"), "Ouranosaurus", "ouranosaurus"),
    OURANOSAURUS_ALT(13, loc("ouranosaurus_2"), "Ouranosaurus Alt", "ouranosaurus"),
    RAJASAURUS(14, loc("rajasaurus_1"), "Rajasaurus", "rajasaurus"),
    RAJASAURUS_ALT(15, loc("rajasaurus_2"), "Rajasaurus Alt", "rajasaurus"),
    THERIZINOSAURUS(16, loc("therizinosaurus_1"), "Therizinosaurus", "therizinosaurus"),
    THERIZINOSAURUS_ALT(17, loc("therizinosaurus_2"), "Therizinosaurus Alt", "therizinosaurus"),
    YI(18, loc("yi_1"), "Yi", "yi"),
    YI_ALT(19, loc("yi_2"), "Yi Alt", "yi");


    private final int id;
    private final ResourceLocation loc;
    private final String name;
    private final String genomeName;

    PaddockSignDinosaur(int id, ResourceLocation loc, String name, String genomeName) {
        this.id = id;
        this.loc = loc;
        this.name = name;
        this.genomeName = genomeName;
    }

    /**
     * Builds a newworld location under the paddock dinosaur folder, e.g. "yi_2" becomes
     * newworld:block/artificial/placeable/sign/paddock/dinosaurs/yi_2.
     */
    private static ResourceLocation loc(String suffix){
        return ResourceLocation.fromNamespaceAndPath("newworld", "block/artificial/placeable/sign/paddock/dinosaurs/" + suffix);
    }

    /**
     * Any id without a match, negative or above 21, falls back to ARGENTINOSAURUS.
     */
    public static PaddockSignDinosaur getFromId(int id) {
        for (PaddockSignDinosaur value : PaddockSignDinosaur.values()) {
            if (value.getId() == id) {
                return value;
            }
        }
        return ARGENTINOSAURUS;
    }

    /**
     * Lower-cases the display name and turns spaces into underscores, so "Argentinosaurus Alt"
     * becomes argentinosaurus_alt.
     */
    public String getSerializedName(){
        return name.toLowerCase(Locale.ROOT).replace(" ", "_");
    }

    public int getId() {
        return id;
    }

    public ResourceLocation getLoc() {
        return loc;
    }

    public String getGenomeName() {
        return genomeName;
    }
}
