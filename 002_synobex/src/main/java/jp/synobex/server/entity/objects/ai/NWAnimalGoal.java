/*
 * Base for animal goals that keeps the animal it drives and offers shortcuts to that animal's
 * level and to the home position held in its synced entity data.
 */
package jp.synobex.server.entity.objects.ai;

import jp.synobex.server.entity.living.NWAnimalBase;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

public abstract class NWAnimalGoal extends Goal {
    private final NWAnimalBase nwAnimalBase;

    public NWAnimalGoal(NWAnimalBase nwAnimalBase) {
        this.nwAnimalBase = nwAnimalBase;
    }

    public BlockPos getHome(){
        return this.nwAnimalBase.getEntityData().get(NWAnimalBase.home);
    }

    public Level getLevel(){
        return this.nwAnimalBase.level();
    }
}
