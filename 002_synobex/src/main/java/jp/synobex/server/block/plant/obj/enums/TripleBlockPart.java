/*
 * Names three parts of a plant block and maps each to a lowercase serialized name, which toString
 * also returns.
 */
package jp.synobex.server.block.plant.obj.enums;

import net.minecraft.util.StringRepresentable;

import org.jetbrains.annotations.NotNull;

/**
 * Plantで使われるEnumです。
 * おおまかにどの部位か立ち分けるために使用します。
 */
public enum TripleBlockPart implements StringRepresentable {
    UPPER,
    MIDDLE,
    LOWER;

    @Override
    public String toString(){
        return this.getSerializedName();
    }

    @Override
    public @NotNull String getSerializedName() {
        // Anything other than UPPER or MIDDLE yields lower.
        return this == UPPER?"upper":this == MIDDLE?"middle":"lower";
    }
}
