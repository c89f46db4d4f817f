/*
 * Keeps the ordered list of animal definitions and drives their setup through three mod-bus
 * listeners. The static block fills the list when the class is first initialised. Because init is
 * a static call on this class, it triggers that initialisation before it subscribes anything, so
 * the list is complete before any listener runs. registerEvent creates an entity type and spawn
 * egg per animal, registerAttributes supplies each entity type's attribute map, and addItems
 * places items into the fossils, eggs, misc and food tabs. getAnimalFromType and getAnimals read
 * the same list.
 */
package jp.synobex.server.animal;

import java.util.ArrayList;

import jp.synobex.NewWorld;
import jp.synobex.NewWorldConfig;
import jp.synobex.server.animal.alive.aquatic.Arapaima;
import jp.synobex.server.animal.alive.aquatic.ChamberedNautilus;
import jp.synobex.server.animal.alive.insects.ButterflyAnimal;
import jp.synobex.server.animal.extinct.theropods.MononykusAnimal;
import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.entity.living.NWAnimalBase;
import jp.synobex.server.event.BuildCreativeModeTabbedContentsEvent;
import jp.synobex.server.item.itemtab.ItemTabs;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.jetbrains.annotations.NotNull;

public class NWAnimals {



    //
    // ANIMALS
    // New animals must also be passed to register() in the static block below.
    //

    private final static ArrayList<NWAnimal<? extends NWAnimalBase>> animals = new ArrayList<>();

    /* extinct */

    public static final MononykusAnimal MONONYKUS = new MononykusAnimal();

    /* Alive animals */

    public static final ButterflyAnimal BUTTERFLY = new ButterflyAnimal();

    public static final ChamberedNautilus NAUTILUS = new ChamberedNautilus();
    public static final Arapaima ARAPAIMA = new Arapaima();

    static {
        if (NewWorldConfig.isDebugMode) {
            NewWorld.getLOGGER().info("| NewWorld > Starting Entity Registry");
        }

        // These calls set the list order, which is the order of registration, attribute creation
        // and tab entries. A constant that is never passed to register is skipped by every
        // listener.
        register(MONONYKUS);

        /// ALIVE ANIMALS
        register(BUTTERFLY);
        register(NAUTILUS);
        register(ARAPAIMA);

        if (NewWorldConfig.isDebugMode) {
            NewWorld.getLOGGER().info("| NewWorld > Stopping Entity Registry");
        }

    }

    /**
     * Only appends, with no duplicate check, so passing the same animal twice makes every listener
     * handle it twice.
     */
    private static <T extends NWAnimalBase> void register(NWAnimal<T> animal) {
        animals.add(animal);
        if (NewWorldConfig.isDebugMode)
            NewWorld.getLOGGER().info("| NewWorld > Scheduling {}", animal.getAnimalAttributes().getName());
    }

    public static void init(IEventBus modEventBus) {
        modEventBus.addListener(NWAnimals::registerEvent);
        modEventBus.addListener(NWAnimals::registerAttributes);
        modEventBus.addListener(NWAnimals::addItems);
    }

    /**
     * Scans the list in order, matching the stored entity type by reference, and returns the first
     * hit. With no match it returns null, so callers must handle null.
     */
    public static NWAnimal<?> getAnimalFromType(EntityType<? extends NWAnimalBase> entityType) {
        for (NWAnimal<?> animal : animals) {
            if (animal.getAnimalAttributes().getEntityType() == entityType) {
                return animal;
            }
        }
        if (NewWorldConfig.isDebugMode)
            NewWorld.getLOGGER().error("| NewWorld > No dinosaur found for entity type {}", entityType.toString());
        return null;
    }

    @SubscribeEvent
    public static void registerEvent(RegisterEvent event){

        for (NWAnimal<? extends NWAnimalBase> animal : animals) {
            // The callback runs only for the entity type registry, once per animal. The id is the
            // lowercased name, so "arapaima" becomes createIdentifier("arapaima"). The spawn egg
            // is set up in the same callback, right after animal.register() builds the type.
            event.register(BuiltInRegistries.ENTITY_TYPE.key(), r -> {
                // entity
                r.register(NewWorld.createIdentifier(animal.getAnimalAttributes().getName().toLowerCase()), animal.register());
                // items
                animal.getItems().initSpawnEgg(animal.getAnimalAttributes());

                if (NewWorldConfig.isDebugMode)
                    NewWorld.getLOGGER().info("| NewWorld > Registered new animal: {}", animal.getAnimalAttributes().getName());
            });
        }
    }

    @SubscribeEvent
    public static void registerAttributes(@NotNull EntityAttributeCreationEvent event){

        for (NWAnimal<? extends NWAnimalBase> animal : animals) {
            // The map is keyed by the type held in the animal's attributes and is built fresh from
            // createAnimalAttributes on each event.
            event.put(animal.getAnimalAttributes().getEntityType(), animal.createAnimalAttributes().build());
            if (NewWorldConfig.isDebugMode)
                NewWorld.getLOGGER().info("| NewWorld > Registered new attributes for animal: {}", animal.getAnimalAttributes().getName());
        }
    }

    @SubscribeEvent
    public static void addItems(@NotNull BuildCreativeModeTabbedContentsEvent event) {

        // Each tab block compares tabs by reference, and animals whose isHasDrops is false are
        // left out of every tab. For fossils, both the fresh bone and bone maps must be non-empty;
        // if either is empty, neither set is added.
        if (event.getItemTab() == ItemTabs.Items.fossils) {
            for (NWAnimal<? extends NWAnimalBase> animal : animals) {
                if (animal.getAnimalAttributes().isHasDrops()) {
                    if (!animal.getItems().getFresh_bones().isEmpty() && !animal.getItems().getBones().isEmpty()) {
                        animal.getItems().getFresh_bones().forEach((string, itemDeferredItem) -> event.accept(itemDeferredItem.asItem()));
                        animal.getItems().getBones().forEach((string, itemDeferredItem) -> event.accept(itemDeferredItem.asItem()));
                    }
                }
            }
        }

        if (event.getItemTab() == ItemTabs.Items.eggs) {
            for (NWAnimal<? extends NWAnimalBase> animal : animals) {
                if (animal.getAnimalAttributes().isHasDrops()) {
                    // Egg and hatched egg are offered only for extinct animals, while every animal
                    // with drops gets its spawn egg through acceptLast.
                    if (animal.getAnimalAttributes().isExtinct()) {
                        event.acceptFirst(animal.getItems().getEgg().asItem().getDefaultInstance());
                        event.acceptFirst(animal.getItems().getHatchedEgg().asItem().getDefaultInstance());
                    }
                    event.acceptLast(animal.getItems().getSpawnEgg().asItem().getDefaultInstance());
                }
            }
        }

        if (event.getItemTab() == ItemTabs.Items.misc) {
            for (NWAnimal<? extends NWAnimalBase> animal : animals) {
                if (animal.getAnimalAttributes().isHasDrops()) {
                    // The bucket may be null, so it is checked before toStack is called.
                    if (animal.getItems().getBucket() != null) {
                        event.acceptFirst(animal.getItems().getBucket().toStack());
                    }
                }
            }
        }

        if (event.getItemTab() == ItemTabs.Items.food) {
            for (NWAnimal<? extends NWAnimalBase> animal : animals) {
                if (animal.getAnimalAttributes().isHasDrops()) {
                    event.acceptFirst(animal.getItems().getRawMeat().asItem().getDefaultInstance());
                    event.acceptFirst(animal.getItems().getCookedMeat().asItem().getDefaultInstance());
                    // Custom items are added for every animal with drops, after its raw and cooked
                    // meat.
                    animal.getItems().getCustom_items().forEach((droppableItem, itemDeferredItem) -> event.accept(itemDeferredItem.asItem()));
                }
            }
        }
    }

    /**
     * Returns the live list rather than a copy, so changes made by a caller reach every listener
     * that later iterates it.
     */
    public static ArrayList<NWAnimal<? extends NWAnimalBase>> getAnimals() {
        return animals;
    }
}
