/*
 * An extinct-animal entity that adds nothing of its own and takes all growth, drop, breeding and
 * AI behaviour from the extinct base.
 */
package jp.synobex.server.entity.extinct;

import jp.synobex.server.entity.living.NWAnimalBase;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ArgetinosaurusEntiy extends NWExtinctBase {
    public ArgetinosaurusEntiy(EntityType<? extends NWAnimalBase> entityType, Level world) {
        super(entityType, world);
    }
}
