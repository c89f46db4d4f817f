/*
 * Pairs an Era with one of three DNA kinds: plant, animal or aquatic animal.
 */
package jp.synobex.server.block.entity.geo.machines.obj;

import jp.synobex.server.animal.obj.extinct.Era;

public record DNAType (Era era,Type type) {
    public enum Type {
        PLANT,ANIMAL,AQUATIC_ANIMAL;
    }
}
