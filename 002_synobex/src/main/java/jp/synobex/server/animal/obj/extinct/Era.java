/*
 * Lists geological periods plus NONE and ANY as constants, each carrying a fixed lowercase string
 * that getName returns.
 */
package jp.synobex.server.animal.obj.extinct;

public enum Era {
    NONE("none"),
    CAMBRIAN("cambrian"),
    ORDOVICIAN("ordovician"),
    SILURIAN("silurian"),
    DEVONIAN("devonian"),
    CARBONIFEROUS("carboniferous"),
    PERMIAN("permian"),
    TRIASSIC("triassic"),
    JURASSIC("jurassic"),
    CRETACEOUS("cretaceous"),
    PALEOGENE("paleogene"),
    NEOGENE("neogene"),
    QUATERNARY("quaternary"),
    CENEZOIC("cenezoic"),
    ANY("any");

    Era(String s)
    {
        this.name = s;
    }
    /**
     * Declared after the constructor, which Java allows; it is final and set once per constant.
     */
    private final String name;

    public String getName()
    {
        return this.name;
    }
}
