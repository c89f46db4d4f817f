/*
 * Registers one entity renderer for every animal the animal registry reports, running only on the
 * physical client.
 */
package jp.synobex.client;

import jp.synobex.client.render.animal.NWAnimalRenderer;
import jp.synobex.server.animal.NWAnimals;
import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.entity.living.NWAnimalBase;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

public class NewWorldClientInitializer {

    public static void initialize(IEventBus modEventBus){
        modEventBus.addListener(NewWorldClientInitializer::registerEntityRenderers);
    }

    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        if (FMLEnvironment.dist == Dist.CLIENT) {
            // The lambda captures the loop's animal, so each entity type's renderer is built with
            // its own animal definition, which supplies that type's render settings.
            for (NWAnimal<? extends NWAnimalBase> animal : NWAnimals.getAnimals()){
                event.registerEntityRenderer(animal.getAnimalAttributes().getEntityType(),
                        pContext -> new NWAnimalRenderer(
                                pContext,
                                animal
                        ));
            }
        }
    }

}
