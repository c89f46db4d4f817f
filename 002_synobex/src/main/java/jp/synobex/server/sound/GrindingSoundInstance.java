/*
 * Client-only looping fossil grinding sound tied to a grinder block entity, placed at the block's
 * integer corner coordinates with volume 1.5 and linear falloff. It will not start for a removed
 * grinder and stops on the first tick after removal.
 */
package jp.synobex.server.sound;

import jp.synobex.server.block.entity.geo.machines.GrinderBE;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundSource;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

@OnlyIn(Dist.CLIENT)
public class GrindingSoundInstance extends AbstractTickableSoundInstance {
    private final GrinderBE grinder;

    public GrindingSoundInstance(GrinderBE be) {
        super(NWSounds.FOSSIL_GRINDING.get(), SoundSource.BLOCKS, SoundInstance.createUnseededRandom());
        this.grinder = be;
        this.x = be.getBlockPos().getX();
        this.z = be.getBlockPos().getZ();
        this.y = be.getBlockPos().getY();
        this.delay = 0;
        // Zero delay plus looping replays the clip back to back until stop() is called.
        this.looping = true;
        this.volume = 1.5F;
    }

    @Override
    public boolean canPlaySound() {
        // Prevents starting playback for a grinder that has already been removed.
        return !grinder.isRemoved();
    }

    @Override
    public @NotNull Attenuation getAttenuation() {
        return Attenuation.LINEAR;
    }

    @Override
    public void tick() {
        // Polled each client tick; removal of the grinder is the only thing here that ends the
        // loop.
        if (grinder.isRemoved()) {
            stop();
        }
    }
}
