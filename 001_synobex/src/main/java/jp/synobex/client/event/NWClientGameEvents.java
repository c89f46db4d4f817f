/*
 * Adds one to NewWorld.timerTicks after every client tick, giving client code a running tick
 * count; registered only on the physical client.
 */
package jp.synobex.client.event;

import jp.synobex.NewWorld;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

@EventBusSubscriber(modid = NewWorld.modID, bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
public class NWClientGameEvents {

    @SubscribeEvent
    public static void clientTickEvent(ClientTickEvent.Post event){
        NewWorld.timerTicks++;
    }

}
