package jp.synobex.server.block;

import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

/**
 * Defines the block behaviour settings that the blocks are built from: map colour, note-block
 * instrument, hardness, blast resistance, sound, and collision and rendering flags. The nested
 * IntProperties class adds integer ranges. Each entry either starts empty with Properties.of() and
 * sets its values, or copies a vanilla block with ofFullCopy and overrides a few. Within a chain,
 * a later call replaces whatever an earlier call or the copy had set. All entries are static
 * constants created when the class loads.
 */
public class NWBlockProperties {
    /**
     * No settings are applied here, so blocks built from this entry take every library default.
     * The same holds for GLOW_ROCK, MAMMOTH_BONE, PERMAFROST and the PETRIFIED entries below.
     */
    public static final Properties EMPTY = Properties.of();
    /**
     * strength(3.0F, 3.0F) sets the destroy time and then the explosion resistance.
     * requiresCorrectToolForDrops means that breaking the block without a suitable tool yields no
     * drops.
     */
    public static final Properties AMBER_ORE = Properties.of()
            .mapColor(MapColor.STONE)
            .instrument(NoteBlockInstrument.BASEDRUM)
            .requiresCorrectToolForDrops()
            .strength(3.0F, 3.0F)
            .sound(SoundType.STONE);
    /**
     * Breaks faster than the other ores (2.0 against 3.0) but resists explosions more (4.0). It
     * sets no instrument, so a note block on it plays the default.
     */
    public static final Properties ENCASED_ICE_ORE = Properties.of()
            .mapColor(MapColor.STONE)
            .requiresCorrectToolForDrops()
            .strength(2.0F, 4.0F)
            .sound(SoundType.STONE);
    /**
     * Same values as the amber ore, except that sound is never set, so the library's default sound
     * applies.
     */
    public static final Properties AQUAMARINE_ORE = Properties.of()
            .mapColor(MapColor.STONE)
            .instrument(NoteBlockInstrument.BASEDRUM)
            .requiresCorrectToolForDrops()
            .strength(3.0F, 3.0F);
    public static final Properties PERIDOT_ORE = Properties.of()
            .mapColor(MapColor.STONE)
            .instrument(NoteBlockInstrument.BASEDRUM)
            .requiresCorrectToolForDrops()
            .strength(3.0F, 3.0F);
    public static final Properties RUBY_ORE = Properties.of()
            .mapColor(MapColor.STONE)
            .instrument(NoteBlockInstrument.BASEDRUM)
            .requiresCorrectToolForDrops()
            .strength(3.0F, 3.0F);
    public static final Properties FOSSIL_ORE = Properties.of()
            .mapColor(MapColor.STONE)
            .instrument(NoteBlockInstrument.BASEDRUM)
            .requiresCorrectToolForDrops()
            .strength(3.0F, 3.0F);
    // Deepslate variants build their own Properties so the stone ore Properties above are not altered
    public static final Properties DEEPSLATE_AMBER_ORE = Properties.of()
            .instrument(NoteBlockInstrument.BASEDRUM)
            .requiresCorrectToolForDrops()
            .mapColor(MapColor.DEEPSLATE)
            .strength(4.5F, 3.0F)
            .sound(SoundType.DEEPSLATE);
    /**
     * The deepslate ores take 4.5 to break instead of 3.0 but keep the same 3.0 blast resistance.
     */
    public static final Properties DEEPSLATE_AQUAMARINE_ORE = Properties.of()
            .instrument(NoteBlockInstrument.BASEDRUM)
            .requiresCorrectToolForDrops()
            .mapColor(MapColor.DEEPSLATE)
            .strength(4.5F, 3.0F)
            .sound(SoundType.DEEPSLATE);
    public static final Properties DEEPSLATE_ENCASED_ICE_ORE = Properties.of()
            .requiresCorrectToolForDrops()
            .mapColor(MapColor.DEEPSLATE)
            .strength(4.5F, 3.0F)
            .sound(SoundType.DEEPSLATE);
    public static final Properties DEEPSLATE_PERIDOT_ORE = Properties.of()
            .mapColor(MapColor.STONE)
            .instrument(NoteBlockInstrument.BASEDRUM)
            .requiresCorrectToolForDrops()
            .strength(4.5F, 3.0F)
            .sound(SoundType.DEEPSLATE);
    public static final Properties DEEPSLATE_RUBY_ORE = Properties.of()
            .instrument(NoteBlockInstrument.BASEDRUM)
            .requiresCorrectToolForDrops()
            .mapColor(MapColor.DEEPSLATE)
            .strength(4.5F, 3.0F)
            .sound(SoundType.DEEPSLATE);
    public static final Properties DEEPSLATE_FOSSIL_ORE = Properties.of()
            .mapColor(MapColor.STONE)
            .instrument(NoteBlockInstrument.BASEDRUM)
            .requiresCorrectToolForDrops()
            .strength(3.0F, 3.0F);
    /**
     * Copies every dirt setting and then swaps only the sound, so hardness and tool rules follow
     * dirt.
     */
    public static final Properties SUBFOSSIL_ORE = Properties.ofFullCopy(Blocks.DIRT)
            .sound(SoundType.ROOTED_DIRT);
    /**
     * The sandstone fossil ores keep the 3.0 stone-ore strength but use the chime instrument and
     * sand-toned map colours.
     */
    public static final Properties RED_SANDSTONE_FOSSIL_ORE = Properties.of()
            .mapColor(MapColor.TERRACOTTA_RED)
            .instrument(NoteBlockInstrument.CHIME)
            .requiresCorrectToolForDrops()
            .strength(3.0F, 3.0F);
    public static final Properties SANDSTONE_FOSSIL_ORE = Properties.of()
            .mapColor(MapColor.SAND)
            .instrument(NoteBlockInstrument.CHIME)
            .requiresCorrectToolForDrops()
            .strength(3.0F, 3.0F);
    /**
     * Direct copies: these blocks take the named vanilla block's hardness, sound, colour and tool
     * rules with nothing overridden.
     */
    public static final Properties BASALT_PEBBLE = Properties.ofFullCopy(Blocks.BASALT);
    public static final Properties DOLERITE = Properties.ofFullCopy(Blocks.DIORITE);
    public static final Properties DRIED_DIRT = Properties.ofFullCopy(Blocks.PACKED_MUD);
    public static final Properties FERTILE_DIRT = Properties.ofFullCopy(Blocks.DIRT);
    public static final Properties FERTILE_SAND = Properties.ofFullCopy(Blocks.SAND);
    /**
     * A friction of 0.989 is well above the default 0.6, so entities keep sliding on it much as on
     * ice. A strength of 1.0 makes it quick to break, yet it still drops nothing without the right
     * tool.
     */
    public static final Properties FROZEN_REMAINS_BLOCK = Properties.of()
            .mapColor(MapColor.ICE)
            .instrument(NoteBlockInstrument.XYLOPHONE)
            .requiresCorrectToolForDrops()
            .strength(1.0F, 1.0F)
            .sound(SoundType.GLASS)
            .friction(0.989F);
    public static final Properties GLOW_ROCK = Properties.of();
    public static final Properties GROVE_COARSE_DIRT = Properties.ofFullCopy(Blocks.COARSE_DIRT);
    public static final Properties GROVE_DIRT = Properties.ofFullCopy(Blocks.DIRT);
    public static final Properties GROVE_GRASS_BLOCK = Properties.ofFullCopy(Blocks.GRASS_BLOCK);
    public static final Properties GROVE_MOSS = Properties.ofFullCopy(Blocks.MOSS_BLOCK);
    /**
     * Copies moss but adds random ticks, so the block class's random-tick logic runs. It also
     * turns off neighbour-face culling and the collision box, so entities pass through it.
     */
    public static final Properties GROVE_MOSS_SIDE_OR_BOTTOM = Properties.ofFullCopy(Blocks.MOSS_BLOCK)
            .randomTicks()
            .noOcclusion()
            .noCollission();
    /**
     * The same as the side-or-bottom entry but without random ticks.
     */
    public static final Properties GROVE_MOSS_COVER = Properties.ofFullCopy(Blocks.MOSS_BLOCK)
            .noOcclusion()
            .noCollission();
    public static final Properties MAMMOTH_BONE = Properties.of();
    public static final Properties PERMAFROST = Properties.of();
    public static final Properties PETRIFIED_DIRT = Properties.of();
    public static final Properties PETRIFIED_GRASS_BLOCK = Properties.of();
    public static final Properties PETRIFIED_STONE = Properties.of();
    /**
     * These are copies of bricks and stone bricks with basalt sounds; DIRTY_COBBLE below uses the
     * netherrack sound instead.
     */
    public static final Properties DIRT_MOSSY_BRICKS = Properties.ofFullCopy(Blocks.BRICKS)
            .sound(SoundType.BASALT);
    public static final Properties LOSA_STONE = Properties.ofFullCopy(Blocks.STONE_BRICKS)
            .sound(SoundType.BASALT);
    public static final Properties DIRTY_COBBLE = Properties.ofFullCopy(Blocks.COBBLESTONE)
            .sound(SoundType.NETHERRACK);

    /**
     * sound(STONE) repeats the sound copied from stone, so this entry behaves exactly like stone.
     */
    public static final Properties AMBER_BLOCK = Properties.ofFullCopy(Blocks.STONE)
            .sound(SoundType.STONE);
    /**
     * The gem storage blocks share strength 5.0 / 6.0 and the metal sound; only the map colour
     * differs between them.
     */
    public static final Properties PERIDOT_BLOCK = Properties.of()
            .mapColor(MapColor.EMERALD)
            .requiresCorrectToolForDrops()
            .strength(5.0F, 6.0F)
            .sound(SoundType.METAL);
    public static final Properties AQUAMARINE_BLOCK = Properties.of()
            .mapColor(MapColor.DIAMOND)
            .requiresCorrectToolForDrops()
            .strength(5.0F, 6.0F)
            .sound(SoundType.METAL);
    public static final Properties RUBY_BLOCK = Properties.of()
            .mapColor(MapColor.COLOR_RED)
            .requiresCorrectToolForDrops()
            .strength(5.0F, 6.0F)
            .sound(SoundType.METAL);
    /**
     * A single strength value sets both the destroy time and the blast resistance to 8.0.
     */
    public static final Properties REINFORCED_IRON_BLOCK = Properties.of()
            .mapColor(MapColor.METAL)
            .instrument(NoteBlockInstrument.IRON_XYLOPHONE)
            .requiresCorrectToolForDrops()
            .strength(8.0F)
            .sound(SoundType.METAL);
    /**
     * The door has no tool requirement. A piston breaks it rather than moving it, and lava can set
     * it alight.
     */
    public static final Properties REINFORCED_IRON_DOOR = Properties.of()
            .mapColor(MapColor.METAL)
            .instrument(NoteBlockInstrument.BASS)
            .strength(8.0F)
            .noOcclusion()
            .ignitedByLava()
            .pushReaction(PushReaction.DESTROY);
    /**
     * The isValidSpawn lambda always returns false, so no mob can spawn on the trapdoor. Unlike
     * the door, it keeps the default piston reaction.
     */
    public static final Properties REINFORCED_IRON_TRAPDOOR = Properties.of()
            .mapColor(MapColor.METAL)
            .instrument(NoteBlockInstrument.BASS)
            .strength(8.0F)
            .noOcclusion()
            .isValidSpawn((state, level, pos, entityType) -> false)
            .ignitedByLava();

    /**
     * Copies glass but sets both strength values to 0.5; the sound call repeats the sound copied
     * from glass.
     */
    public static final Properties HOLOGLASS = Properties.ofFullCopy(Blocks.GLASS)
            .strength(0.5F)
            .sound(SoundType.GLASS);
    public static final Properties EDITOR_WORKBENCH = Properties.ofFullCopy(Blocks.CRAFTING_TABLE);
    /**
     * forceSolidOn makes the block count as solid whatever its shape, while noOcclusion stops
     * neighbouring faces from being hidden behind its model.
     */
    public static final Properties JP_GATE = Properties.ofFullCopy(Blocks.STONE)
            .forceSolidOn()
            .noOcclusion();
    /**
     * Like JP_GATE, except that the lambda returns light level 4 for every block state.
     */
    public static final Properties GRINDER = Properties.ofFullCopy(Blocks.STONE)
            .forceSolidOn()
            .noOcclusion()
            .lightLevel(light -> 4);
    /**
     * Has no collision box, and replaceable lets a block placed on its spot take that spot.
     */
    public static final Properties PADDOCK_SIGN = Properties.ofFullCopy(Blocks.STONE)
            .noCollission()
            .replaceable()
            .noOcclusion();

    /**
     * The lab machines other than the grinder: solid stone-like blocks drawn by their block
     * entities.
     */
    public static final Properties MACHINE = Properties.ofFullCopy(Blocks.STONE)
            .forceSolidOn()
            .noOcclusion();
    /**
     * Sign frame and sign post, iron stands that the sign entities hang on.
     */
    public static final Properties SIGN_SUPPORT = Properties.ofFullCopy(Blocks.IRON_BLOCK)
            .strength(2.0F)
            .noOcclusion();
    /**
     * Copies white wool and turns off occlusion, so neighbouring faces still render around the
     * model.
     */
    public static final Properties PLUSHIE = Properties.ofFullCopy(Blocks.WHITE_WOOL)
            .noOcclusion();
    public static final Properties CLEAR_GLASS = Properties.ofFullCopy(Blocks.GLASS);
    /**
     * Copies iron bars, with occlusion turned off.
     */
    public static final Properties MESH = Properties.ofFullCopy(Blocks.IRON_BARS)
            .noOcclusion();
    public static final Properties BUBBLY_SAND = Properties.ofFullCopy(Blocks.SAND);
    public static final Properties BUBBLY_STONE = Properties.ofFullCopy(Blocks.STONE);

    /**
     * Takes its values straight from oak planks.
     */
    public static final Properties WOOD = Properties.ofFullCopy(Blocks.OAK_PLANKS);

    /**
     * Built from scratch with leaf-like rules: random ticks, and ocelots and parrots as the only
     * mobs that can spawn on it. It never suffocates entities or blocks vision and does not
     * conduct redstone. Lava can ignite it, and pistons break it.
     */
    public static final Properties LEAVES = Properties.of().mapColor(MapColor.PLANT).strength(0.2F).randomTicks().sound(SoundType.GRASS).noOcclusion()
            .isValidSpawn((state, level, pos, entityType) -> entityType == EntityType.OCELOT || entityType == EntityType.PARROT).isSuffocating((state, level, pos) -> false)
            .isViewBlocking((state, level, pos) -> false).ignitedByLava().pushReaction(PushReaction.DESTROY).isRedstoneConductor((state, level, pos) -> false);

    /**
     * UniformInt.of(min, max) returns each whole number from min to max inclusive with equal
     * chance each time it is sampled, e.g. 3 to 7 gives one of five values.
     */
    public static class IntProperties {
        public static final IntProvider AMBER_ORE = UniformInt.of(3, 7);
        public static final IntProvider ENCASED_ICE_ORE = UniformInt.of(3, 7);
        public static final IntProvider AQUAMARINE_ORE = UniformInt.of(3, 7);
        public static final IntProvider PERIDOT_ORE = UniformInt.of(3, 7);
        public static final IntProvider RUBY_ORE = UniformInt.of(3, 7);
        /**
         * These two ranges can return 0.
         */
        public static final IntProvider FOSSIL_ORE = UniformInt.of(0, 2);
        public static final IntProvider FROZEN_REMAINS = UniformInt.of(0, 2);
    }

}
