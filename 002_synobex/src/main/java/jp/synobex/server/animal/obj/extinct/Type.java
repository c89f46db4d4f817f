package jp.synobex.server.animal.obj.extinct;

/**
 * What an animal eats, or AQUATIC for swimmers. getName gives the lowercase key used in item
 * texture names such as "herbivore_pen_drive".
 */
public enum Type {
    HERBIVORE("herbivore"),
    CARNIVORE("carnivore"),
    OMNIVORE("omnivore"),
    AQUATIC("aquatic");

    /**
     * getName returns this lowercase string, not the uppercase constant name.
     */
    Type(String s)
    {
        this.name = s;
    }
    private final String name;

    public String getName()
    {
        return this.name;
    }
}
