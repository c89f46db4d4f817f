/*
 * Holds a dart gun tier's durability, range and damage values.
 */
package jp.synobex.server.item.obj;

public record DartGunAttributes(int durability, int range, int damage) {
}
