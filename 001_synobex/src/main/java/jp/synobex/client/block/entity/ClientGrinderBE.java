/*
 * Keeps one grinding sound instance per grinder block entity on the client, so that play and stop
 * target the same instance the sound manager is tracking.
 */
package jp.synobex.client.block.entity;

import java.util.HashMap;

import jp.synobex.server.block.entity.geo.machines.GrinderBE;
import jp.synobex.server.sound.GrindingSoundInstance;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ClientGrinderBE {

    private static final HashMap<GrinderBE,GrindingSoundInstance> CLIENT_GRINDER_BE_HASH_MAP = new HashMap<>();

    public static void play(GrinderBE grinderBE){
        // A grinder never passed to init gets a fresh instance that is played but not stored.
        Minecraft.getInstance().getSoundManager().play(CLIENT_GRINDER_BE_HASH_MAP.getOrDefault(grinderBE,
                new GrindingSoundInstance(grinderBE)));
    }

    public static void init(GrinderBE grinderBE){
        // Drops grinders whose block entity was removed before adding the new one, so the map does
        // not keep dead entries or their sounds.
        CLIENT_GRINDER_BE_HASH_MAP.keySet().removeIf(be -> be.isRemoved());
        CLIENT_GRINDER_BE_HASH_MAP.putIfAbsent(grinderBE,new GrindingSoundInstance(grinderBE));
    }

    public static void stop(GrinderBE grinderBE){
        Minecraft.getInstance().getSoundManager().stop(CLIENT_GRINDER_BE_HASH_MAP.getOrDefault(grinderBE,
                new GrindingSoundInstance(grinderBE)));
    }
}
