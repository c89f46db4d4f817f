/*
 * Registers a base block with matching slab and stairs blocks, plus a block item for each under
 * the same names, and keeps the three deferred block handles. The slab and stairs copy the base
 * block's properties, so their suppliers only work once the base block exists.
 */
package jp.synobex.server.block.obj.group;

import jp.synobex.server.item.NWItems;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class NWSlabStairSet {
    public final DeferredBlock<Block> SLAB;
    public final DeferredBlock<Block> STAIRS;
    public final DeferredBlock<Block> BLOCK;

    public NWSlabStairSet(String name, BlockBehaviour.Properties baseBlock, Item.Properties empty, DeferredRegister.Blocks blockRegister) {
        // BLOCK must be assigned before the next two lines, because their lambdas capture it.
        // Their BLOCK.get() calls run only when the register creates those entries.
        this.BLOCK = blockRegister.register(name, () -> new Block(baseBlock));
        this.SLAB = blockRegister.register(name + "_slab", () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(BLOCK.get())));
        // Stairs use the "_stair" suffix, not "_stairs", and the item ids below reuse it.
        this.STAIRS = blockRegister.register(name + "_stair", () -> new StairBlock(BLOCK.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(BLOCK.get())));
        // All three items share the one Item.Properties instance passed in.
        NWItems.register(name, () -> new BlockItem(BLOCK.get(), empty));
        NWItems.register(name + "_slab", () -> new BlockItem(SLAB.get(), empty));
        NWItems.register(name + "_stair", () -> new BlockItem(STAIRS.get(), empty));
    }

    public DeferredBlock<Block> getSLAB() {
        return SLAB;
    }

    public DeferredBlock<Block> getSTAIRS() {
        return STAIRS;
    }

    public DeferredBlock<Block> getBLOCK() {
        return BLOCK;
    }
}
