/*
 * Goal that makes a nautilus retreat into its shell when its brain remembers a living entity to
 * avoid within 6 blocks. It stays active until that entity is more than 8 blocks away or out of
 * sight, and when it stops it clears only the scared flag.
 */
package jp.synobex.server.entity.living.animal.aquatic.obj;

import java.util.Optional;

import jp.synobex.server.entity.living.animal.aquatic.NautilusE;

import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class ScaredOf extends Goal{
    private final NautilusE nautilus;
    /**
     * Set by canUse and read by canContinueToUse; it stays null until an avoid target qualifies.
     */
    private LivingEntity toAvoid;

    public ScaredOf(NautilusE nautilus){
        this.nautilus=nautilus;
        TargetingConditions.forCombat().range(6).selector(EntitySelector.ENTITY_STILL_ALIVE::test);
    }

    public boolean canUse(){
        if (this.nautilus.getBrain().hasMemoryValue(MemoryModuleType.AVOID_TARGET)) {
            Optional<LivingEntity> optional = this.nautilus.getBrain().getMemory(MemoryModuleType.AVOID_TARGET);
            if(optional.isPresent()){
                LivingEntity entity= optional.get();
                if(entity.isAlive()&&entity.distanceTo(this.nautilus)<=6){
                    this.toAvoid = entity;
                    return true;
                }
            }
        }
        return false;
    }

    public boolean canContinueToUse() {
        if(this.toAvoid==null){
            return false;
        }
        // Using 8 blocks here, against 6 in canUse, keeps the goal from switching on and off at
        // the edge of the range.
        return this.nautilus.distanceTo(this.toAvoid) <= 8 && this.nautilus.hasLineOfSight(this.toAvoid);
    }

    public void start(){
        this.nautilus.stopInPlace();
        this.nautilus.setIsInShell(true);
        this.nautilus.setScared(true);
    }

    @Override
    public void stop(){
        this.nautilus.setScared(false);
    }
}
