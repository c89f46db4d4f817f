/*
 * Holds the shared settings objects that plant, fungus and coral blocks are built from, each a
 * static constant made once when the class loads. Most start from a copy of a vanilla block (short
 * grass, poppy or brain coral) and chain builder calls for collision, occlusion, light, random
 * offset and shape; a few start from PlantProperties.of() and set everything themselves. Constants
 * typed as the double or triple variant can carry extra per-part shapes. The three
 * BlockBehaviour.Properties constants unwrap to vanilla settings with getProperties() for block
 * classes that take those directly.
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

public class NWPlantProperties {
    /**
     * The EMPTY templates pass nothing to addBlock, addTag or setShape, only the copied settings
     * with collision and occlusion turned off; dynamicShape stops the shape from being cached per
     * state.
     */
    public static final PlantProperties EMPTY = PlantProperties.ofFullCopy(Blocks.SHORT_GRASS).dynamicShape().noCollission().noOcclusion();
    /**
     * The cast is needed because the chained calls return a wider type. It works only while each
     * call returns the same DoublePlantProperties object; a ClassCastException here would fail
     * class initialization, and with it every constant in this class.
     */
    public static final DoublePlantProperties EMPTY_DOUBLE = (DoublePlantProperties) DoublePlantProperties.ofFullCopy(Blocks.SHORT_GRASS).mapColor(MapColor.PLANT).sound(SoundType.GRASS).noOcclusion().noCollission();
    public static final TriplePlantProperties EMPTY_TRIPLE = (TriplePlantProperties) TriplePlantProperties.ofFullCopy(Blocks.SHORT_GRASS).mapColor(MapColor.PLANT).sound(SoundType.GRASS).noOcclusion().noCollission();

    /**
     * A triple plant takes setShape 2,0,2,12,16,12 along with setMiddleShape 2,0,2,4,16,4 and
     * setUpperShape 2,0,2,12,4,12, so the middle and upper parts get their own boxes.
     */
    public static final TriplePlantProperties TEST_TRIPPLE = (TriplePlantProperties) TriplePlantProperties.ofFullCopy(Blocks.SHORT_GRASS).setMiddleShape(2,0,2, 4, 16, 4).setUpperShape(2,0,2,12,4,12).setShape(2,0,2,12,16,12).dynamicShape().noCollission().noOcclusion();
    public static final PlantProperties TEST = PlantProperties.ofFullCopy(Blocks.SHORT_GRASS).setShape(2,0,2,12,4,12).dynamicShape().noCollission().noOcclusion();

    /**
     * getProperties() unwraps to vanilla settings; light is the constant 11 for every state, while
     * GLOWING_BLOCK uses 15, the highest block light level.
     */
    public static final BlockBehaviour.Properties GLOWING = PlantProperties.ofFullCopy(Blocks.BRAIN_CORAL).lightLevel(value -> 11).dynamicShape().noCollission().noOcclusion().getProperties();
    public static final BlockBehaviour.Properties GLOWING_BLOCK = PlantProperties.ofFullCopy(Blocks.BRAIN_CORAL_BLOCK).lightLevel(value -> 15).getProperties();
    public static final BlockBehaviour.Properties CORAL_BASE_FAN = PlantProperties.ofFullCopy(Blocks.BRAIN_CORAL_FAN).dynamicShape().noCollission().noOcclusion().getProperties();

    /**
     * These plants differ mainly in what goes to addBlock and addTag: AMERICAN_YEW gets gravel
     * plus the dirt and sand tags, BOG_LAUREL gets gravel and clay with the dirt tag, and
     * SCARLET_STAR gets only the dirt tag.
     */
    public static final DoublePlantProperties AMERICAN_YEW = (DoublePlantProperties) DoublePlantProperties.ofFullCopy(Blocks.SHORT_GRASS).addBlock(Blocks.GRAVEL).addTag(BlockTags.DIRT, BlockTags.SAND).dynamicShape().noCollission().noOcclusion();
    /**
     * BEAD_FERN is the one constant in this group without dynamicShape, so its shape may be cached
     * per state like an ordinary block.
     */
    public static final PlantProperties BEAD_FERN = PlantProperties.ofFullCopy(Blocks.SHORT_GRASS).addBlock(Blocks.GRAVEL).addTag(BlockTags.DIRT).noCollission().noOcclusion().setShape(0,0,0,14,13,14);
    public static final PlantProperties BOG_LAUREL = PlantProperties.ofFullCopy(Blocks.SHORT_GRASS).addBlock(Blocks.GRAVEL,Blocks.CLAY).addTag(BlockTags.DIRT).dynamicShape().noCollission().noOcclusion().setShape(0.5,0,0.5,15,15,15);
    public static final PlantProperties SCARLET_STAR = PlantProperties.ofFullCopy(Blocks.POPPY).addTag(BlockTags.DIRT).dynamicShape().noCollission().noOcclusion().setShape(1,0,1,14,16,14);

    public static final DoublePlantProperties HORNED_CYCAD = (DoublePlantProperties) DoublePlantProperties.ofFullCopy(Blocks.SHORT_GRASS).addBlock(Blocks.GRAVEL).addTag(BlockTags.DIRT, BlockTags.SAND).dynamicShape().noCollission().noOcclusion();
    public static final DoublePlantProperties FLAMINGO_FLOWER = (DoublePlantProperties) DoublePlantProperties.ofFullCopy(Blocks.SHORT_GRASS).addTag(BlockTags.DIRT).dynamicShape().noCollission().noOcclusion();
    /**
     * OffsetType.XZ shifts each placed plant horizontally by a small amount derived from its
     * position, so neighbours do not line up; LILY and GIANT_PROTEA combine it with a box from
     * setShape.
     */
    public static final PlantProperties LILY = PlantProperties.ofFullCopy(Blocks.SHORT_GRASS).addTag(BlockTags.DIRT).dynamicShape().noCollission().noOcclusion().offsetType(BlockBehaviour.OffsetType.XZ).setShape(2, 0, 2, 14, 16, 14);
    public static final PlantProperties GIANT_PROTEA = PlantProperties.ofFullCopy(Blocks.SHORT_GRASS).addBlock(Blocks.GRAVEL).addTag(BlockTags.DIRT).dynamicShape().noCollission().noOcclusion().offsetType(BlockBehaviour.OffsetType.XZ).setShape(1, 0, 1, 14, 16, 14);
    public static final DoublePlantProperties CHINESE_HIBISCUS = (DoublePlantProperties) DoublePlantProperties.ofFullCopy(Blocks.SHORT_GRASS).addBlock(Blocks.GRAVEL).addTag(BlockTags.DIRT).dynamicShape().noCollission().noOcclusion();
    public static final DoublePlantProperties KING_FERN = (DoublePlantProperties) DoublePlantProperties.ofFullCopy(Blocks.SHORT_GRASS).addBlock(Blocks.GRAVEL).addTag(BlockTags.DIRT, BlockTags.SAND).dynamicShape().noCollission().noOcclusion();
    public static final PlantProperties LADY_FERN = PlantProperties.ofFullCopy(Blocks.SHORT_GRASS).addBlock(Blocks.GRAVEL).addTag(BlockTags.DIRT).dynamicShape().noCollission().noOcclusion().setShape(1,0,1,14,16,14);
    public static final TriplePlantProperties OMONGKOSONG = (TriplePlantProperties) TriplePlantProperties.ofFullCopy(Blocks.SHORT_GRASS).addBlock(Blocks.GRAVEL).addTag(BlockTags.DIRT, BlockTags.SAND).dynamicShape().noCollission().noOcclusion();
    public static final DoublePlantProperties UGANDA_GRASS = (DoublePlantProperties) DoublePlantProperties.ofFullCopy(Blocks.SHORT_GRASS).addBlock(Blocks.GRAVEL).addTag(BlockTags.DIRT, BlockTags.SAND).dynamicShape().noCollission().noOcclusion();
    public static final PlantProperties DRACAENA = PlantProperties.ofFullCopy(Blocks.SHORT_GRASS).addTag(BlockTags.DIRT, BlockTags.SAND).dynamicShape().noCollission().noOcclusion().setShape(2,0,2,13,16,13);
    public static final PlantProperties ROSE = PlantProperties.ofFullCopy(Blocks.POPPY).addTag(BlockTags.DIRT).dynamicShape().noCollission().noOcclusion().setShape(5,0,5,11,11,11);
    public static final PlantProperties PEONY = PlantProperties.ofFullCopy(Blocks.POPPY).addTag(BlockTags.DIRT).dynamicShape().noCollission().noOcclusion().setShape(4,0,4,12,13,12);

    /**
     * The light function reads GlowingFungi.IS_GLOWING, giving 8 when true and 0 when false. Any
     * block built with these settings must declare that property in its state definition, or
     * getValue throws IllegalArgumentException when the light is computed.
     */
    public static final PlantProperties GHOST_FUNGUS = PlantProperties.ofFullCopy(Blocks.SHORT_GRASS).addTag(BlockTags.BASE_STONE_OVERWORLD, BlockTags.DIRT, BlockTags.LOGS).dynamicShape().noCollission().noOcclusion().lightLevel(value -> (value.getValue(GlowingFungi.IS_GLOWING) ? 8 : 0)).offsetType(BlockBehaviour.OffsetType.XZ).setShape(3.5,0,3.5,12,10,12);
    /**
     * The _WALL constants set OffsetType.NONE and no setShape. Each floor and wall pair shares the
     * same tags and, where present, the same light rule.
     */
    public static final PlantProperties GHOST_FUNGUS_WALL = PlantProperties.ofFullCopy(Blocks.SHORT_GRASS).offsetType(BlockBehaviour.OffsetType.NONE).addTag(BlockTags.BASE_STONE_OVERWORLD, BlockTags.DIRT, BlockTags.LOGS).dynamicShape().noCollission().noOcclusion().lightLevel(value -> (value.getValue(GlowingFungi.IS_GLOWING) ? 8 : 0));
    /**
     * COMMON_GILL and COMMON_GILL_WALL are the only fungi in this run without a light function.
     */
    public static final PlantProperties COMMON_GILL = PlantProperties.ofFullCopy(Blocks.SHORT_GRASS).offsetType(BlockBehaviour.OffsetType.NONE).addTag(BlockTags.BASE_STONE_OVERWORLD, BlockTags.DIRT, BlockTags.LOGS).dynamicShape().noCollission().noOcclusion().offsetType(BlockBehaviour.OffsetType.XZ).setShape(1,0,1,14,5,14);
    public static final PlantProperties COMMON_GILL_WALL = PlantProperties.ofFullCopy(Blocks.SHORT_GRASS).offsetType(BlockBehaviour.OffsetType.NONE).offsetType(BlockBehaviour.OffsetType.NONE).addTag(BlockTags.BASE_STONE_OVERWORLD, BlockTags.DIRT, BlockTags.LOGS).dynamicShape().noCollission().noOcclusion();
    public static final PlantProperties JACKOLANTERN = PlantProperties.ofFullCopy(Blocks.SHORT_GRASS).addTag(BlockTags.BASE_STONE_OVERWORLD, BlockTags.DIRT, BlockTags.LOGS).dynamicShape().noCollission().noOcclusion().lightLevel(value -> (value.getValue(GlowingFungi.IS_GLOWING) ? 8 : 0)).offsetType(BlockBehaviour.OffsetType.XZ).setShape(1,0,1,15,6,15);
    public static final PlantProperties JACKOLANTERN_WALL = PlantProperties.ofFullCopy(Blocks.SHORT_GRASS).offsetType(BlockBehaviour.OffsetType.NONE).addTag(BlockTags.BASE_STONE_OVERWORLD, BlockTags.DIRT, BlockTags.LOGS).dynamicShape().noCollission().noOcclusion().lightLevel(value -> (value.getValue(GlowingFungi.IS_GLOWING) ? 8 : 0));
    public static final PlantProperties MOON_NIGHT_MUSHROOM = PlantProperties.ofFullCopy(Blocks.SHORT_GRASS).offsetType(BlockBehaviour.OffsetType.NONE).addTag(BlockTags.BASE_STONE_OVERWORLD, BlockTags.DIRT, BlockTags.LOGS).dynamicShape().noCollission().noOcclusion().lightLevel(value -> (value.getValue(GlowingFungi.IS_GLOWING) ? 8 : 0)).offsetType(BlockBehaviour.OffsetType.XZ).setShape(2,0,2,14,4,14);
    public static final PlantProperties MOON_NIGHT_MUSHROOM_WALL = PlantProperties.ofFullCopy(Blocks.SHORT_GRASS).offsetType(BlockBehaviour.OffsetType.NONE).addTag(BlockTags.BASE_STONE_OVERWORLD, BlockTags.DIRT, BlockTags.LOGS).dynamicShape().noCollission().noOcclusion().lightLevel(value -> (value.getValue(GlowingFungi.IS_GLOWING) ? 8 : 0));
    public static final PlantProperties STYPTIC_MUSHROOM = PlantProperties.ofFullCopy(Blocks.SHORT_GRASS).offsetType(BlockBehaviour.OffsetType.NONE).addTag(BlockTags.BASE_STONE_OVERWORLD, BlockTags.DIRT, BlockTags.LOGS).dynamicShape().noCollission().noOcclusion().lightLevel(value -> (value.getValue(GlowingFungi.IS_GLOWING) ? 8 : 0)).offsetType(BlockBehaviour.OffsetType.XZ).setShape(2,0,2,14,4,14);
    public static final PlantProperties STYPTIC_MUSHROOM_WALL = PlantProperties.ofFullCopy(Blocks.SHORT_GRASS).offsetType(BlockBehaviour.OffsetType.NONE).addTag(BlockTags.BASE_STONE_OVERWORLD, BlockTags.DIRT, BlockTags.LOGS).dynamicShape().noCollission().noOcclusion().lightLevel(value -> (value.getValue(GlowingFungi.IS_GLOWING) ? 8 : 0));


    /**
     * FLESHY_SEA_PEN and ANEMONE start from of() rather than a copy, so anything not set here
     * keeps the builder's defaults; they use coral block sounds and an XZ offset.
     */
    public static final PlantProperties FLESHY_SEA_PEN = PlantProperties.of().mapColor(MapColor.PLANT).sound(SoundType.CORAL_BLOCK).noOcclusion().noCollission().offsetType(BlockBehaviour.OffsetType.XZ).setShape(3.5,0,3.5,13,16,13);
    public static final PlantProperties ANEMONE = PlantProperties.of().mapColor(MapColor.PLANT).sound(SoundType.CORAL_BLOCK).noOcclusion().noCollission().offsetType(BlockBehaviour.OffsetType.XZ).setShape(4.5,0,4.5,13,10,13);


    /**
     * Cattail light is the constant 14 regardless of state.
     */
    public static final DoublePlantProperties GLOWING_CATTAIL = (DoublePlantProperties) DoublePlantProperties.ofFullCopy(Blocks.SHORT_GRASS).dynamicShape().noCollission().noOcclusion().lightLevel(state -> 14);


    /**
     * randomTicks makes blocks with these settings receive random ticks, so the block class's
     * random-tick handler runs.
     */
    public static final PlantProperties BERRY_BUSH = PlantProperties.of()
            .mapColor(MapColor.PLANT)
            .randomTicks()
            .noCollission()
            .sound(SoundType.SWEET_BERRY_BUSH);
    /**
     * OffsetType.XYZ also shifts the plant vertically, unlike the XZ offset used by the other
     * constants.
     */
    public static final PlantProperties BASE_PLANT = PlantProperties.of()
            .mapColor(MapColor.PLANT)
            .sound(SoundType.GRASS)
            .noOcclusion()
            .noCollission()
            .offsetType(BlockBehaviour.OffsetType.XYZ);
    /**
     * instabreak sets zero destroy time, so the block breaks in a single hit.
     */
    public static final PlantProperties LILY_PAD = PlantProperties.of()
            .mapColor(MapColor.PLANT)
            .instabreak()
            .sound(SoundType.LILY_PAD)
            .noCollission();

    /**
     * FUNGI glows at 9 when IS_GLOWING is true, one above the 8 of the named fungi, and likewise
     * needs that property on the block's states. hasPostProcess answers true for every state, and
     * PushReaction.DESTROY makes pistons break the block rather than move it.
     */
    public static final PlantProperties FUNGI = PlantProperties.of()
            .lightLevel(value -> (value.getValue(GlowingFungi.IS_GLOWING) ? 9 : 0))
            .mapColor(MapColor.COLOR_BROWN)
            .setShape(1, 0, 1, 15, 8, 15)
            .noCollission()
            .randomTicks()
            .instabreak()
            .sound(SoundType.GRASS)
            .offsetType(BlockBehaviour.OffsetType.XZ)
            .hasPostProcess((state, blockGetter, blockPos) -> true)
            .pushReaction(PushReaction.DESTROY);



}
