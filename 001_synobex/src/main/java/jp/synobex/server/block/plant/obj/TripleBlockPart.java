package jp.synobex.server.block.plant.obj;

import net.minecraft.util.StringRepresentable;

import org.jetbrains.annotations.NotNull;

/**
 * Part of a plant that is three blocks tall.
 */
public enum TripleBlockPart implements StringRepresentable {
  /**
   * Declared top to bottom; ordinal order is UPPER, MIDDLE, LOWER.
   */
  UPPER,
  MIDDLE,
  LOWER;

  public String toString() {
    return this.getSerializedName();
  }

  /**
   * These lowercase names are the serialized values, so renaming one changes saved states.
   */
  public @NotNull String getSerializedName() {
    return this == UPPER ? "upper" : this == MIDDLE ? "middle" : "lower";
  }
}
