/*
 * Lists three growth stages with ids ADULT 0, JUVENILE 1 and INFANT 2, with lookup by id and a
 * step toward adulthood.
 */
package jp.synobex.server.entity.objects.enums;

public enum NWGrowthStages {
    ADULT(0, "adult"),
    JUVENILE(1, "juvenile"),
    INFANT(2, "infant");

    private final String growthStageName;
    private final int id;

    NWGrowthStages(final int id, final String growthStageName) {
        this.growthStageName = growthStageName;
        this.id = id;
    }

    /**
     * Any unknown id, such as 7, falls back to ADULT.
     */
    public static NWGrowthStages getById(final int growthStageID) {
        for (final NWGrowthStages value : NWGrowthStages.values()) {
            if (value.getId() == growthStageID) {
                return value;
            }
        }

        return ADULT;
    }

    /**
     * INFANT steps to JUVENILE, JUVENILE to ADULT, and ADULT stays put, so repeated calls end at
     * ADULT.
     */
    public NWGrowthStages getNext() {
        return switch (this) {
            case ADULT:
                yield ADULT;
            case JUVENILE:
                yield ADULT;
            case INFANT:
                yield JUVENILE;
        };
    }

    public String getGrowthStageName() {
        return this.growthStageName;
    }

    public int getId() {
        return this.id;
    }
}
