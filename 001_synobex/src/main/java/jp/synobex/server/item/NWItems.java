/*
 * Declares each item of the "newworld" namespace as a static DeferredItem held in one
 * DeferredRegister, so other code can reach an item through its field once registration has run.
 * Each entry pairs a registry id with a supplier. The register calls the suppliers later, during
 * the item registry event, so nothing here builds an Item at class load. The two static blocks at
 * the end add one item per Fossils constant and one filled net per NWButterflyVariant constant,
 * and hand the resulting holders back to those enums. The entries only take effect once ITEMS is
 * registered on the mod event bus.
 */
package jp.synobex.server.item;

import static jp.synobex.server.item.NWItemProperties.EMPTY;

import java.util.function.Supplier;

import jp.synobex.server.animal.NWAnimals;
import jp.synobex.server.block.obj.enums.Fossils;
import jp.synobex.server.block.plant.NWPlants;
import jp.synobex.server.entity.NWEntities;
import jp.synobex.server.entity.objects.enums.NWButterflyVariant;
import jp.synobex.server.entity.other.NWBoatEntity;
import jp.synobex.server.entity.other.sign.NWArrowSign;
import jp.synobex.server.entity.other.sign.NWPaddockSignEntity;
import jp.synobex.server.item.obj.DartGun;
import jp.synobex.server.item.obj.DartItem;
import jp.synobex.server.item.obj.FenceCableItem;
import jp.synobex.server.item.obj.GroveMossItem;
import jp.synobex.server.item.obj.MossItem;
import jp.synobex.server.item.obj.NWEmptyButterflyNet;
import jp.synobex.server.item.obj.NWFoods;
import jp.synobex.server.item.obj.NWSignItem;
import jp.synobex.server.item.obj.PlushieItem;
import jp.synobex.server.item.obj.PlushieType;
import jp.synobex.server.item.obj.entity.NWBoatItem;
import jp.synobex.server.item.obj.entity.NWButterflyNet;
import jp.synobex.server.item.obj.entity.dna.GrindData;
import jp.synobex.server.item.obj.entity.dna.GrindedRemains;
import jp.synobex.server.sound.NWSounds;

import net.minecraft.world.food.Foods;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * All members are static. Each field is a holder whose get() returns the item only after the
 * registry event has run its supplier, so reading one earlier, for example while another registry
 * is still being filled, fails.
 */
public class NWItems {
    /**
     * The namespace here prefixes every id below, so "gear" becomes newworld:gear. Static fields
     * initialise top to bottom, so this field must stay above every register call. If it moved
     * lower, register would dereference a null ITEMS and class loading would fail with a
     * NullPointerException.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("newworld");

    /**
     * The boat items pass true for the three *_chest_boat ids and false for the three plain boat
     * ids, and pick the wood with a ModType constant. Every boat is limited to a stack of 1.
     */
    public static final DeferredItem<Item> BAOBAB_CHEST_BOAT = register("baobab_chest_boat", () -> new NWBoatItem(true, NWBoatEntity.ModType.BAOBAB, new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> GUANACASTE_CHEST_BOAT = register("guanacaste_chest_boat", () -> new NWBoatItem(true, NWBoatEntity.ModType.GUANACASTE, new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> SEQUOIA_CHEST_BOAT = register("sequoia_chest_boat", () -> new NWBoatItem(true, NWBoatEntity.ModType.SEQUOIA, new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> BAOBAB_BOAT = register("baobab_boat", () -> new NWBoatItem(false, NWBoatEntity.ModType.BAOBAB, new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> GUANACASTE_BOAT = register("guanacaste_boat", () -> new NWBoatItem(false, NWBoatEntity.ModType.GUANACASTE, new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> SEQUOIA_BOAT = register("sequoia_boat", () -> new NWBoatItem(false, NWBoatEntity.ModType.SEQUOIA, new Item.Properties().stacksTo(1)));

    //Items
    public static final DeferredItem<Item> PETRI_DISH = register("petri_dish", () -> new Item(EMPTY));
    /**
     * These are plain ingredient items built from EMPTY, which is statically imported from
     * NWItemProperties. Vanilla Item adds no behaviour or fields, so everything these items do is
     * decided by recipes and by other classes that check for them.
     */
    public static final DeferredItem<Item> PETRI_DISH_AGAR = register("petri_dish_agar", () -> new Item(EMPTY));
    public static final DeferredItem<Item> WATER_TEST_TUBE = register("water_test_tube", () -> new Item(EMPTY));
    public static final DeferredItem<Item> ALGAE_BOTTLE = register("algae_bottle", () -> new Item(EMPTY));
    public static final DeferredItem<Item> LIQUID_AGAR = register("liquid_agar", () -> new Item(EMPTY));
    public static final DeferredItem<Item> EMPTY_GESTATION_SAC = register("empty_gestation_sac", () -> new Item(EMPTY));
    /**
     * Test tubes of the lab. The animal one carries the grinding data the centrifuge stamps on it.
     */
    public static final DeferredItem<Item> TEST_TUBE_NUCLETOIDES = register("test_tube_nucletoides", () -> new Item(EMPTY));
    /**
     * Each test tube and syringe in this group is a plain Item. The class adds no fields, so any
     * data that belongs to one particular tube can only live on its ItemStack, not on the item.
     */
    public static final DeferredItem<Item> TEST_TUBE_LUCIFERIN = register("test_tube_luciferin", () -> new Item(EMPTY));
    public static final DeferredItem<Item> TEST_TUBE_MELANIN = register("test_tube_melanin", () -> new Item(EMPTY));
    public static final DeferredItem<Item> TEST_TUBE_NUTRIENTS = register("test_tube_nutrients", () -> new Item(EMPTY));
    public static final DeferredItem<Item> TEST_TUBE_DEATH = register("test_tube_death", () -> new Item(EMPTY));
    public static final DeferredItem<Item> TEST_TUBE_ANIMAL = register("test_tube_animal", () -> new Item(EMPTY));
    public static final DeferredItem<Item> SYRINGE_STERILIZATION_VACCINE = register("syringe_sterilization_vaccine", () -> new Item(EMPTY));
    public static final DeferredItem<Item> SYRINGE_GROWTH_SERUM = register("syringe_growth_serum", () -> new Item(EMPTY));
    public static final DeferredItem<Item> EMPTY_PEN_DRIVE = register("empty_pen_drive", () -> new Item(EMPTY));
    public static final DeferredItem<Item> UNIDENTIFIED_PEN_DRIVE = register("unidentified_pen_drive", () -> new Item(EMPTY));
    public static final DeferredItem<Item> EMPTY_SYRINGE = register("empty_syringe", () -> new Item(EMPTY));
    public static final DeferredItem<Item> EMPTY_TEST_TUBE = register("empty_test_tube", () -> new Item(EMPTY));
    public static final DeferredItem<Item> GEAR = register("gear", () -> new Item(EMPTY));
    /**
     * The ground remains are GrindedRemains, each bound at construction to one GrindData constant.
     * The constant is fixed per item, so every stack of newworld:grinded_amber_remains carries
     * GrindData.AMBER.
     */
    public static final DeferredItem<Item> GRINDED_AMBER_REMAINS = register("grinded_amber_remains", () -> new GrindedRemains(EMPTY, GrindData.AMBER));
    public static final DeferredItem<Item> GRINDED_FOSSIL_REMAINS = register("grinded_fossil_remains", () -> new GrindedRemains(EMPTY, GrindData.FOSSILS));
    public static final DeferredItem<Item> GRINDED_FOSSILIZED_BONES = register("grinded_fossilized_bones", () -> new GrindedRemains(EMPTY, GrindData.FOSSILIZED_BONES));
    public static final DeferredItem<Item> GRINDED_FROZEN_REMAINS = register("grinded_frozen_remains", () -> new GrindedRemains(EMPTY, GrindData.FROZEN));
    public static final DeferredItem<Item> GRINDED_SUBFOSSIL_REMAINS = register("grinded_subfossil_remains", () -> new Item(EMPTY));
    public static final DeferredItem<Item> HOLOGRAPHIC_CENTRAL_MEMORY = register("holographic_central_memory", () -> new Item(EMPTY));
    public static final DeferredItem<Item> HOLOGRAPHIC_KEYBOARD_FRAME = register("holographic_keyboard_frame", () -> new Item(EMPTY));
    public static final DeferredItem<Item> HOLOGRAPHIC_SCREEN_FRAME = register("holographic_screen_frame", () -> new Item(EMPTY));
    public static final DeferredItem<Item> SCOPE = register("scope", () -> new Item(EMPTY));

    /**
     * jukeboxPlayable attaches the song key from NWSounds, and that key is what a jukebox uses to
     * pick the track. Rarity.RARE colours the name aqua. No stacksTo call is made, so these discs
     * keep the default maximum stack of 64.
     */
    public static final DeferredItem<Item> MUSIC_DISC_GOOD_NIGHT = register("music_disc_good_night", () -> new Item(new Item.Properties().jukeboxPlayable(NWSounds.GOOD_NIGHT_KEY).rarity(Rarity.RARE)));
    public static final DeferredItem<Item> MUSIC_DISC_LAND_OF_FIGHTERS = register("music_disc_land_of_fighters", () -> new Item(new Item.Properties().jukeboxPlayable(NWSounds.LAND_OF_FIGHTERS_KEY).rarity(Rarity.RARE)));
    public static final DeferredItem<Item> MUSIC_DISC_THE_PRIZE_IN_THE_ICE = register("music_disc_the_prize_in_the_ice", () -> new Item(new Item.Properties().jukeboxPlayable(NWSounds.THE_PRIZE_IN_THE_ICE_KEY).rarity(Rarity.RARE)));

    //Bugs
    public static final DeferredItem<Item> ANTS = register("ants", () -> new Item(EMPTY));
    /**
     * The bug items are plain items built from the shared EMPTY properties.
     */
    public static final DeferredItem<Item> CICADAS = register("cicadas", () -> new Item(EMPTY));
    public static final DeferredItem<Item> COCKROACHES = register("cockroaches", () -> new Item(EMPTY));
    public static final DeferredItem<Item> CRICKETS = register("crickets", () -> new Item(EMPTY));

    //Foods
    /**
     * Planted on farmland, the seeds grow into the ancient seed crop.
     */
    public static final DeferredItem<Item> ANCIENT_SEEDS = register("ancient_seeds", () -> new ItemNameBlockItem(NWPlants.ANCIENT_SEED_CROP.get(), EMPTY));
    /**
     * ItemNameBlockItem places the given bush block when used on a block, yet keeps the item's own
     * name and id. food(Foods.SWEET_BERRIES) gives vanilla sweet-berry nutrition, so a single item
     * is both the food and the planting item. The cast narrows the NWPlants holder value to the
     * Block the constructor needs. The get() sits inside the supplier, so it runs only when items
     * are built, after the block registry has been filled.
     */
    public static final DeferredItem<Item> BLUEBERRIES = register("blueberries", () -> new ItemNameBlockItem((Block) NWPlants.BLUEBERRY_BUSH.get(), new Item.Properties().food(Foods.SWEET_BERRIES)));
    public static final DeferredItem<Item> CLOUDBERRIES = register("cloudberries", () -> new ItemNameBlockItem((Block) NWPlants.CLOUDBERRY_BUSH.get(), new Item.Properties().food(Foods.SWEET_BERRIES)));
    public static final DeferredItem<Item> RASPBERRIES = register("raspberries", () -> new ItemNameBlockItem((Block) NWPlants.RASPBERRY_BUSH.get(), new Item.Properties().food(Foods.SWEET_BERRIES)));
    public static final DeferredItem<Item> STRAWBERRIES = register("strawberries", () -> new ItemNameBlockItem((Block) NWPlants.STRAWBERRY_BUSH.get(), new Item.Properties().food(Foods.SWEET_BERRIES)));

    /**
     * This entry calls ITEMS.register directly instead of going through register(). The helper
     * only forwards to the same call, so the resulting holder is the same either way.
     */
    public static final DeferredItem<Item> GUANACASTE_FRUIT =
            ITEMS.register("guanacaste_fruit", () -> new Item(new Item.Properties().food(NWFoods.GUANACASTE_FRUIT_FOOD)));

    /**
     * The stew is limited to a stack of 1, as vanilla bowl foods are, and takes its nutrition from
     * NWFoods.GUANACASTE_FRUIT_STEW_FOOD.
     */
    public static final DeferredItem<Item> GUANACASTE_FRUIT_STEW =
            ITEMS.register("guanacaste_fruit_stew", () -> new Item(new Item.Properties().stacksTo(1).food(NWFoods.GUANACASTE_FRUIT_STEW_FOOD)));

    //Gens
    public static final DeferredItem<Item> AMBER_SHARD = register("amber_shard", () -> new Item(EMPTY));
    public static final DeferredItem<Item> AQUAMARINE = register("aquamarine", () -> new Item(EMPTY));
    /**
     * BIOMASS is built as GrindedRemains tied to GrindData.MEAT, the same class as the ground
     * remains above, rather than as a plain Item like the rest of this group.
     */
    public static final DeferredItem<Item> BIOMASS = register("biomass", () -> new GrindedRemains(EMPTY, GrindData.MEAT));
    public static final DeferredItem<Item> BUG_TRAPPED_IN_AMBER = register("bug_trapped_in_amber", () -> new Item(EMPTY));
    public static final DeferredItem<Item> FOSSIL = register("fossil", () -> new Item(EMPTY));
    public static final DeferredItem<Item> FROZEN_CENOZOIC_REMAINS = register("frozen_cenozoic_remains", () -> new Item(EMPTY));
    public static final DeferredItem<Item> FROZEN_LAMPREY = register("frozen_lamprey", () -> new Item(EMPTY));
    public static final DeferredItem<Item> FROZEN_PARASITES = register("frozen_parasites", () -> new Item(EMPTY));
    public static final DeferredItem<Item> FROZEN_SEEDS = register("frozen_seeds", () -> new Item(EMPTY));
    public static final DeferredItem<Item> FROZEN_SKIN = register("frozen_skin", () -> new Item(EMPTY));
    public static final DeferredItem<Item> PERIDOT = register("peridot", () -> new Item(EMPTY));
    public static final DeferredItem<Item> PLANTS_IN_AMBER = register("plants_in_amber", () -> new Item(EMPTY));
    public static final DeferredItem<Item> RUBY = register("ruby", () -> new Item(EMPTY));
    public static final DeferredItem<Item> SUBFOSSIL = register("subfossil", () -> new Item(EMPTY));

    //Special Items
    public static final DeferredItem<Item> GROVEMOSS = register("grove_moss", () -> new GroveMossItem(EMPTY));
    /**
     * The two moss items use their own classes, GroveMossItem and MossItem, with the shared EMPTY
     * properties. Whatever they do on use is defined in those classes, not here.
     */
    public static final DeferredItem<Item> MOSS = register("moss", () -> new MossItem(EMPTY));

    //Spawn Eggs
    /**
     * NWAnimal gives spawn eggs only to animals with drops; the butterfly has none, so its egg is
     * registered here, as a plain NeoForge spawn egg.
     */
    public static final DeferredItem<Item> BUTTERFLY_SPAWN_EGG = register("butterfly_spawn_egg", () -> new DeferredSpawnEggItem(() -> NWAnimals.BUTTERFLY.getAnimalAttributes().getEntityType(), 0, 0, EMPTY));

    //Tools & Stuff
    public static final DeferredItem<Item> BUTTERFLY_NET = register("empty_butterfly_net", () -> new NWEmptyButterflyNet(new Item.Properties().stacksTo(64)));
    public static final DeferredItem<Item> BLANK_ATTRACTION_SIGNPOST = register("blank_attraction_signpost", () -> new Item(EMPTY));

    //Signs
    /**
     * The sign items hang their sign entity on a wall, a sign frame or a sign post.
     */
    public static final DeferredItem<Item> PADDOCK_SIGN = register("paddock_sign", () -> new NWSignItem(EMPTY, (level, pos, direction, stack) -> {
        // NWSignItem passes the level, target position and facing into this factory. Each call
        // builds a fresh entity of the registered paddock-sign type at that position. The facing
        // is set before the entity is returned because the constructor takes no direction. The
        // factory does not add the entity to the level.
        NWPaddockSignEntity sign = new NWPaddockSignEntity(NWEntities.PADDOCK_SIGN.get(), level, pos);
        sign.setDirection(direction);
        return sign;
    }));
    /**
     * The arrow sign uses the same factory shape as the paddock sign. Only the entity class and
     * the registered entity type differ.
     */
    public static final DeferredItem<Item> ARROW_SIGN = register("arrow_sign", () -> new NWSignItem(EMPTY, (level, pos, direction, stack) -> {
        NWArrowSign sign = new NWArrowSign(NWEntities.ARROW_SIGN.get(), level, pos);
        sign.setDirection(direction);
        return sign;
    }));

    //Weapons
    public static final DeferredItem<Item> TOOTH_DAGGER = register("tooth_dagger", () -> new SwordItem(Tiers.IRON, new Item.Properties().attributes(SwordItem.createAttributes(Tiers.IRON, 2, -2.0F))));
    /**
     * Each tier's gun wears out after as many shots as its durability; the scoped guns shoot
     * farther.
     */
    public static final DeferredItem<Item> DART_GUN_TIER1 = register("dart_gun_tier1", () -> new DartGun(new Item.Properties().durability(DartGun.TIER_1.durability()), DartGun.TIER_1));
    /**
     * The durability comes from the same tier record that is passed as the second argument, so a
     * gun's maximum damage always matches its tier. durability(...) also limits the item to a
     * stack of 1. For example, whatever DartGun.TIER_3.durability() returns becomes the maximum
     * damage of both dart_gun_tier3 and dart_gun_tier3_scoped.
     */
    public static final DeferredItem<Item> DART_GUN_TIER2 = register("dart_gun_tier2", () -> new DartGun(new Item.Properties().durability(DartGun.TIER_2.durability()), DartGun.TIER_2));
    public static final DeferredItem<Item> DART_GUN_TIER3 = register("dart_gun_tier3", () -> new DartGun(new Item.Properties().durability(DartGun.TIER_3.durability()), DartGun.TIER_3));
    public static final DeferredItem<Item> DART_GUN_TIER4 = register("dart_gun_tier4", () -> new DartGun(new Item.Properties().durability(DartGun.TIER_4.durability()), DartGun.TIER_4));
    public static final DeferredItem<Item> DART_GUN_TIER5 = register("dart_gun_tier5", () -> new DartGun(new Item.Properties().durability(DartGun.TIER_5.durability()), DartGun.TIER_5));
    /**
     * FenceCableItem gets default properties, and the 64 goes to its own constructor rather than
     * to stacksTo.
     */
    public static final DeferredItem<Item> FENCE_CABLE = register("fence_cable", () -> new FenceCableItem(new Item.Properties(), 64));
    /**
     * The scoped guns use the three-argument constructor with true. In every other respect,
     * durability and tier included, each one matches the unscoped gun of the same tier.
     */
    public static final DeferredItem<Item> DART_GUN_TIER1_SCOPED = register("dart_gun_tier1_scoped", () -> new DartGun(new Item.Properties().durability(DartGun.TIER_1.durability()), DartGun.TIER_1, true));
    public static final DeferredItem<Item> DART_GUN_TIER2_SCOPED = register("dart_gun_tier2_scoped", () -> new DartGun(new Item.Properties().durability(DartGun.TIER_2.durability()), DartGun.TIER_2, true));
    public static final DeferredItem<Item> DART_GUN_TIER3_SCOPED = register("dart_gun_tier3_scoped", () -> new DartGun(new Item.Properties().durability(DartGun.TIER_3.durability()), DartGun.TIER_3, true));
    public static final DeferredItem<Item> DART_GUN_TIER4_SCOPED = register("dart_gun_tier4_scoped", () -> new DartGun(new Item.Properties().durability(DartGun.TIER_4.durability()), DartGun.TIER_4, true));
    public static final DeferredItem<Item> DART_GUN_TIER5_SCOPED = register("dart_gun_tier5_scoped", () -> new DartGun(new Item.Properties().durability(DartGun.TIER_5.durability()), DartGun.TIER_5, true));
    /**
     * The plain dart is the crafting base; the tranquilizer and lethal darts are what the guns
     * shoot.
     */
    public static final DeferredItem<Item> DART = register("dart", () -> new Item(EMPTY));
    /**
     * Both loaded darts are DartItem instances with identical properties, so only their registry
     * ids tell them apart.
     */
    public static final DeferredItem<Item> DART_TRANQUILIZER = register("dart_tranquilizer", () -> new DartItem(EMPTY));
    public static final DeferredItem<Item> DART_LETHAL = register("dart_lethal", () -> new DartItem(EMPTY));

    //Plushies
    //Team Members
    public static final DeferredItem<Item> BIZARRE =
            register("alder_plushie", () -> new PlushieItem(new Item.Properties().rarity(Rarity.EPIC).stacksTo(1), "Alder", PlushieType.TEAM_MEMBER));
    /**
     * Each plushie is an EPIC-rarity item (light purple name) limited to a stack of 1. It gets a
     * display string and a PlushieType. The field names differ from the registry ids, and only the
     * id string is written to saves and used by recipes. Renaming a field therefore leaves saved
     * worlds untouched, while changing an id leaves stacks saved under the old id unable to
     * resolve.
     */
    public static final DeferredItem<Item> TITANUS =
            register("birch_plushie", () -> new PlushieItem(new Item.Properties().rarity(Rarity.EPIC).stacksTo(1), "Birch", PlushieType.TEAM_MEMBER));
    public static final DeferredItem<Item> MRTAREKE =
            register("teak_plushie", () -> new PlushieItem(new Item.Properties().rarity(Rarity.EPIC).stacksTo(1), "Teak", PlushieType.TEAM_MEMBER));
    public static final DeferredItem<Item> PUNPUDLE =
            register("cedar_plushie", () -> new PlushieItem(new Item.Properties().rarity(Rarity.EPIC).stacksTo(1), "Cedar", PlushieType.TEAM_MEMBER));
    public static final DeferredItem<Item> STAR =
            register("walnut_plushie", () -> new PlushieItem(new Item.Properties().rarity(Rarity.EPIC).stacksTo(1), "Walnut", PlushieType.TEAM_MEMBER));
    public static final DeferredItem<Item> COLLINVHT =
            register("dogwood_plushie", () -> new PlushieItem(new Item.Properties().rarity(Rarity.EPIC).stacksTo(1), "Dogwood", PlushieType.TEAM_MEMBER));
    public static final DeferredItem<Item> HITMAN =
            register("elm_plushie", () -> new PlushieItem(new Item.Properties().rarity(Rarity.EPIC).stacksTo(1), "Elm", PlushieType.TEAM_MEMBER));
    public static final DeferredItem<Item> MRDINO =
            register("fir_plushie", () -> new PlushieItem(new Item.Properties().rarity(Rarity.EPIC).stacksTo(1), "Fir", PlushieType.TEAM_MEMBER));
    /**
     * Several plushies pass the literal string "none" instead of a name. PlushieItem receives that
     * string exactly as given.
     */
    public static final DeferredItem<Item> MRDINOFAN =
            register("ginkgo_plushie", () -> new PlushieItem(new Item.Properties().rarity(Rarity.EPIC).stacksTo(1), "none", PlushieType.TEAM_MEMBER));
    public static final DeferredItem<Item> GEN =
            register("hazel_plushie", () -> new PlushieItem(new Item.Properties().rarity(Rarity.EPIC).stacksTo(1), "none", PlushieType.TEAM_MEMBER));
    public static final DeferredItem<Item> REAPER =
            register("ivy_plushie", () -> new PlushieItem(new Item.Properties().rarity(Rarity.EPIC).stacksTo(1), "none", PlushieType.TEAM_MEMBER));
    public static final DeferredItem<Item> NAGARI =
            register("juniper_plushie", () -> new PlushieItem(new Item.Properties().rarity(Rarity.EPIC).stacksTo(1), "none", PlushieType.TEAM_MEMBER));
    public static final DeferredItem<Item> DILO =
            register("kapok_plushie", () -> new PlushieItem(new Item.Properties().rarity(Rarity.EPIC).stacksTo(1), "Kapok", PlushieType.TEAM_MEMBER));

    //Early Supporters
    public static final DeferredItem<Item> SMITHY =
            register("larch_plushie", () -> new PlushieItem(new Item.Properties().rarity(Rarity.EPIC).stacksTo(1), "Larch", PlushieType.EARLY_SUPPORTER));

    //Contributors
    public static final DeferredItem<Item> ANT =
            register("maple_plushie", () -> new PlushieItem(new Item.Properties().rarity(Rarity.EPIC).stacksTo(1), "Maple", PlushieType.CONTRIBUTOR));

    //Early Supporters
    public static final DeferredItem<Item> THY1ACINE =
            register("nutmeg_plushie", () -> new PlushieItem(new Item.Properties().rarity(Rarity.EPIC).stacksTo(1), "none", PlushieType.EARLY_SUPPORTER));
    /**
     * The PlushieType argument decides the group, not the comment heading above it. The larch,
     * nutmeg and oak plushies all pass EARLY_SUPPORTER, even though they sit under two separate
     * headings.
     */
    public static final DeferredItem<Item> TOTE =
            register("oak_plushie", () -> new PlushieItem(new Item.Properties().rarity(Rarity.EPIC).stacksTo(1), "Oak", PlushieType.EARLY_SUPPORTER));

    //Paleontologists
    public static final DeferredItem<Item> FRANKY =
            register("pine_plushie", () -> new PlushieItem(new Item.Properties().rarity(Rarity.EPIC).stacksTo(1), "none", PlushieType.PALEONTOLOGIST));
    /**
     * The plushies from here to willow all pass PALEONTOLOGIST.
     */
    public static final DeferredItem<Item> HEIFFF =
            register("quince_plushie", () -> new PlushieItem(new Item.Properties().rarity(Rarity.EPIC).stacksTo(1), "Quince", PlushieType.PALEONTOLOGIST));
    public static final DeferredItem<Item> JAXONJD =
            register("rowan_plushie", () -> new PlushieItem(new Item.Properties().rarity(Rarity.EPIC).stacksTo(1), "Rowan", PlushieType.PALEONTOLOGIST));
    public static final DeferredItem<Item> ZEGAMINGDONUT =
            register("spruce_plushie", () -> new PlushieItem(new Item.Properties().rarity(Rarity.EPIC).stacksTo(1), "Spruce", PlushieType.PALEONTOLOGIST));
    public static final DeferredItem<Item> SRDAPPER =
            register("willow_plushie", () -> new PlushieItem(new Item.Properties().rarity(Rarity.EPIC).stacksTo(1), "Willow", PlushieType.PALEONTOLOGIST));

    /**
     * The helper forwards to ITEMS.register and returns the holder. It only stores the supplier
     * and does not call it. Despite the parameter name, the supplier must produce an Item. The
     * register throws on a duplicate id, and it also throws once the registry event has already
     * fired. Calls made from this class's static initialisers happen early enough only if the
     * class loads before that event.
     */
    public static DeferredItem<Item> register(String name, Supplier<Item> block) {
        return ITEMS.register(name, block);
    }

    //Fossils
    static {
        // Static blocks run after all the field initialisers above, in the order they appear, so
        // these ids are added last. Each Fossils constant gets a plain item under its getName()
        // id, and the holder is stored back on the constant through setItem, so fossil code can
        // reach its item through the enum. A name that clashes with any id above makes the
        // register reject the duplicate.
        for (Fossils value : Fossils.values()) {
            value.setItem(register(value.getName(), () -> new Item(EMPTY)));
        }
    }

    //Filled butterfly nets, one per variant
    static {
        // One filled net is registered per butterfly variant, and setItemRegistry stores the
        // holder on the variant. For a variant whose getName() returns "blue", the id is
        // newworld:butterfly_net_blue.
        for (NWButterflyVariant value : NWButterflyVariant.values()) {
            // The lambda captures this iteration's own value, so each deferred supplier builds a
            // net bound to its own variant, even though the suppliers run long after the loop has
            // ended. Filled nets stack to 1, while the empty net stacks to 64.
            value.setItemRegistry(register("butterfly_net_" + value.getName(), () -> new NWButterflyNet(new Item.Properties().stacksTo(1), value)));
        }
    }
}
