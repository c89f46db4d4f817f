/*
 * Builds a full set of stone variants from one base name: a plain block plus button, pressure
 * plate, infested block, slab, stairs and wall, each registered on the given block register, with
 * a block item for each through NWItems. The base block is registered first. Every other supplier
 * reads it through BLOCK.get(), so the variants copy its settings only when the register creates
 * them. The public fields and the getters hand out the same holders.
 */
package jp.synobex.server.block.obj.group;

import jp.synobex.server.item.NWItems;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.InfestedBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class NWStoneGroup {
    public final DeferredBlock<Block> WALL;
    public final DeferredBlock<Block> SLAB;
    public final DeferredBlock<Block> STAIRS;
    public final DeferredBlock<Block> BLOCK;
    public final DeferredBlock<Block> BUTTON;
    public final DeferredBlock<Block> PRESSURE_PLATE;
    public final DeferredBlock<Block> INFESTED_BLOCK;

    /**
     * Ids come from name by fixed affixes: for name "granite_tiles" they are granite_tiles,
     * granite_tiles_button, granite_tiles_pressure_plate, infested_granite_tiles,
     * granite_tiles_slab, granite_tiles_stair and granite_tiles_wall, so two groups with one name
     * would register the same ids. All seven items share the single Item.Properties instance
     * passed as empty.
     */
    public NWStoneGroup(String name, BlockBehaviour.Properties baseBlock, Item.Properties empty, DeferredRegister.Blocks blockRegister){
        BLOCK = blockRegister.register(name, () -> new Block(baseBlock));
        // BlockSetType.STONE supplies the sounds and, for the plate, which entities trigger it; 20
        // is how many ticks the button stays pressed, one second at 20 ticks per second.
        BUTTON = blockRegister.register(name+"_button", () -> new ButtonBlock(BlockSetType.STONE, 20, BlockBehaviour.Properties.ofFullCopy(BLOCK.get())));
        PRESSURE_PLATE = blockRegister.register(name+"_pressure_plate", () -> new PressurePlateBlock(BlockSetType.STONE, BlockBehaviour.Properties.ofFullCopy(BLOCK.get())));
        INFESTED_BLOCK = blockRegister.register("infested_"+name, () -> new InfestedBlock(BLOCK.get(), BlockBehaviour.Properties.ofFullCopy(BLOCK.get())));
        SLAB = blockRegister.register(name+"_slab", () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(BLOCK.get())));
        // StairBlock takes the base block's default state as the state whose behaviour the stairs
        // borrow.
        STAIRS = blockRegister.register(name+"_stair", () -> new StairBlock(BLOCK.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(BLOCK.get())));
        WALL = blockRegister.register(name+"_wall", () -> new WallBlock(BlockBehaviour.Properties.ofFullCopy(BLOCK.get())));

        // Each item id equals its block id, so block and item entries line up by name.
        NWItems.register(name, () -> new BlockItem(BLOCK.get(), empty));
        NWItems.register(name+"_slab", () -> new BlockItem(SLAB.get(), empty));
        NWItems.register(name+"_stair", () -> new BlockItem(STAIRS.get(), empty));
        NWItems.register(name+"_wall", () -> new BlockItem(WALL.get(), empty));
        NWItems.register(name+"_button", () -> new BlockItem(BUTTON.get(), empty));
        NWItems.register(name+"_pressure_plate", () -> new BlockItem(PRESSURE_PLATE.get(), empty));
        NWItems.register("infested_"+name, () -> new BlockItem(INFESTED_BLOCK.get(), empty));
    }



    public DeferredBlock<Block> getWALL() {return WALL;}
    public DeferredBlock<Block> getSLAB() {return SLAB;}
    public DeferredBlock<Block> getSTAIRS() {return STAIRS;}
    public DeferredBlock<Block> getBLOCK() {return BLOCK;}
    public DeferredBlock<Block> getBUTTON() {return BUTTON;}
    public DeferredBlock<Block> getPRESSURE_PLATE() {return PRESSURE_PLATE;}
    public DeferredBlock<Block> getINFESTED_BLOCK() {return INFESTED_BLOCK;}
}
