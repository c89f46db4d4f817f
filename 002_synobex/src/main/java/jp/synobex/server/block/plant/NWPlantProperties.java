/*
 * Collects the ready-made plant block settings used by the mod's plant blocks, each a static
 * constant built by one fluent chain on PlantProperties, DoublePlantProperties or
 * TriplePlantProperties. Most chains start from a copy of a vanilla block, usually
 * Blocks.SHORT_GRASS or Blocks.POPPY, and then add a list of blocks and tags, a hitbox from
 * setShape and a render offset. Glowing fungus entries set a state-dependent light level that
 * reads GlowingFungi.IS_GLOWING. A few entries are unwrapped with getProperties() to give plain
 * vanilla BlockBehaviour.Properties.
 */
package jp.synobex.server.block.plant;

import jp.synobex.server.block.plant.obj.DoublePlantProperties;
import jp.synobex.server.block.plant.obj.GlowingFungi;
import jp.synobex.server.block.plant.obj.PlantProperties;
import jp.synobex.server.block.plant.obj.TriplePlantProperties;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

/**
 * Holds only static final constants. They are built once, in declaration order, when the class
 * first loads. Each constant is a separate object even where two chains are identical.
 */
public class NWPlantProperties {
    /**
     * These baselines copy SHORT_GRASS and add no block or tag lists, so they carry only the
     * copied settings and the flags chained here.
     */
    public static final PlantProperties EMPTY =
            PlantProperties.ofFullCopy(Blocks.SHORT_GRASS)
                    .dynamicShape().noCollission().noOcclusion();
    public static final DoublePlantProperties EMPTY_DOUBLE =
            DoublePlantProperties.ofFullCopy(Blocks.SHORT_GRASS).mapColor(MapColor.PLANT).sound(SoundType.GRASS).noOcclusion().noCollission();
    public static final TriplePlantProperties EMPTY_TRIPLE =
            TriplePlantProperties.ofFullCopy(Blocks.SHORT_GRASS).mapColor(MapColor.PLANT).sound(SoundType.GRASS).noOcclusion().noCollission();
    /**
     * The triple variant takes one box per part. The middle box spans only 2..4 on x and z while
     * the others span 2..12, so each part gets its own hitbox.
     */
    public static final TriplePlantProperties TEST_TRIPPLE =
            TriplePlantProperties.ofFullCopy(Blocks.SHORT_GRASS).setMiddleShape(2,0,2,4,16,4).setUpperShape(2,0,2,12,4,12).setShape(2,0,2,12,16,12).dynamicShape().noCollission().noOcclusion();
    public static final PlantProperties TEST =
            PlantProperties.ofFullCopy(Blocks.SHORT_GRASS).setShape(2,0,2,12,4,12).dynamicShape().noCollission().noOcclusion();

    /**
     * These three end in getProperties(), so callers get vanilla BlockBehaviour.Properties and can
     * no longer chain PlantProperties methods. The light lambda ignores the state, so every state
     * gives a constant 11.
     */
    public static final BlockBehaviour.Properties GLOWING =
            PlantProperties.ofFullCopy(Blocks.BRAIN_CORAL).lightLevel(value -> 11).dynamicShape().noCollission().noOcclusion().getProperties();
    /**
     * Light 15 is the top of Minecraft's 0-15 light range, so this block is as bright as a block
     * can be.
     */
    public static final BlockBehaviour.Properties GLOWING_BLOCK =
            PlantProperties.ofFullCopy(Blocks.BRAIN_CORAL_BLOCK).lightLevel(value -> 15).getProperties();
    public static final BlockBehaviour.Properties CORAL_BASE_FAN =
            PlantProperties.ofFullCopy(Blocks.BRAIN_CORAL_FAN).dynamicShape().noCollission().noOcclusion().getProperties();

    /**
     * addBlock and addTag take varargs, so several blocks or tags can be added in one call, as
     * AMERICAN_YEW does with DIRT and SAND.
     */
    public static final PlantProperties RAINFALL_BUSH = PlantProperties.ofFullCopy(Blocks.SHORT_GRASS)
            .addBlock(Blocks.GRAVEL).addTag(BlockTags.DIRT)
            .noCollission()
            .noOcclusion()
            .offsetType(BlockBehaviour.OffsetType.XZ)
            .setShape(0,0,0,14,16,14);
    /**
     * RABBIT_BUSH and CHOCOLATE_COSMOS have identical chains, but they are distinct objects, so
     * tuning one leaves the other unchanged.
     */
    public static final PlantProperties RABBIT_BUSH = PlantProperties.ofFullCopy(Blocks.SHORT_GRASS)
            .addBlock(Blocks.GRAVEL).addTag(BlockTags.DIRT)
            .noCollission()
            .noOcclusion()
            .offsetType(BlockBehaviour.OffsetType.XZ)
            .setShape(0,0,0,14,13,14);
    public static final PlantProperties CHOCOLATE_COSMOS = PlantProperties.ofFullCopy(Blocks.SHORT_GRASS)
            .addBlock(Blocks.GRAVEL).addTag(BlockTags.DIRT)
            .noCollission()
            .noOcclusion()
            .offsetType(BlockBehaviour.OffsetType.XZ)
            .setShape(0,0,0,14,13,14);
    public static final PlantProperties CRY_VIOLET = PlantProperties.ofFullCopy(Blocks.SHORT_GRASS)
            .addBlock(Blocks.GRAVEL).addTag(BlockTags.DIRT)
            .noCollission()
            .noOcclusion()
            .offsetType(BlockBehaviour.OffsetType.XZ)
            .setShape(0,0,0,14,7,14);
    /**
     * Double plant entries call no setShape here, so their hitboxes come from the
     * DoublePlantProperties copy or from the block class.
     */
    public static final DoublePlantProperties AMERICAN_YEW = DoublePlantProperties.ofFullCopy(Blocks.SHORT_GRASS)
            .addBlock(Blocks.GRAVEL).addTag(BlockTags.DIRT,BlockTags.SAND)
            .dynamicShape().noCollission().noOcclusion();
    public static final PlantProperties BEAD_FERN = PlantProperties.ofFullCopy(Blocks.SHORT_GRASS)
            .addBlock(Blocks.GRAVEL).addTag(BlockTags.DIRT)
            .noCollission()
            .noOcclusion()
            .setShape(0,0,0,14,13,14);
    /**
     * setShape accepts fractional values such as 0.5, and integer arguments elsewhere are widened
     * to double.
     */
    public static final PlantProperties BOG_LAUREL = PlantProperties.ofFullCopy(Blocks.SHORT_GRASS)
            .addBlock(Blocks.GRAVEL,Blocks.CLAY).addTag(BlockTags.DIRT)
            .dynamicShape()
            .noCollission()
            .noOcclusion()
            .setShape(0.5,0,0.5,15,15,15);
    /**
     * Starts from POPPY instead of SHORT_GRASS, so it inherits the poppy's copied settings, and it
     * adds only the DIRT tag, with no gravel.
     */
    public static final PlantProperties SCARLET_STAR = PlantProperties.ofFullCopy(Blocks.POPPY).addTag(BlockTags.DIRT)
            .dynamicShape().noCollission().noOcclusion().setShape(1,0,1,14,16,14);



    public static final DoublePlantProperties HORNED_CYCAD = DoublePlantProperties.ofFullCopy(Blocks.SHORT_GRASS)
            .addBlock(Blocks.GRAVEL).addTag(BlockTags.DIRT,BlockTags.SAND)
            .dynamicShape().noCollission().noOcclusion();
    public static final DoublePlantProperties FLAMINGO_FLOWER = DoublePlantProperties.ofFullCopy(Blocks.SHORT_GRASS)
            .addTag(BlockTags.DIRT)
            .dynamicShape().noCollission().noOcclusion();
    public static final PlantProperties LILY = PlantProperties.ofFullCopy(Blocks.SHORT_GRASS)
            .addTag(BlockTags.DIRT)
            .dynamicShape()
            .noCollission()
            .noOcclusion()
            .offsetType(BlockBehaviour.OffsetType.XZ)
            .setShape(2,0,2,14,16,14);
    public static final PlantProperties GIANT_PROTEA = PlantProperties.ofFullCopy(Blocks.SHORT_GRASS)
            .addBlock(Blocks.GRAVEL).addTag(BlockTags.DIRT)
            .dynamicShape().noCollission().noOcclusion()
            .offsetType(BlockBehaviour.OffsetType.XZ)
            .setShape(1.0,0,1.0,14.0,16.0,14.0);
    public static final DoublePlantProperties CHINESE_HIBISCUS = DoublePlantProperties.ofFullCopy(Blocks.SHORT_GRASS)
            .addTag(BlockTags.DIRT)
            .dynamicShape().noCollission().noOcclusion();
    public static final DoublePlantProperties KING_FERN = DoublePlantProperties.ofFullCopy(Blocks.SHORT_GRASS)
            .addBlock(Blocks.GRAVEL).addTag(BlockTags.DIRT,BlockTags.SAND)
            .dynamicShape().noCollission().noOcclusion();
    public static final PlantProperties LADY_FERN = PlantProperties.ofFullCopy(Blocks.SHORT_GRASS)
            .addBlock(Blocks.GRAVEL).addTag(BlockTags.DIRT)
            .dynamicShape().noCollission().noOcclusion()
            .setShape(1,0,1,14,16,14);
    public static final TriplePlantProperties OMONGKOSONG = TriplePlantProperties.ofFullCopy(Blocks.SHORT_GRASS)
            .addBlock(Blocks.GRAVEL).addTag(BlockTags.DIRT,BlockTags.SAND)
            .dynamicShape().noCollission().noOcclusion();
    public static final DoublePlantProperties UGANDA_GRASS = DoublePlantProperties.ofFullCopy(Blocks.SHORT_GRASS)
            .addBlock(Blocks.GRAVEL).addTag(BlockTags.DIRT,BlockTags.SAND)
            .dynamicShape().noCollission().noOcclusion();
    public static final PlantProperties DRACAENA = PlantProperties.ofFullCopy(Blocks.SHORT_GRASS)
            .addTag(BlockTags.DIRT,BlockTags.SAND)
            .dynamicShape().noCollission().noOcclusion()
            .setShape(2,0,2,13,16,13);

    /**
     * These flower boxes are symmetric about 8 on x and z, for example ROSE 5..11 and BUTTERCUP
     * 6..10, whereas most other entries start at 0-3.5 and end at 12-15.
     */
    public static final PlantProperties ROSE = PlantProperties.ofFullCopy(Blocks.POPPY).addTag(BlockTags.DIRT)
            .dynamicShape().noCollission().noOcclusion().setShape(5,0,5,11,11,11);
    public static final PlantProperties BUTTERCUP = PlantProperties.ofFullCopy(Blocks.POPPY).addTag(BlockTags.DIRT)
            .dynamicShape().noCollission().noOcclusion().setShape(6,0,6,10,6,10);
    public static final PlantProperties PINK_DAISY = PlantProperties.ofFullCopy(Blocks.POPPY).addTag(BlockTags.DIRT)
            .dynamicShape().noCollission().noOcclusion().setShape(5,0,5,11,9,11);
    public static final PlantProperties PEONY = PlantProperties.ofFullCopy(Blocks.POPPY).addTag(BlockTags.DIRT)
            .dynamicShape().noCollission().noOcclusion().setShape(4,0,4,12,13,12);

    /**
     * The light lambda calls getValue(GlowingFungi.IS_GLOWING) on the state. A block using this
     * entry must declare that property in its state definition, because vanilla getValue throws
     * for a property the state lacks. It gives 8 when true and 0 otherwise.
     */
    public static final PlantProperties GHOST_FUNGUS = PlantProperties.ofFullCopy(Blocks.SHORT_GRASS)
            .addTag(BlockTags.BASE_STONE_OVERWORLD,BlockTags.DIRT,BlockTags.LOGS)
            .dynamicShape().noCollission().noOcclusion()
            .lightLevel( value -> value.getValue(GlowingFungi.IS_GLOWING) ? 8 : 0)
            .offsetType(BlockBehaviour.OffsetType.XZ)
            .setShape(3.5,0,3.5,12,10,12);
    /**
     * Wall variants keep offset NONE and call no setShape, unlike their ground twins, which use an
     * XZ offset and a small box.
     */
    public static final PlantProperties GHOST_FUNGUS_WALL = PlantProperties.ofFullCopy(Blocks.SHORT_GRASS)
            .offsetType(BlockBehaviour.OffsetType.NONE)
            .addTag(BlockTags.BASE_STONE_OVERWORLD,BlockTags.DIRT,BlockTags.LOGS)
            .dynamicShape().noCollission().noOcclusion()
            .lightLevel( value -> value.getValue(GlowingFungi.IS_GLOWING) ? 8 : 0);
    /**
     * COMMON_GILL and COMMON_GILL_WALL set no lightLevel, unlike the other fungus pairs, so their
     * light does not depend on IS_GLOWING.
     */
    public static final PlantProperties COMMON_GILL = PlantProperties.ofFullCopy(Blocks.SHORT_GRASS)
            .offsetType(BlockBehaviour.OffsetType.NONE)
            .addTag(BlockTags.BASE_STONE_OVERWORLD,BlockTags.DIRT,BlockTags.LOGS)
            .dynamicShape().noCollission().noOcclusion()
            .offsetType(BlockBehaviour.OffsetType.XZ)
            .setShape(1,0,1,14,5,14);
    public static final PlantProperties COMMON_GILL_WALL = PlantProperties.ofFullCopy(Blocks.SHORT_GRASS)
            .offsetType(BlockBehaviour.OffsetType.NONE)
            .offsetType(BlockBehaviour.OffsetType.NONE)
            .addTag(BlockTags.BASE_STONE_OVERWORLD,BlockTags.DIRT,BlockTags.LOGS)
            .dynamicShape().noCollission().noOcclusion();
    public static final PlantProperties JACKOLANTERN = PlantProperties.ofFullCopy(Blocks.SHORT_GRASS)
            .addTag(BlockTags.BASE_STONE_OVERWORLD,BlockTags.DIRT,BlockTags.LOGS)
            .dynamicShape().noCollission().noOcclusion()
            .lightLevel( value -> value.getValue(GlowingFungi.IS_GLOWING) ? 8 : 0)
            .offsetType(BlockBehaviour.OffsetType.XZ)
            .setShape(1,0,1,15,6,15);
    public static final PlantProperties JACKOLANTERN_WALL = PlantProperties.ofFullCopy(Blocks.SHORT_GRASS)
            .offsetType(BlockBehaviour.OffsetType.NONE)
            .addTag(BlockTags.BASE_STONE_OVERWORLD,BlockTags.DIRT,BlockTags.LOGS)
            .dynamicShape().noCollission().noOcclusion()
            .lightLevel( value -> value.getValue(GlowingFungi.IS_GLOWING) ? 8 : 0);
    public static final PlantProperties MOON_NIGHT_MUSHROOM = PlantProperties.ofFullCopy(Blocks.SHORT_GRASS)
            .offsetType(BlockBehaviour.OffsetType.NONE)
            .addTag(BlockTags.BASE_STONE_OVERWORLD,BlockTags.DIRT,BlockTags.LOGS)
            .dynamicShape().noCollission().noOcclusion()
            .lightLevel( value -> value.getValue(GlowingFungi.IS_GLOWING) ? 8 : 0)
            .offsetType(BlockBehaviour.OffsetType.XZ)
            .setShape(2,0,2,14,4,14);
    public static final PlantProperties MOON_NIGHT_MUSHROOM_WALL = PlantProperties.ofFullCopy(Blocks.SHORT_GRASS)
            .offsetType(BlockBehaviour.OffsetType.NONE)
            .addTag(BlockTags.BASE_STONE_OVERWORLD,BlockTags.DIRT,BlockTags.LOGS)
            .dynamicShape().noCollission().noOcclusion()
            .lightLevel( value -> value.getValue(GlowingFungi.IS_GLOWING) ? 8 : 0);
    /**
     * The chain matches MOON_NIGHT_MUSHROOM exactly, but it is a separate instance.
     */
    public static final PlantProperties STYPTIC_MUSHROOM = PlantProperties.ofFullCopy(Blocks.SHORT_GRASS)
            .offsetType(BlockBehaviour.OffsetType.NONE)
            .addTag(BlockTags.BASE_STONE_OVERWORLD,BlockTags.DIRT,BlockTags.LOGS)
            .dynamicShape().noCollission().noOcclusion()
            .lightLevel( value -> value.getValue(GlowingFungi.IS_GLOWING) ? 8 : 0)
            .offsetType(BlockBehaviour.OffsetType.XZ)
            .setShape(2,0,2,14,4,14);
    public static final PlantProperties STYPTIC_MUSHROOM_WALL = PlantProperties.ofFullCopy(Blocks.SHORT_GRASS)
            .offsetType(BlockBehaviour.OffsetType.NONE)
            .addTag(BlockTags.BASE_STONE_OVERWORLD,BlockTags.DIRT,BlockTags.LOGS)
            .dynamicShape().noCollission().noOcclusion()
            .lightLevel( value -> value.getValue(GlowingFungi.IS_GLOWING) ? 8 : 0);
    /**
     * Built from of() rather than a copy, so every setting the block needs must be chained here.
     * Only map colour, coral sound, the two no-flags, the offset and the shape are set.
     */
    public static final PlantProperties FLESHY_SEA_PEN = PlantProperties.of().mapColor(MapColor.PLANT)
            .sound(SoundType.CORAL_BLOCK)
            .noOcclusion()
            .noCollission()
            .offsetType(BlockBehaviour.OffsetType.XZ)
            .setShape(3.5,0,3.5,13,16,13);
    public static final PlantProperties ANEMONE = PlantProperties.of().mapColor(MapColor.PLANT)
            .sound(SoundType.CORAL_BLOCK)
            .noOcclusion()
            .noCollission()
            .offsetType(BlockBehaviour.OffsetType.XZ)
            .setShape(4.5,0,4.5,13,10,13);
    /**
     * The light lambda returns 14 for every state, so the block needs no glowing property.
     */
    public static final DoublePlantProperties GLOWING_CATTAIL = DoublePlantProperties.ofFullCopy(Blocks.SHORT_GRASS)
            .dynamicShape()
            .noCollission()
            .noOcclusion()
            .lightLevel(state -> 14);
    /**
     * randomTicks lets vanilla deliver random block ticks to blocks built from this, and
     * noCollission lets entities pass through.
     */
    public static final PlantProperties BERRY_BUSH = PlantProperties.of().mapColor(MapColor.PLANT).randomTicks().noCollission().sound(SoundType.SWEET_BERRY_BUSH);

    /**
     * OffsetType.XYZ makes vanilla apply a random vertical shift as well as a horizontal one,
     * unlike the XZ entries above.
     */
    public static final PlantProperties BASE_PLANT = PlantProperties.of().mapColor(MapColor.PLANT)
            .sound(SoundType.GRASS)
            .noOcclusion()
            .noCollission()
            .offsetType(BlockBehaviour.OffsetType.XYZ);

    /**
     * instabreak gives zero hardness, so the block breaks at once. No shape or occlusion flag is
     * chained.
     */
    public static final PlantProperties LILY_PAD = PlantProperties.of().mapColor(MapColor.PLANT)
            .instabreak()
            .sound(SoundType.LILY_PAD)
            .noCollission();

    /**
     * Offset NONE keeps this 10x5x10 box fixed at the block corner instead of shifting it randomly
     * per position.
     */
    public static final PlantProperties ANCIENT_BUSH = PlantProperties.ofFullCopy(Blocks.SHORT_GRASS)
            .addBlock(Blocks.GRAVEL).addTag(BlockTags.DIRT)
            .noCollission()
            .noOcclusion()
            .offsetType(BlockBehaviour.OffsetType.NONE)
            .setShape(0,0,0,10,5,10);

    /**
     * Light is 9 when IS_GLOWING is true, one level above the fungus entries above. The
     * hasPostProcess lambda returns true for every state, position and getter.
     * PushReaction.DESTROY makes a piston break the block instead of moving it.
     */
    public static final PlantProperties FUNGI =
            PlantProperties.of()
                    .lightLevel( value -> value.getValue(GlowingFungi.IS_GLOWING) ? 9 : 0 )
                    .mapColor(MapColor.COLOR_BROWN)
                    .setShape(1.0,0,1.0,15,8,15).noCollission().randomTicks()
                    .instabreak()
                    .sound(SoundType.GRASS)
                    .offsetType(BlockBehaviour.OffsetType.XZ)
                    .hasPostProcess((state, blockGetter, blockPos) -> true)
                    .pushReaction(PushReaction.DESTROY);
}
