/*
 * Keeps a static registry of the fence kinds, filled once when the class loads, and maps a post's
 * block state to the first registered kind whose block tag it carries.
 */
package jp.synobex.server.generic.fence;

import java.util.ArrayList;

import jp.synobex.NewWorld;
import jp.synobex.server.generic.fence.obj.HeavyFenceType;
import jp.synobex.server.generic.fence.obj.MidFenceType;
import jp.synobex.server.generic.fence.obj.StandardFenceType;

import net.minecraft.world.level.block.state.BlockState;

public class FenceTypes {
    private static final ArrayList<FenceType> FENCE_TYPES = new ArrayList<>();

    static {
        //Add any known fence types here
        register(new StandardFenceType());
        register(new MidFenceType());
        register(new HeavyFenceType());

    }

    public static void register(FenceType type){
        // contains compares by equals, which FenceType does not override, so only the very same
        // instance is skipped as a duplicate.
        if(!FENCE_TYPES.contains(type)){
            FENCE_TYPES.add(type);
        }
    }

    public static FenceType getTypeFromState(BlockState block) {
        for(FenceType fenceType : FENCE_TYPES){
            if(block.is(fenceType.getBlockTagKey())){
                return fenceType;
            }
        }

        // Callers get null here when the block carries none of the registered tags.
        NewWorld.getLOGGER().error("Didn't find a fence type there, did you forget to register it?");
        return null;
    }
}
