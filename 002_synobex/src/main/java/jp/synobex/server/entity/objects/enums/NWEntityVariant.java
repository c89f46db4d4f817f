/*
 * Holds one entity variant's numeric id, name and glow flag, all fixed at construction, plus a
 * custom-model mod id that starts empty and can be set later.
 */
package jp.synobex.server.entity.objects.enums;

public class NWEntityVariant {
    private String customModelModID = "";
    private final String variantName;
    private final boolean requiresGlow;

    private final int id;

    public NWEntityVariant(int id, final String variantName, final boolean requiresGlow) {
        this.variantName = variantName;
        this.requiresGlow = requiresGlow;
        this.id = id;
    }

    public String getName() {
        return this.variantName;
    }

    /**
     * Replaces whatever mod id was set before.
     */
    public void setRequiresCustomModel(final String modID) {
        this.customModelModID = modID;
    }

    public boolean getGlow() {
        return requiresGlow;
    }

    public String getCustomModelModID() {
        return this.customModelModID;
    }

    public int getId() {
        return this.id;
    }

}
