/*
 * Lists four ancient seed kinds, picks one uniformly at random through a single shared static
 * Random, and gives each a lowercase serialized name that toString also returns.
 */
package jp.synobex.server.block.plant.obj.enums;

import java.util.Random;

import net.minecraft.util.StringRepresentable;

import org.jetbrains.annotations.NotNull;

public enum AncientSeedType implements StringRepresentable {
    CRY_VIOLET,
    CHOCOLATE_COSMOS,
    RABBIT_BUSH,
    RAINFALL_BUSH;

    private static final Random rng = new Random();

    public static AncientSeedType random() {
        return values()[rng.nextInt(values().length)];
    }

    @Override
    public String toString(){
        return this.getSerializedName();
    }

    @Override
    public @NotNull String getSerializedName() {
        return switch (this){
            case CHOCOLATE_COSMOS -> "chocolate_cosmos";
            case RABBIT_BUSH -> "rabbit_bush";
            case RAINFALL_BUSH -> "rainfall_bush";
            // Any constant not matched above, which here is only CRY_VIOLET, falls to this
            // default.
            default -> "cry_violet";
        };
    }
}
