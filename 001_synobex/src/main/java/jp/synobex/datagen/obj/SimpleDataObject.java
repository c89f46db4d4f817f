/*
 * Pairs a translation key with its text, with no model data attached.
 */
package jp.synobex.datagen.obj;

public record SimpleDataObject(String translationKey,String translation) implements Data {
}
