/*
 * Maps each egg category constant to its own fixed lowercase string key. getEggType returns that
 * key unchanged, and it is stored apart from the constant's name.
 */
package jp.synobex.server.animal.obj.extinct;

public enum EggType {
    ALVAREZSAUR("alvarezsaur"),
    CARNOSAUR("carnosaur"),
    DRYOMORPH("dryomorph"),
    IGUANODONT("iguanodont"),
    ORNITHOMIMOSAUR("ornithomisaur"),
    PARAVIAN("paravian"),
    SAUROPOD("sauropod"),
    SMALL_FISH("small_fish"),
    THERIZINOSAUR("therizinosaur");

    private final String eggType;

    private EggType(String eggType) {
        this.eggType = eggType;
    }

    public String getEggType()
    {
        return this.eggType;
    }
}
