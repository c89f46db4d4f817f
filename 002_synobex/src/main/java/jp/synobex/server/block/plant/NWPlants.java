/*
 * Declares the plant blocks in the "newworld" namespace and pairs most of them with a held item.
 * Each field hands PLANTS a supplier, so no block is built while this class loads; the blocks are
 * built later, when the registry runs the suppliers. register adds a plain BlockItem under the
 * same name through NWItems, while registerNoItem leaves the item to the static block. That block
 * gives coral fans and fungi a combined standing-and-wall item and gives the floating blocks a
 * water-placed item, while berry bushes and the ancient seed crop get no item here. Field order
 * matters twice: the dead coral entries come before the live ones that look them up, and the
 * static block must follow every field it reads.
 */
package jp.synobex.server.block.plant;

import java.util.function.Supplier;

import jp.synobex.server.block.NWBlockProperties;
import jp.synobex.server.block.plant.obj.AncientSeedCrop;
import jp.synobex.server.block.plant.obj.BasicDoublePlant;
import jp.synobex.server.block.plant.obj.BasicPlant;
import jp.synobex.server.block.plant.obj.BasicTripplePlant;
import jp.synobex.server.block.plant.obj.BerryBushBlock;
import jp.synobex.server.block.plant.obj.CattailPlant;
import jp.synobex.server.block.plant.obj.FloatingWaterBlock;
import jp.synobex.server.block.plant.obj.GlowingCoral;
import jp.synobex.server.block.plant.obj.GlowingFungi;
import jp.synobex.server.block.plant.obj.SimpleAquaticPlant;
import jp.synobex.server.block.plant.obj.TriplePlantProperties;
import jp.synobex.server.block.plant.obj.WallGlowingFungi;
import jp.synobex.server.block.plant.obj.WallPlant;
import jp.synobex.server.item.NWItems;

import net.minecraft.core.Direction;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PlaceOnWaterBlockItem;
import net.minecraft.world.item.StandingAndWallBlockItem;
import net.minecraft.world.level.block.BaseCoralFanBlock;
import net.minecraft.world.level.block.BaseCoralPlantBlock;
import net.minecraft.world.level.block.BaseCoralWallFanBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CoralFanBlock;
import net.minecraft.world.level.block.CoralPlantBlock;
import net.minecraft.world.level.block.CoralWallFanBlock;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class NWPlants {
    /**
     * Every field below goes through this register. A DeferredBlock from it only yields a block
     * after the register has been attached to the mod event bus and the block registry event has
     * run, so calling get() while this class is loading would fail.
     */
    public static final DeferredRegister.Blocks PLANTS = DeferredRegister.createBlocks("newworld");

    /**
     * The dead coral blocks come first because the live variants below resolve them with get()
     * inside their own suppliers. A dead block must already be registered when a live supplier
     * runs, and its earlier position in PLANTS is what provides that.
     */
    public static final DeferredBlock<Block> DEAD_GLOWING_CORAL = register("dead_glowing_coral",
            () -> new BaseCoralPlantBlock(NWPlantProperties.CORAL_BASE_FAN), NWPlantItemProperties.EMPTY);
    public static final DeferredBlock<Block> DEAD_GLOWING_CORAL_BLOCK = register("dead_glowing_coral_block",
            () -> new Block(NWBlockProperties.EMPTY), NWPlantItemProperties.EMPTY);
    /**
     * Fans get no item from registerNoItem. The static block later joins each floor fan with its
     * wall fan under one StandingAndWallBlockItem named after the floor fan.
     */
    public static final DeferredBlock<Block> DEAD_GLOWING_CORAL_FAN = registerNoItem("dead_glowing_coral_fan",
            () -> new BaseCoralFanBlock(NWPlantProperties.CORAL_BASE_FAN));
    public static final DeferredBlock<Block> DEAD_GLOWING_CORAL_FAN_WALL = registerNoItem("dead_glowing_coral_fan_wall",
            () -> new BaseCoralWallFanBlock(NWPlantProperties.CORAL_BASE_FAN));
    /**
     * The lime, orange and cyan colours share one set of dead blocks, so glowing_coral_lime and
     * glowing_coral_cyan both turn into dead_glowing_coral. Giving a colour its own dead form
     * means adding a new dead entry above and pointing that colour's suppliers at it.
     */
    public static final DeferredBlock<Block> GLOWING_CORAL_LIME = register("glowing_coral_lime",
            () -> new CoralPlantBlock(DEAD_GLOWING_CORAL.get(), NWPlantProperties.GLOWING), NWPlantItemProperties.EMPTY);
    /**
     * The full coral blocks use the custom GlowingCoral class with the GLOWING_BLOCK preset, while
     * plants and fans use the vanilla coral classes with GLOWING. Each one still receives the
     * shared dead block as its first argument.
     */
    public static final DeferredBlock<Block> GLOWING_CORAL_LIME_BLOCK = register("glowing_coral_lime_block",
            () -> new GlowingCoral(DEAD_GLOWING_CORAL_BLOCK.get(), NWPlantProperties.GLOWING_BLOCK), NWPlantItemProperties.EMPTY);
    public static final DeferredBlock<Block> GLOWING_CORAL_LIME_FAN = registerNoItem("glowing_coral_lime_fan",
            () -> new CoralFanBlock(DEAD_GLOWING_CORAL_FAN.get(), NWPlantProperties.GLOWING));
    public static final DeferredBlock<Block> GLOWING_CORAL_LIME_FAN_WALL = registerNoItem("glowing_coral_lime_fan_wall",
            () -> new CoralWallFanBlock(DEAD_GLOWING_CORAL_FAN_WALL.get(), NWPlantProperties.GLOWING));
    public static final DeferredBlock<Block> GLOWING_CORAL_ORANGE = register("glowing_coral_orange",
            () -> new CoralPlantBlock(DEAD_GLOWING_CORAL.get(), NWPlantProperties.GLOWING), NWPlantItemProperties.EMPTY);
    public static final DeferredBlock<Block> GLOWING_CORAL_ORANGE_BLOCK = register("glowing_coral_orange_block",
            () -> new GlowingCoral(DEAD_GLOWING_CORAL_BLOCK.get(), NWPlantProperties.GLOWING_BLOCK), NWPlantItemProperties.EMPTY);
    public static final DeferredBlock<Block> GLOWING_CORAL_ORANGE_FAN = registerNoItem("glowing_coral_orange_fan",
            () -> new CoralFanBlock(DEAD_GLOWING_CORAL_FAN.get(), NWPlantProperties.GLOWING));
    public static final DeferredBlock<Block> GLOWING_CORAL_ORANGE_FAN_WALL = registerNoItem("glowing_coral_orange_fan_wall",
            () -> new CoralWallFanBlock(DEAD_GLOWING_CORAL_FAN_WALL.get(), NWPlantProperties.GLOWING));
    public static final DeferredBlock<Block> GLOWING_CORAL_CYAN = register("glowing_coral_cyan",
            () -> new CoralPlantBlock(DEAD_GLOWING_CORAL.get(), NWPlantProperties.GLOWING), NWPlantItemProperties.EMPTY);
    public static final DeferredBlock<Block> GLOWING_CORAL_CYAN_BLOCK = register("glowing_coral_cyan_block",
            () -> new GlowingCoral(DEAD_GLOWING_CORAL_BLOCK.get(), NWPlantProperties.GLOWING_BLOCK), NWPlantItemProperties.EMPTY);
    public static final DeferredBlock<Block> GLOWING_CORAL_CYAN_FAN = registerNoItem("glowing_coral_cyan_fan",
            () -> new CoralFanBlock(DEAD_GLOWING_CORAL_FAN.get(), NWPlantProperties.GLOWING));
    public static final DeferredBlock<Block> GLOWING_CORAL_CYAN_FAN_WALL = registerNoItem("glowing_coral_cyan_fan_wall",
            () -> new CoralWallFanBlock(DEAD_GLOWING_CORAL_FAN_WALL.get(), NWPlantProperties.GLOWING));
    /**
     * The aquatic plants differ only in their preset. The three sea pen colours share
     * FLESHY_SEA_PEN, and the tube worm and red ogo share BASE_PLANT, so editing a preset changes
     * every block that uses it.
     */
    public static final DeferredBlock<Block> DEEP_SEA_TUBE_WORM = register("deep_sea_tube_worm",
            () -> new SimpleAquaticPlant(NWPlantProperties.BASE_PLANT), NWPlantItemProperties.EMPTY);
    public static final DeferredBlock<Block> FLESHY_SEA_PEN_ORANGE = register("fleshy_sea_pen_orange",
            () -> new SimpleAquaticPlant(NWPlantProperties.FLESHY_SEA_PEN), NWPlantItemProperties.EMPTY);
    public static final DeferredBlock<Block> FLESHY_SEA_PEN_RED = register("fleshy_sea_pen_red",
            () -> new SimpleAquaticPlant(NWPlantProperties.FLESHY_SEA_PEN), NWPlantItemProperties.EMPTY);
    public static final DeferredBlock<Block> FLESHY_SEA_PEN_YELLOW = register("fleshy_sea_pen_yellow",
            () -> new SimpleAquaticPlant(NWPlantProperties.FLESHY_SEA_PEN), NWPlantItemProperties.EMPTY);
    public static final DeferredBlock<Block> GIANT_GREEN_ANEMONE = register("giant_green_anemone",
            () -> new SimpleAquaticPlant(NWPlantProperties.ANEMONE), NWPlantItemProperties.EMPTY);
    public static final DeferredBlock<Block> RED_OGO = register("red_ogo",
            () -> new SimpleAquaticPlant(NWPlantProperties.BASE_PLANT), NWPlantItemProperties.EMPTY);
    /**
     * Floating leaves and algae take the built properties from LILY_PAD.getProperties() rather
     * than the preset object. They skip the plain BlockItem because the static block gives them a
     * PlaceOnWaterBlockItem, which is used on a water surface rather than on a solid face.
     */
    public static final DeferredBlock<Block> FLOATING_LEAVES = registerNoItem("floating_leaves",
            () -> new FloatingWaterBlock(NWPlantProperties.LILY_PAD.getProperties()));
    public static final DeferredBlock<Block> ALGAE = registerNoItem("floating_algae_spyrogyra",
            () -> new FloatingWaterBlock(NWPlantProperties.LILY_PAD.getProperties()));
    /**
     * Berry bushes get no item anywhere in this class. Instead, each bush is handed its matching
     * NWItems berry entry.
     */
    public static final DeferredBlock<Block> BLUEBERRY_BUSH = registerNoItem("blueberry_bush",
            () -> new BerryBushBlock(NWPlantProperties.BERRY_BUSH, NWItems.BLUEBERRIES));
    public static final DeferredBlock<Block> CLOUDBERRY_BUSH = registerNoItem("cloudberry_bush",
            () -> new BerryBushBlock(NWPlantProperties.BERRY_BUSH, NWItems.CLOUDBERRIES));
    public static final DeferredBlock<Block> RASPBERRY_BUSH = registerNoItem("raspberry_bush",
            () -> new BerryBushBlock(NWPlantProperties.BERRY_BUSH, NWItems.RASPBERRIES));
    public static final DeferredBlock<Block> STRAWBERRY_BUSH = registerNoItem("strawberry_bush",
            () -> new BerryBushBlock(NWPlantProperties.BERRY_BUSH, NWItems.STRAWBERRIES));
    public static final DeferredBlock<Block> RAINFALL_BUSH = register("rainfall_bush",
            () -> new BasicPlant(NWPlantProperties.RAINFALL_BUSH), NWPlantItemProperties.EMPTY);
    public static final DeferredBlock<Block> RABBIT_BUSH = register("rabbit_bush",
            () -> new BasicPlant(NWPlantProperties.RABBIT_BUSH), NWPlantItemProperties.EMPTY);
    public static final DeferredBlock<Block> CHOCOLATE_COSMOS = register("chocolate_cosmos",
            () -> new BasicPlant(NWPlantProperties.CHOCOLATE_COSMOS), NWPlantItemProperties.EMPTY);
    public static final DeferredBlock<Block> CRY_VIOLET = register("cry_violet",
            () -> new BasicPlant(NWPlantProperties.CRY_VIOLET), NWPlantItemProperties.EMPTY);
    /**
     * Each fungus is split into a floor block and a wall block: GlowingFungi with
     * WallGlowingFungi, or BasicPlant with WallPlant for the gill. Neither gets an item here; the
     * static block pairs them under the floor block's name, for example ghost_fungus, with its own
     * NWPlantItemProperties entry.
     */
    public static final DeferredBlock<Block> GHOST_FUNGUS = registerNoItem("ghost_fungus",
            () -> new GlowingFungi(NWPlantProperties.GHOST_FUNGUS));
    public static final DeferredBlock<Block> GHOST_FUNGUS_WALL = registerNoItem("ghost_fungus_wall",
            () -> new WallGlowingFungi(NWPlantProperties.GHOST_FUNGUS_WALL));
    public static final DeferredBlock<Block> COMMON_GILL = registerNoItem("common_gill",
            () -> new BasicPlant(NWPlantProperties.COMMON_GILL));
    public static final DeferredBlock<Block> COMMON_GILL_WALL = registerNoItem("common_gill_wall",
            () -> new WallPlant(NWPlantProperties.COMMON_GILL_WALL));
    public static final DeferredBlock<Block> JACK_O_LANTERN_MUSHROOM = registerNoItem("jack_o_lantern_mushroom",
            () -> new GlowingFungi(NWPlantProperties.JACKOLANTERN));
    public static final DeferredBlock<Block> JACK_O_LANTERN_MUSHROOM_WALL = registerNoItem("jack_o_lantern_mushroom_wall",
            () -> new WallGlowingFungi(NWPlantProperties.JACKOLANTERN_WALL));
    public static final DeferredBlock<Block> MOON_NIGHT_MUSHROOM = registerNoItem("moon_night_mushroom",
            () -> new GlowingFungi(NWPlantProperties.MOON_NIGHT_MUSHROOM));
    public static final DeferredBlock<Block> MOON_NIGHT_MUSHROOM_WALL = registerNoItem("moon_night_mushroom_wall",
            () -> new WallGlowingFungi(NWPlantProperties.MOON_NIGHT_MUSHROOM_WALL));
    public static final DeferredBlock<Block> STYPTIC_FUNGUS = registerNoItem("styptic_fungus",
            () -> new GlowingFungi(NWPlantProperties.STYPTIC_MUSHROOM));
    public static final DeferredBlock<Block> STYPTIC_FUNGUS_WALL = registerNoItem("styptic_fungus_wall",
            () -> new WallGlowingFungi(NWPlantProperties.STYPTIC_MUSHROOM_WALL));

    public static final DeferredBlock<Block> BEAD_FERN = register("bead_fern",
            () -> new BasicPlant(NWPlantProperties.BEAD_FERN), NWPlantItemProperties.EMPTY);
    public static final DeferredBlock<Block> BOG_LAUREL = register("bog_laurel",
            () -> new BasicPlant(NWPlantProperties.BOG_LAUREL), NWPlantItemProperties.EMPTY);
    public static final DeferredBlock<Block> DRACAENA = register("dracaena",
            () -> new BasicPlant(NWPlantProperties.DRACAENA), NWPlantItemProperties.EMPTY);
    public static final DeferredBlock<Block> FRIENDLY_LILY_ORANGE = register("friendly_lily_orange",
            () -> new BasicPlant(NWPlantProperties.LILY), NWPlantItemProperties.EMPTY);
    public static final DeferredBlock<Block> FRIENDLY_LILY_RED = register("friendly_lily_red",
            () -> new BasicPlant(NWPlantProperties.LILY), NWPlantItemProperties.EMPTY);
    public static final DeferredBlock<Block> FRIENDLY_LILY_YELLOW = register("friendly_lily_yellow",
            () -> new BasicPlant(NWPlantProperties.LILY), NWPlantItemProperties.EMPTY);
    public static final DeferredBlock<Block> GIANT_PROTEA = register("giant_protea",
            () -> new BasicPlant(NWPlantProperties.GIANT_PROTEA), NWPlantItemProperties.EMPTY);
    public static final DeferredBlock<Block> LADY_FERN = register("lady_fern",
            () -> new BasicPlant(NWPlantProperties.LADY_FERN), NWPlantItemProperties.EMPTY);
    public static final DeferredBlock<Block> PEONY = register("peony",
            () -> new BasicPlant(NWPlantProperties.PEONY), NWPlantItemProperties.EMPTY);
    public static final DeferredBlock<Block> ROSE = register("rose",
            () -> new BasicPlant(NWPlantProperties.ROSE), NWPlantItemProperties.EMPTY);
    public static final DeferredBlock<Block> SCARLET_STAR = register("scarlet_star",
            () -> new BasicPlant(NWPlantProperties.SCARLET_STAR), NWPlantItemProperties.EMPTY);

    public static final DeferredBlock<Block> BUTTERCUP = register("buttercup",
            () -> new BasicPlant(NWPlantProperties.BUTTERCUP), NWPlantItemProperties.EMPTY);
    public static final DeferredBlock<Block> PINK_DAISY = register("pink_daisy",
            () -> new BasicPlant(NWPlantProperties.PINK_DAISY), NWPlantItemProperties.EMPTY);

    /**
     * These plants use BasicDoublePlant. All six hibiscus colours share the CHINESE_HIBISCUS
     * preset, so a change to that preset affects all six blocks.
     */
    public static final DeferredBlock<Block> AMERICAN_YEW = register("american_yew",
            () -> new BasicDoublePlant(NWPlantProperties.AMERICAN_YEW), NWPlantItemProperties.EMPTY);
    public static final DeferredBlock<Block> FLAMINGO_FLOWER = register("flamingo_flower",
            () -> new BasicDoublePlant(NWPlantProperties.FLAMINGO_FLOWER), NWPlantItemProperties.EMPTY);
    public static final DeferredBlock<Block> CHINESE_HIBISCUS_MAGENTA = register("chinese_hibiscus_magenta",
            () -> new BasicDoublePlant(NWPlantProperties.CHINESE_HIBISCUS), NWPlantItemProperties.EMPTY);
    public static final DeferredBlock<Block> CHINESE_HIBISCUS_PINK = register("chinese_hibiscus_pink",
            () -> new BasicDoublePlant(NWPlantProperties.CHINESE_HIBISCUS), NWPlantItemProperties.EMPTY);
    public static final DeferredBlock<Block> CHINESE_HIBISCUS_PURPLE = register("chinese_hibiscus_purple",
            () -> new BasicDoublePlant(NWPlantProperties.CHINESE_HIBISCUS), NWPlantItemProperties.EMPTY);
    public static final DeferredBlock<Block> CHINESE_HIBISCUS_RED = register("chinese_hibiscus_red",
            () -> new BasicDoublePlant(NWPlantProperties.CHINESE_HIBISCUS), NWPlantItemProperties.EMPTY);
    public static final DeferredBlock<Block> CHINESE_HIBISCUS_WHITE = register("chinese_hibiscus_white",
            () -> new BasicDoublePlant(NWPlantProperties.CHINESE_HIBISCUS), NWPlantItemProperties.EMPTY);
    public static final DeferredBlock<Block> CHINESE_HIBISCUS_YELLOW = register("chinese_hibiscus_yellow",
            () -> new BasicDoublePlant(NWPlantProperties.CHINESE_HIBISCUS), NWPlantItemProperties.EMPTY);
    public static final DeferredBlock<Block> KING_FERN = register("king_fern",
            () -> new BasicDoublePlant(NWPlantProperties.KING_FERN), NWPlantItemProperties.EMPTY);
    public static final DeferredBlock<Block> UGANDA_GRASS = register("uganda_grass",
            () -> new BasicDoublePlant(NWPlantProperties.UGANDA_GRASS), NWPlantItemProperties.EMPTY);
    public static final DeferredBlock<Block> HORNED_CYCAD = register("horned_cycad",
            () -> new BasicDoublePlant(NWPlantProperties.HORNED_CYCAD), NWPlantItemProperties.EMPTY);

    /**
     * Only the lush cave cattail uses GLOWING_CATTAIL; the mangrove, river and swamp variants
     * share the EMPTY_DOUBLE preset.
     */
    public static final DeferredBlock<Block> LUSH_CAVE_CATTAIL = register("lush_cave_cattail",
            () -> new CattailPlant(NWPlantProperties.GLOWING_CATTAIL), NWPlantItemProperties.EMPTY);
    public static final DeferredBlock<Block> MANGROVE_CATTAIL = register("mangrove_cattail",
            () -> new CattailPlant(NWPlantProperties.EMPTY_DOUBLE), NWPlantItemProperties.EMPTY);
    public static final DeferredBlock<Block> RIVER_CATTAIL = register("river_cattail",
            () -> new CattailPlant(NWPlantProperties.EMPTY_DOUBLE), NWPlantItemProperties.EMPTY);
    public static final DeferredBlock<Block> SWAMP_CATTAIL = register("swamp_cattail",
            () -> new CattailPlant(NWPlantProperties.EMPTY_DOUBLE), NWPlantItemProperties.EMPTY);

    /**
     * BasicTripplePlant entries start here, and OMONGKOSONG takes its preset from
     * NWPlantProperties like the blocks above.
     */
    public static final DeferredBlock<Block> OMONGKOSONG = register("omongkosong",
            () -> new BasicTripplePlant(NWPlantProperties.OMONGKOSONG), NWPlantItemProperties.EMPTY);
    /**
     * Unlike the other register calls, giant grass builds its properties from vanilla tall grass
     * through TriplePlantProperties.ofFullCopy. It also gets a fresh Item.Properties instead of
     * NWPlantItemProperties.EMPTY.
     */
    public static final DeferredBlock<Block> GIANT_GRASS = register("giant_grass",
            () -> new BasicTripplePlant(TriplePlantProperties.ofFullCopy(Blocks.TALL_GRASS)),
            new Item.Properties());

    /**
     * The crop block has no item in this class. Like the floating blocks, it passes
     * getProperties() of its preset rather than the preset itself.
     */
    public static final DeferredBlock<Block> ANCIENT_SEED_CROP = registerNoItem("ancient_seed_crop",
            () -> new AncientSeedCrop(NWPlantProperties.ANCIENT_BUSH.getProperties()));

    static {
        // Java runs static field initializers and static blocks in source order, so this block
        // sees every DeferredBlock field above already assigned. Moving it above a field it names
        // would hand registerCoralFan a null. Each of the four coral fan pairs gets its own fresh
        // Item.Properties.
        registerCoralFan(DEAD_GLOWING_CORAL_FAN, DEAD_GLOWING_CORAL_FAN_WALL, new Item.Properties());
        registerCoralFan(GLOWING_CORAL_LIME_FAN, GLOWING_CORAL_LIME_FAN_WALL, new Item.Properties());
        registerCoralFan(GLOWING_CORAL_ORANGE_FAN, GLOWING_CORAL_ORANGE_FAN_WALL, new Item.Properties());
        registerCoralFan(GLOWING_CORAL_CYAN_FAN, GLOWING_CORAL_CYAN_FAN_WALL, new Item.Properties());
        // The fungi reuse the coral-fan pairing: the floor block becomes the item's standing form
        // and the _wall block its wall form. Each fungus gets a dedicated entry from
        // NWPlantItemProperties.
        registerCoralFan(GHOST_FUNGUS, GHOST_FUNGUS_WALL, NWPlantItemProperties.GHOST_FUNGUS);
        registerCoralFan(COMMON_GILL, COMMON_GILL_WALL, NWPlantItemProperties.COMMON_SPLIT_GILL);
        registerCoralFan(JACK_O_LANTERN_MUSHROOM, JACK_O_LANTERN_MUSHROOM_WALL, NWPlantItemProperties.JACK_O_LANTERN);
        registerCoralFan(MOON_NIGHT_MUSHROOM, MOON_NIGHT_MUSHROOM_WALL, NWPlantItemProperties.MOON_NIGHT);
        registerCoralFan(STYPTIC_FUNGUS, STYPTIC_FUNGUS_WALL, NWPlantItemProperties.STYPTIC_FUNGUS);
        // The item id comes from the block's registered path, here floating_algae_spyrogyra, so it
        // differs from the field name ALGAE. getId() works right away because the id is fixed when
        // the entry is added, while get() stays inside the supplier.
        NWItems.register(ALGAE.getId().getPath(), () -> new PlaceOnWaterBlockItem(ALGAE.get(), NWPlantItemProperties.EMPTY));
        NWItems.register(FLOATING_LEAVES.getId().getPath(), () -> new PlaceOnWaterBlockItem(FLOATING_LEAVES.get(), NWPlantItemProperties.EMPTY));
    }

    /**
     * Registers one item that can place either of two blocks. The first argument is the standing
     * block whose path names the item, and the second is its wall form; the pairing is used for
     * fungi as well as coral fans. The given Item.Properties object goes straight into the item.
     */
    protected static void registerCoralFan(DeferredBlock<Block> deadGlowingCoralFan, DeferredBlock<Block> deadGlowingCoralFanWall, Item.Properties properties) {
        // Both get() calls sit inside the supplier, so the blocks are only resolved when the item
        // registry builds the item, after blocks have been registered. Direction.DOWN is passed as
        // the standing block's attachment direction, the same value vanilla passes for its coral
        // fan items.
        NWItems.register(deadGlowingCoralFan.getId().getPath(),
                () -> new StandingAndWallBlockItem(deadGlowingCoralFan.get(), deadGlowingCoralFanWall.get(), properties, Direction.DOWN));

    }

    /**
     * Registers the block and a same-named BlockItem in one step, then returns the block holder
     * for the field. The item is queued in NWItems while this class initializes, so NWPlants has
     * to be loaded before the item register fires; otherwise these item entries come too late to
     * be added.
     */
    protected static DeferredBlock<Block> register(String name, Supplier<Block> block, Item.Properties properties) {
        DeferredBlock<Block> deferredBlock = PLANTS.register(name, block);
        // deferredBlock.get() must stay inside the lambda. At this point the block has only been
        // queued, and calling get() here would fail because the holder is not bound yet.
        NWItems.register(name, () -> new BlockItem(deferredBlock.get(), properties));
        return deferredBlock;
    }

    /**
     * Used where the item is either added separately in the static block or not added at all. It
     * returns the PLANTS holder directly.
     */
    protected static DeferredBlock<Block> registerNoItem(String name, Supplier<Block> block) {
        return PLANTS.register(name, block);
    }
}
