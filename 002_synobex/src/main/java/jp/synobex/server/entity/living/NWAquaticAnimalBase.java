package jp.synobex.server.entity.living;

import jp.synobex.server.entity.living.animal.aquatic.obj.NWSwimMoveControl;
import jp.synobex.server.entity.living.animal.aquatic.obj.WaterPathNavigator;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

/**
 * Base class for living (not extinct) water animals: they swim instead of walking, breathe in
 * water and run out of air on land.
 */
public abstract class NWAquaticAnimalBase extends NWAnimalBase {

    public NWAquaticAnimalBase(EntityType<? extends NWAquaticAnimalBase> entityType, Level world) {
        super(entityType, world);
        // Set after the parent constructor, replacing the move control it installed.
        this.moveControl = new NWSwimMoveControl(this, this.animal);
    }

    @Override
    protected @NotNull PathNavigation createNavigation(@NotNull Level pLevel) {
        return new WaterPathNavigator(this, pLevel);
    }

    /**
     * Name of the model's root bone. Subclasses whose model uses another name override this.
     */
    public String getRootName() {
        return "root";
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

    /**
     * Spawns only in water from 13 blocks below sea level up to sea level, with water below and
     * above the position.
     */
    public static boolean checkSurfaceWaterAnimalSpawnRules(EntityType<? extends NWAquaticAnimalBase> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        int seaLevel = level.getSeaLevel();
        // With sea level 63 the range is Y 50 to 63, 14 layers. The block below may be any block
        // holding water, such as a waterlogged one, but the block above must be plain water. The
        // position itself is not tested here.
        return pos.getY() >= seaLevel - 13 && pos.getY() <= seaLevel
                && level.getFluidState(pos.below()).is(FluidTags.WATER)
                && level.getBlockState(pos.above()).is(Blocks.WATER);
    }
}
