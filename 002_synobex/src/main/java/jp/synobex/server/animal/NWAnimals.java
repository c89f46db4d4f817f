/*
 * Keeps the mod's animal definitions in one list, filled when the class loads, and drives all
 * their registration from it. init attaches three listeners. On RegisterEvent, each definition
 * registers its entity type under its lower-cased name and sets up its spawn egg. On attribute
 * creation, each registered type is mapped to freshly built attributes. When creative tabs are
 * built, each animal's items go into the tab that matches. Lookups by entity type or by name scan
 * the list in order and return null on a miss.
 */
package jp.synobex.server.animal;

import java.util.ArrayList;
import java.util.Locale;

import jp.synobex.NewWorld;
import jp.synobex.NewWorldConfig;
import jp.synobex.server.animal.alive.aquatic.Arapaima;
import jp.synobex.server.animal.alive.aquatic.BrownTrout;
import jp.synobex.server.animal.alive.aquatic.Nautilus;
import jp.synobex.server.animal.alive.insects.ButterflyAnimal;
import jp.synobex.server.animal.extinct.aquatic.fish.LycopteraAnimal;
import jp.synobex.server.animal.extinct.aquatic.mammal.BasilosaurusAnimal;
import jp.synobex.server.animal.extinct.ornithischians.OuranosaurusAnimal;
import jp.synobex.server.animal.extinct.sauropods.NigersaurusAnimal;
import jp.synobex.server.animal.extinct.theropods.MononykusAnimal;
import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.animal.obj.extinct.Era;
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
    /**
     * Every loop and lookup below reads this one list; it is filled in the static block.
     */
    private static final ArrayList<NWAnimal<? extends NWAnimalBase>> animals;

    /**
     * Public and non-final, assigned once in the static block; other code reads the definitions
     * through these fields.
     */
    public static BasilosaurusAnimal BASILOSAURUS;
    public static LycopteraAnimal LYCOPTERA;
    public static MononykusAnimal MONONYKUS;
    public static NigersaurusAnimal NIGERSAURUS;
    public static OuranosaurusAnimal OURANOSAURUS;

    public static ButterflyAnimal BUTTERFLY;

    public static Nautilus NAUTILUS;
    public static Arapaima ARAPAIMA;
    public static BrownTrout BROWN_TROUT;

    /**
     * Only adds the animal to the list. Nothing calls it: each NWAnimal adds itself to the list in
     * its constructor.
     */
    private static <T extends NWAnimalBase> void register(final NWAnimal<T> dino) {
        animals.add(dino);
    }

    /**
     * Compares eras with ==, so the given value must be the same instance the attributes hold. An
     * empty list gives false.
     */
    public static boolean doesEraHaveAnimal(final Era era) {
        return animals.stream().anyMatch(animal -> animal.getAnimalAttributes().getEra() == era);
    }

    public static void init(final IEventBus modEventBus) {
        // Registration happens later, when the bus posts RegisterEvent,
        // EntityAttributeCreationEvent and the mod's tab-contents event.
        modEventBus.addListener(NWAnimals::registerEvent);
        modEventBus.addListener(NWAnimals::registerAttributes);
        modEventBus.addListener(NWAnimals::addItems);
    }

    /**
     * Matches the exact EntityType instance and returns the first hit. A miss returns null and
     * logs an error only in debug mode, so callers must handle null.
     */
    public static NWAnimal<?> getAnimalFromType(final EntityType<? extends NWAnimalBase> entityType) {
        for (final var animal : animals) {
            if (animal.getAnimalAttributes().getEntityType() == entityType) {
                return animal;
            }
        }

        if (NewWorldConfig.isDebugMode)
            NewWorld.getLOGGER().error("| NewWorld > No dinosaur found for entity type {}", entityType.toString());
        return null;
    }

    static {
        // The list is created before any animal so that it exists while they are constructed.
        animals = new ArrayList<>();
        BASILOSAURUS = new BasilosaurusAnimal();
        LYCOPTERA = new LycopteraAnimal();
        MONONYKUS = new MononykusAnimal();
        NIGERSAURUS = new NigersaurusAnimal();
        OURANOSAURUS = new OuranosaurusAnimal();

        BUTTERFLY = new ButterflyAnimal();

        NAUTILUS = new Nautilus();
        ARAPAIMA = new Arapaima();
        BROWN_TROUT = new BrownTrout();
    }

    @SubscribeEvent
    public static void registerEvent(final RegisterEvent event) {
        for (final NWAnimal<? extends NWAnimalBase> dino : animals) {
            // One callback is queued per animal; RegisterEvent fires for each registry, and the
            // callback runs only for the entity-type registry.
            event.register(BuiltInRegistries.ENTITY_TYPE.key(), r -> {
                // Each name is lower-cased with Locale.ROOT, so "Brown_Trout" and "brown_trout"
                // give the same id, brown_trout; two animals with such names would collide.
                r.register(NewWorld.createIdentifier(dino.getAnimalAttributes().getName().toLowerCase(Locale.ROOT)), dino.register());
                // Runs right after the animal's type is registered, inside the same callback.
                dino.getItems().initSpawnEgg(dino.getAnimalAttributes());
                if (NewWorldConfig.isDebugMode)
                    NewWorld.getLOGGER().info("| NewWorld > Registered new animal: {}", dino.getAnimalAttributes().getName());
            });
        }
    }

    @SubscribeEvent
    public static void registerAttributes(final @NotNull EntityAttributeCreationEvent event) {
        for (final NWAnimal<? extends NWAnimalBase> dino : animals) {
            // Relies on getEntityType returning the type registered above; attributes are built
            // anew for each animal.
            event.put(dino.getAnimalAttributes().getEntityType(), dino.createAnimalAttributes().build());
            if (NewWorldConfig.isDebugMode)
                NewWorld.getLOGGER().info("| NewWorld > Registered new attributes for animal: {}", dino.getAnimalAttributes().getName());
        }
    }

    @SubscribeEvent
    public static void addItems(final @NotNull BuildCreativeModeTabbedContentsEvent event) {
        // These checks compare tabs by identity, so for a given tab only its own block adds items.
        if (event.getItemTab() == ItemTabs.Items.fossils) {
            for (final NWAnimal<? extends NWAnimalBase> dino : animals) {
                // Bones are listed only when the animal has drops and both bone maps are
                // non-empty; fresh bones are added before plain ones.
                if (dino.getAnimalAttributes().isHasDrops() && !dino.getItems().getFresh_bones().isEmpty()
                        && !dino.getItems().getBones().isEmpty()) {
                    dino.getItems().getFresh_bones().forEach((s1, itemDeferredItem) -> event.accept(itemDeferredItem.asItem()));
                    dino.getItems().getBones().forEach((s, itemDeferredItem) -> event.accept(itemDeferredItem.asItem()));
                }
            }
        }

        if (event.getItemTab() == ItemTabs.Items.eggs) {
            for (final NWAnimal<? extends NWAnimalBase> dino : animals) {
                if (dino.getAnimalAttributes().isHasDrops()) {
                    if (dino.getAnimalAttributes().isExtinct()) {
                        // Mammals get only the hatched egg; other extinct animals get the egg as
                        // well.
                        if (!dino.getAnimalAttributes().isMammal()) event.acceptFirst(dino.getItems().getEgg().asItem().getDefaultInstance());
                        event.acceptFirst(dino.getItems().getHatchedEgg().asItem().getDefaultInstance());
                    }
                    // Every animal with drops gets a spawn egg, extinct or not.
                    event.acceptLast(dino.getItems().getSpawnEgg().asItem().getDefaultInstance());
                }
            }
        }

        if (event.getItemTab() == ItemTabs.Items.genetics) {
            for (final NWAnimal<? extends NWAnimalBase> dino : animals) {
                // Only extinct animals with drops get the DNA sample, syringe and pen drive.
                if (dino.getAnimalAttributes().isHasDrops() && dino.getAnimalAttributes().isExtinct()) {
                    event.acceptFirst(dino.getItems().getDna_sample().asItem().getDefaultInstance());
                    event.acceptFirst(dino.getItems().getDna_syringe().asItem().getDefaultInstance());
                    event.acceptFirst(dino.getItems().getPen_drive().asItem().getDefaultInstance());
                }
            }
        }

        if (event.getItemTab() == ItemTabs.Items.misc) {
            for (final NWAnimal<? extends NWAnimalBase> dino : animals) {
                // The bucket getter can return null, so it is checked before calling toStack.
                if (dino.getAnimalAttributes().isHasDrops() && dino.getItems().getBucket() != null) {
                    event.acceptFirst(dino.getItems().getBucket().toStack());
                }
            }
        }

        if (event.getItemTab() == ItemTabs.Items.food) {
            for (final NWAnimal<? extends NWAnimalBase> dino : animals) {
                if (dino.getAnimalAttributes().isHasDrops()) {
                    // Every animal with drops adds raw and cooked meat, then each of its custom
                    // items.
                    event.acceptFirst(dino.getItems().getRawMeat().asItem().getDefaultInstance());
                    event.acceptFirst(dino.getItems().getCookedMeat().asItem().getDefaultInstance());
                    dino.getItems().getCustom_items().forEach((droppableItem, itemDeferredItem) -> {
                        event.accept(itemDeferredItem.asItem());
                    });
                }
            }
        }
    }

    /**
     * Case-insensitive, so "ARAPAIMA" finds the arapaima definition; returns the first match or
     * null.
     */
    public static NWAnimal<?> getAnimalFromStr(final String dinoName) {
        for (final var dino : NWAnimals.getAnimals()) {
            if (dino.getAnimalAttributes().getName().equalsIgnoreCase(dinoName)) {
                return dino;
            }
        }
        return null;
    }

    /**
     * Returns the live list, not a copy, so changes made through it reach every loop in this
     * class.
     */
    public static ArrayList<NWAnimal<? extends NWAnimalBase>> getAnimals() {
        return animals;
    }
}
