/*
 * Client-only looping sound for a centrifuge block entity, played at the block's integer corner
 * coordinates with volume 1.5 and linear falloff. It refuses to start when the block entity is
 * already removed, and stops itself on the first tick after removal.
 */
package jp.synobex.server.sound;

import jp.synobex.server.block.entity.geo.machines.CentrifugeBE;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundSource;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

@OnlyIn(Dist.CLIENT)
public class CentrifugeSoundInstance extends AbstractTickableSoundInstance {
    private final CentrifugeBE centrifugeBE;

    public CentrifugeSoundInstance(CentrifugeBE be) {
        super(NWSounds.CENTRIFUGE_PROCESS.get(), SoundSource.BLOCKS, SoundInstance.createUnseededRandom());
        this.centrifugeBE = be;
        this.x = be.getBlockPos().getX();
        this.z = be.getBlockPos().getZ();
        this.y = be.getBlockPos().getY();
        this.delay = 0;
        // Looping with zero delay restarts the clip immediately, so only stop() in tick ends it.
        this.looping = true;
        this.volume = 1.5F;
    }

    @Override
    public boolean canPlaySound() {
        // Checked by the sound engine before playing, so a removed centrifuge never starts the
        // loop.
        return !centrifugeBE.isRemoved();
    }

    @Override
    public @NotNull SoundInstance.Attenuation getAttenuation() {
        return SoundInstance.Attenuation.LINEAR;
    }

    @Override
    public void tick() {
        // Polled every client tick so the loop ends soon after the block is broken or unloaded.
        if (centrifugeBE.isRemoved()) {
            stop();
        }
    }
}
