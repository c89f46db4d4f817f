/*
 * Block datagen data that also carries a DeferredBlock handle next to the block and item model
 * types. Its two constructors differ only in whether an override name is passed to
 * BlockDataObject.
 */
package jp.synobex.datagen.obj;

import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;

public class SignDataObject extends BlockDataObject {
    /**
     * Kept as a deferred handle, so the actual block is resolved only when a caller calls get on
     * it.
     */
    private final DeferredBlock<Block> block;

    public SignDataObject(DeferredBlock<Block> other, String translation,String prefix, BlockModelType modelType, ItemModelType itemModelType, String overrideName){
        super(translation,prefix, modelType,itemModelType,overrideName);
        this.block = other;
    }

    public SignDataObject(DeferredBlock<Block> other, String translation,String prefix, BlockModelType modelType, ItemModelType itemModelType){
        super(translation,prefix, modelType,itemModelType);
        this.block = other;
    }

    public DeferredBlock<Block> getBlock(){
        return block;
    }
}
