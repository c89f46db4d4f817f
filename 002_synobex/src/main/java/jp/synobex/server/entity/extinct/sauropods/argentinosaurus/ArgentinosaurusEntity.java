/*
 * Declares an extinct animal with no behaviour of its own; the constructor only passes the entity
 * type and level up, so all of its behaviour comes from its superclasses.
 */
package jp.synobex.server.entity.extinct.sauropods.argentinosaurus;

import jp.synobex.server.entity.extinct.NWExtinctBase;
import jp.synobex.server.entity.living.NWAnimalBase;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ArgentinosaurusEntity extends NWExtinctBase {

    public ArgentinosaurusEntity(EntityType<? extends NWAnimalBase> entityType, Level world) {
        super(entityType, world);
    }
}
