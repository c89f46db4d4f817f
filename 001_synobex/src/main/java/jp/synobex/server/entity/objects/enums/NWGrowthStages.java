/*
 * Growth stages with numeric ids, looked up by a linear scan.
 */
package jp.synobex.server.entity.objects.enums;

public enum NWGrowthStages {
    ADULT(0, "adult"),
    JUVENILE(1, "juvenile"),
    INFANT(2, "infant");

    private final String growthStageName;
    private final int id;

    NWGrowthStages(int id, String growthStageName) {
        this.growthStageName = growthStageName;
        this.id = id;
    }

    /**
     * An unknown id such as 3 resolves to ADULT, which also owns id 0, so unmatched ids and the
     * adult id read the same.
     */
    public static NWGrowthStages getById(int growthStageID) {
        for (NWGrowthStages value : NWGrowthStages.values()) {
            if (value.getId() == growthStageID) return value;
        }
        return ADULT;
    }

    public String getGrowthStageName() {
        return this.growthStageName;
    }

    public int getId() {
        return this.id;
    }
}
