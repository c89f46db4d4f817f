package jp.synobex.server.generic;

/**
 * A kind of fence wire, named by a resource id such as "newworld:standard". Its number is given
 * by WireTypes.registerType and is what a FenceCable syncs to pick its renderer.
 */
public class WireType {
    private final String name;
    /**
     * Stays -1 until WireTypes.registerType assigns a number, so a type that was never registered
     * reports -1.
     */
    private int id = -1;

    public WireType(String name) {
        this.name = name;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
