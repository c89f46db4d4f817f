/*
 * Builds and registers the full block and item set for one tree type from a name and a map colour.
 * The constructor first registers a BlockSetType and a WoodType under "newworld:" plus the name,
 * then queues deferred blocks whose suppliers create the blocks later. The register helper pairs
 * each block with a BlockItem of the same name that uses the shared item Properties. Several
 * suppliers call LOG.get(), BLOCK.get(), SIGN.get() or HANGING_SIGN.get(), so those blocks must
 * exist before their dependents are created. Sign items are registered directly, with their own
 * stack size.
 */
package jp.synobex.server.block.obj.group;

import java.util.function.Supplier;

import jp.synobex.server.block.NWBlockProperties;
import jp.synobex.server.block.obj.BenchBlock;
import jp.synobex.server.block.obj.HollowLogBlock;
import jp.synobex.server.block.obj.entityblock.vanilla.NWCeilingHangingSignBlock;
import jp.synobex.server.block.obj.entityblock.vanilla.NWStandingSignBlock;
import jp.synobex.server.block.obj.entityblock.vanilla.NWWallHangingSignBlock;
import jp.synobex.server.block.obj.entityblock.vanilla.NWWallSignBlock;
import jp.synobex.server.item.NWItems;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.HangingSignItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SignItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Every block of one tree: logs, wood, planks and what is made of them, signs, leaves, the hollow
 * log and the bench, each with its item. The wood type "newworld:name" is registered at once, so
 * its signs and fence gates can name it.
 */
public class NWWoodGroup {
    /**
     * BLOCK holds the planks; slabs, stairs, fences and the fence gate copy its properties.
     */
    public final DeferredBlock<Block> BLOCK;
    public final DeferredBlock<Block> SLAB;
    public final DeferredBlock<Block> STAIRS;
    public final DeferredBlock<Block> FENCE;
    public final DeferredBlock<Block> LOG_FENCE;
    public final DeferredBlock<Block> FENCE_GATE;
    public final DeferredBlock<Block> LOG_FENCE_GATE;
    public final DeferredBlock<Block> LOG;
    public final DeferredBlock<Block> HOLLOW_LOG;
    public final DeferredBlock<Block> STRIPPED_LOG;
    public final DeferredBlock<Block> WOOD;
    public final DeferredBlock<Block> STRIPPED_WOOD;
    public final DeferredBlock<Block> DOOR;
    public final DeferredBlock<Block> BUTTON;
    public final DeferredBlock<Block> SIGN;
    public final DeferredBlock<Block> WALL_SIGN;
    public final DeferredBlock<Block> TRAPDOOR;
    public final DeferredBlock<Block> PRESSURE_PLATE;
    public final DeferredBlock<Block> BENCH;
    public final DeferredBlock<Block> HANGING_SIGN;
    public final DeferredBlock<Block> HANGING_SIGN_WALL;
    public final DeferredBlock<Block> LEAVES;
    /**
     * These are the only items kept as fields, because the helper registers and discards the items
     * of every other block.
     */
    public final DeferredItem<Item> SIGN_ITEM;
    public final DeferredItem<Item> HANGING_SIGN_ITEM;

    /**
     * These are kept in fields so the deferred lambdas can hand them to doors, buttons, gates and
     * signs when those blocks are finally built.
     */
    private final BlockSetType blockSetType;
    private final WoodType woodType;

    /**
     * The same empty Properties object is passed to every BlockItem the helper makes, so they all
     * share one item setting.
     */
    public NWWoodGroup(String name, MapColor color, Item.Properties empty, DeferredRegister.Blocks blockRegister) {
        // The set type must exist before the WoodType, which takes it as an argument.
        this.blockSetType = BlockSetType.register(new BlockSetType("newworld:" + name));
        this.woodType = WoodType.register(new WoodType("newworld:" + name, this.blockSetType));

        // Each log and wood copies its oak counterpart and changes only the map colour.
        LOG = register(blockRegister, name + "_log", () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG).mapColor(color)), empty);
        WOOD = register(blockRegister, name + "_wood", () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_WOOD).mapColor(color)), empty);
        STRIPPED_LOG = register(blockRegister, "stripped_" + name + "_log", () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STRIPPED_OAK_LOG).mapColor(color)), empty);
        STRIPPED_WOOD = register(blockRegister, "stripped_" + name + "_wood", () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STRIPPED_OAK_WOOD).mapColor(color)), empty);
        // The hollow log and the log fences take the log's look, the rest the planks'.
        HOLLOW_LOG = register(blockRegister, "hollow_" + name + "_log", () -> new HollowLogBlock(BlockBehaviour.Properties.ofFullCopy(LOG.get()).noOcclusion().dynamicShape()), empty);
        // The planks come from oak planks; the slab, stairs, fence and gate below copy them
        // through BLOCK.get() when they are created.
        BLOCK = register(blockRegister, name + "_planks", () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS).mapColor(color)), empty);
        SLAB = register(blockRegister, name + "_slab", () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(BLOCK.get())), empty);
        // Stairs also need the planks' default state as their base state, which again requires the
        // planks to exist first.
        STAIRS = register(blockRegister, name + "_stair", () -> new StairBlock(BLOCK.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(BLOCK.get())), empty);
        FENCE = register(blockRegister, name + "_fence", () -> new FenceBlock(BlockBehaviour.Properties.ofFullCopy(BLOCK.get())), empty);
        // Fence gates take the WoodType, and doors, trapdoors, the button and the pressure plate
        // take the BlockSetType.
        FENCE_GATE = register(blockRegister, name + "_fence_gate", () -> new FenceGateBlock(this.woodType, BlockBehaviour.Properties.ofFullCopy(BLOCK.get())), empty);
        LOG_FENCE = register(blockRegister, name + "_log_fence", () -> new FenceBlock(BlockBehaviour.Properties.ofFullCopy(LOG.get())), empty);
        LOG_FENCE_GATE = register(blockRegister, name + "_log_fence_gate", () -> new FenceGateBlock(this.woodType, BlockBehaviour.Properties.ofFullCopy(LOG.get())), empty);
        DOOR = register(blockRegister, name + "_door", () -> new DoorBlock(this.blockSetType, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_DOOR).mapColor(color)), empty);
        TRAPDOOR = register(blockRegister, name + "_trapdoor", () -> new TrapDoorBlock(this.blockSetType, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_TRAPDOOR).mapColor(color)), empty);
        // 30 ticks, as long as a wooden button stays pressed.
        BUTTON = register(blockRegister, name + "_button", () -> new ButtonBlock(this.blockSetType, 30, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_BUTTON)), empty);
        PRESSURE_PLATE = register(blockRegister, name + "_pressure_plate", () -> new PressurePlateBlock(this.blockSetType, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PRESSURE_PLATE).mapColor(color)), empty);
        // Leaves use the shared NWBlockProperties.LEAVES, so they get no tree colour.
        LEAVES = register(blockRegister, name + "_leaves", () -> new LeavesBlock(NWBlockProperties.LEAVES), empty);
        // The bench is built by its own constructor, taking neither the colour nor the wood
        // properties.
        BENCH = register(blockRegister, name + "_bench", BenchBlock::new, empty);

        // Signs get no block item of their own: the sign items below place the standing or the
        // wall form.
        SIGN = blockRegister.register(name + "_sign", () -> new NWStandingSignBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_SIGN).mapColor(color), this.woodType));
        // dropsLike makes the wall sign use the standing sign's loot, which needs SIGN to be
        // created first.
        WALL_SIGN = blockRegister.register(name + "_wall_sign", () -> new NWWallSignBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_WALL_SIGN).mapColor(color).dropsLike(SIGN.get()), this.woodType));
        HANGING_SIGN = blockRegister.register(name + "_hanging_sign", () -> new NWCeilingHangingSignBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_HANGING_SIGN).mapColor(color), this.woodType));
        // In the same way, the wall hanging sign drops like the ceiling hanging sign.
        HANGING_SIGN_WALL = blockRegister.register(name + "_wall_hanging_sign", () -> new NWWallHangingSignBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_WALL_HANGING_SIGN).mapColor(color).dropsLike(HANGING_SIGN.get()), this.woodType));
        // Signs stack to 16 like vanilla ones; a new Properties keeps the shared empty one as it is.
        SIGN_ITEM = NWItems.register(name + "_sign", () -> new SignItem(new Item.Properties().stacksTo(16), SIGN.get(), WALL_SIGN.get()));
        // HangingSignItem takes its blocks before the Properties, while SignItem above takes the
        // Properties first.
        HANGING_SIGN_ITEM = NWItems.register(name + "_hanging_sign", () -> new HangingSignItem(HANGING_SIGN.get(), HANGING_SIGN_WALL.get(), new Item.Properties().stacksTo(16)));
    }

    /**
     * The helper registers the block and an item of the same registry name, then returns the block
     * holder.
     */
    private static DeferredBlock<Block> register(DeferredRegister.Blocks blockRegister, String name, Supplier<Block> block, Item.Properties empty) {
        DeferredBlock<Block> temp = blockRegister.register(name, block);
        // The item supplier calls temp.get() only when the item is created, so the block must
        // already be registered by then.
        NWItems.register(name, () -> new BlockItem(temp.get(), empty));
        return temp;
    }

    public WoodType getWoodType() {
        return this.woodType;
    }
}
