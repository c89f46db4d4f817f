/*
 * Keeps one CentrifugeSoundInstance per centrifuge block entity on the client and plays or stops
 * it through the game's sound manager. init must run for an entity before play and stop. Without
 * it, getOrDefault hands each call a new, unmapped instance, so stop would target a different
 * object from the one play started.
 */
package jp.synobex.client.block.entity;

import java.util.HashMap;

import jp.synobex.server.block.entity.geo.machines.CentrifugeBE;
import jp.synobex.server.sound.CentrifugeSoundInstance;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ClientCentrifugeBE {

    private static final HashMap<CentrifugeBE, CentrifugeSoundInstance> CLIENT_CENTRIFUGE_BE_HASH_MAP = new HashMap<>();

    public static void play(CentrifugeBE centrifugeBE) {
        // getOrDefault builds a new instance as its argument on every call, even when one is
        // already stored for this entity.
        Minecraft.getInstance().getSoundManager().play(CLIENT_CENTRIFUGE_BE_HASH_MAP.getOrDefault(centrifugeBE,new CentrifugeSoundInstance(centrifugeBE)));
    }

    public static void init(CentrifugeBE centrifugeBE) {
        // Removed block entities are pruned here; this is the only place entries leave the map.
        CLIENT_CENTRIFUGE_BE_HASH_MAP.keySet().removeIf(be -> be.isRemoved());
        CLIENT_CENTRIFUGE_BE_HASH_MAP.putIfAbsent(centrifugeBE,new CentrifugeSoundInstance(centrifugeBE));
    }

    public static void stop(CentrifugeBE centrifugeBE) {
        Minecraft.getInstance().getSoundManager().stop(CLIENT_CENTRIFUGE_BE_HASH_MAP.getOrDefault(centrifugeBE,new CentrifugeSoundInstance(centrifugeBE)));
    }
}
