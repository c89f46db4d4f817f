/*
 * An immutable record that bundles an integer height and row with a color string.
 */
package jp.synobex.client.gui.screen.obj;

public record DnaStringType(int height, int row, String color) {
}
