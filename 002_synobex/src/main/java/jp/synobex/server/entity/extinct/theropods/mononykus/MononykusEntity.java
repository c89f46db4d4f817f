/*
 * Makes a small extinct animal that hears nearby game events, panics at those caused by players,
 * and sleeps only by day. The level registers the vibration listener through
 * updateDynamicGameEventListener, and aiStep drives the vanilla vibration ticker on the server.
 * When a received vibration traces back to a player, VibrationUser raises the scared flag.
 * MononykusPanicGoal then reads that flag through scared(), which clears it as it returns it.
 * Sleep is handled by NWSleep together with the canSleep and sleepBrightness overrides.
 */
package jp.synobex.server.entity.extinct.theropods.mononykus;

import jp.synobex.server.animal.obj.extinct.ai.NWRandomStrollGoal;
import jp.synobex.server.entity.extinct.NWExtinctBase;
import jp.synobex.server.entity.living.NWAnimalBase;
import jp.synobex.server.entity.objects.ai.NWSleep;
import jp.synobex.server.sound.NWSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.DynamicGameEventListener;
import net.minecraft.world.level.gameevent.EntityPositionSource;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.gameevent.PositionSource;
import net.minecraft.world.level.gameevent.vibrations.VibrationSystem;

import java.util.function.BiConsumer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MononykusEntity extends NWExtinctBase implements VibrationSystem {

    /**
     * Supplies the hearing radius, the ear position and the filter and reaction for vibrations; it
     * shares the scared flag with the outer entity.
     */
    private final VibrationSystem.User vibrationUser = new VibrationUser();
    /**
     * Holds the vibration system's per-entity state, such as pending vibrations; the ticker in
     * aiStep reads and updates it.
     */
    private final VibrationSystem.Data vibrationData = new VibrationSystem.Data();
    // The level adds this listener when the mononykus joins it and tells it of game events nearby.
    private final DynamicGameEventListener<VibrationSystem.Listener> dynamicGameEventListener = new DynamicGameEventListener<>(new VibrationSystem.Listener(this));

    public MononykusEntity(EntityType<? extends NWAnimalBase> entityType, Level world) {
        super(entityType, world);
    }

    @Override
    protected float getBlockJumpFactor() {
        float f = this.level().getBlockState(this.blockPosition()).getBlock().getJumpFactor();
        float f1 = this.level().getBlockState(this.getBlockPosBelowThatAffectsMyMovement()).getBlock().getJumpFactor();
        return f == 1.5D ? f1 : f;
    }

    @Override
    public void aiStep() {
        super.aiStep();

        // The vibration ticker needs a ServerLevel, so client copies of the entity never process
        // vibrations.
        if (this.level() instanceof ServerLevel server) {
            VibrationSystem.Ticker.tick(server, vibrationData, vibrationUser);
        }
    }

    @Override
    public void updateDynamicGameEventListener(@NotNull BiConsumer<DynamicGameEventListener<?>, ServerLevel> listenerConsumer) {
        // The listener is handed to the level only on the server side, where game events are
        // dispatched.
        if (this.level() instanceof ServerLevel server) {
            listenerConsumer.accept(this.dynamicGameEventListener, server);
        }
    }

    @NotNull
    @Override
    public VibrationSystem.Data getVibrationData() {
        return vibrationData;
    }

    @NotNull
    @Override
    public VibrationSystem.User getVibrationUser() {
        return vibrationUser;
    }

    @Override
    protected void registerGoals() {
        // All three priority-0 goals outrank strolling, so sleeping, staying afloat or fleeing
        // pre-empts wandering around.
        this.goalSelector.addGoal(0, new NWSleep(this));
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(0, new MononykusPanicGoal(this, 1.2F));
        this.goalSelector.addGoal(1, new NWRandomStrollGoal(this, 1.0D));
    }

    @Nullable
    @Override
    protected SoundEvent getAmbientSound() {
        return NWSounds.MONONYKUS_LIVING.get();
    }

    @Nullable
    @Override
    protected SoundEvent getDeathSound() {
        return NWSounds.MONONYKUS_DEATH.get();
    }

    @Nullable
    @Override
    protected SoundEvent getHurtSound(@NotNull DamageSource pDamageSource) {
        return NWSounds.MONONYKUS_HURT.get();
    }

    @Override
    public boolean canSleep() {
        // Replaces the base rule completely, so the water and light checks of
        // NWAnimalBase.canSleep are not applied here; hurtTime of 0 means it has not been hit
        // recently.
        return !isPanicking() && this.level().isDay() && this.hurtTime == 0;
    }

    @Override
    public int sleepBrightness() {
        // NWAnimalBase.aiStep wakes the animal once sky light minus sky darkening exceeds this
        // value; for example open daytime sky at 15 minus 0 gives 15, which is above 12.
        return 12;
    }

    /**
     * Set by VibrationUser when a player-caused vibration arrives and consumed by scared(), so one
     * vibration triggers at most one positive read.
     */
    private boolean scared;

    public boolean scared() {
        boolean s = scared;
        scared = false; // set scared to false after it was called
        return s;
    }

    public class VibrationUser implements VibrationSystem.User {
        /**
         * The ear sits at the entity's eye height; vibrations are traced to this point.
         */
        private final PositionSource positionSource = new EntityPositionSource(MononykusEntity.this, MononykusEntity.this.getEyeHeight());

        @Override
        public int getListenerRadius() {
            // Vibrations farther than 12 blocks from the position source are not heard.
            return 12;
        }

        @NotNull
        @Override
        public PositionSource getPositionSource() {
            return positionSource;
        }

        @Override
        public boolean canReceiveVibration(@NotNull ServerLevel level, @NotNull BlockPos pos, @NotNull Holder<GameEvent> gameEvent, GameEvent.@NotNull Context context) {
            // Lets every vibration through while the mob has AI and is alive; filtering by who
            // caused it happens in onReceiveVibration.
            return !MononykusEntity.this.isNoAi() && !MononykusEntity.this.isDeadOrDying();
        }

        @Override
        public void onReceiveVibration(@NotNull ServerLevel level, @NotNull BlockPos pos, @NotNull Holder<GameEvent> gameEvent, @Nullable Entity entity, @Nullable Entity playerEntity, float distance) {
            // Checks both the direct source entity and the projectile owner, so an arrow shot by a
            // player also scares it.
            if(entity instanceof Player || playerEntity instanceof Player) {
                scared = true;
            }
        }
    }
}
