/*
 * Shared contract for datagen entries that supply a translation string.
 */
package jp.synobex.datagen.obj;

public interface Data {
    String translation();
}
