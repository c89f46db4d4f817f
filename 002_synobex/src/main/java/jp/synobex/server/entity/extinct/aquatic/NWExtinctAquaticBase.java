package jp.synobex.server.entity.extinct.aquatic;

import jp.synobex.server.entity.extinct.NWExtinctBase;
import jp.synobex.server.entity.extinct.aquatic.obj.NWExtinctSwimMoveControl;
import jp.synobex.server.entity.living.NWAnimalBase;
import jp.synobex.server.entity.living.animal.aquatic.obj.WaterPathNavigator;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

/**
 * Base class for extinct water animals: they grow like every extinct animal, but swim instead of
 * walking, breathe in water and run out of air on land.
 */
public class NWExtinctAquaticBase extends NWExtinctBase {

    public NWExtinctAquaticBase(EntityType<? extends NWAnimalBase> entityType, Level world) {
        super(entityType, world);
        // Replaces the walking move control set by NWExtinctBase.
        if (getAnimal() != null) {
            this.moveControl = new NWExtinctSwimMoveControl(this, getAnimal());
        }
    }

    @Override
    protected @NotNull PathNavigation createNavigation(@NotNull Level pLevel) {
        // Paths through water rather than over land.
        return new WaterPathNavigator(this, pLevel);
    }

    @Override
    public boolean canBreatheUnderwater() {
        return true;
    }

    @Override
    public boolean isPushedByFluid() {
        // Currents and flowing water do not push it.
        return false;
    }

    @Override
    public void baseTick() {
        // Read before super.baseTick, which may change the air supply; the countdown below starts
        // from this value, not from the one the parent leaves.
        int air = this.getAirSupply();
        super.baseTick();
        // Out of water the air runs down one a tick; at -20 the animal takes 2 drowning damage and
        // starts again from 0.
        if (this.isAlive() && !this.isInWaterOrBubble()) {
            // From a full 300, the air reaches -20 after 320 ticks out of water. After that, 2
            // damage follows every 20 ticks.
            this.setAirSupply(air - 1);
            if (this.getAirSupply() == -20) {
                this.setAirSupply(0);
                this.hurt(this.damageSources().drown(), 2.0F);
            }
        } else {
            // When dead, in water or in a bubble column, the air is refilled to 300 at once.
            this.setAirSupply(300);
        }
    }

    @Override
    public void travel(@NotNull Vec3 pTravelVector) {
        // In water the animal moves along its input with 10% drag per tick; out of water it falls
        // back to normal land movement.
        if (this.isControlledByLocalInstance() && this.isInWater()) {
            this.moveRelative(this.getSpeed(), pTravelVector);
            this.move(MoverType.SELF, this.getDeltaMovement());
            this.setDeltaMovement(this.getDeltaMovement().scale(0.9D));
        } else {
            super.travel(pTravelVector);
        }
    }
}
