/*
 * Places grove moss as a floor cover, a hanging block or a wall block, depending on where the
 * player looks. getPlacementState walks the look directions nearest first and picks the first
 * state that can survive. It accepts that state only if nothing obstructs it; otherwise it returns
 * null and nothing is placed.
 */
package jp.synobex.server.item.obj;

import javax.annotation.Nullable;

import jp.synobex.server.block.NWBlocks;
import jp.synobex.server.block.plant.obj.GroveMossCoverBlock;
import jp.synobex.server.block.plant.obj.GroveMossHangingBlock;
import jp.synobex.server.block.plant.obj.GroveMossWallBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;

import org.jetbrains.annotations.NotNull;

public class GroveMossItem extends BlockItem {
    /**
     * Resolved when the item is constructed, so the three moss blocks must already be registered.
     */
    protected final GroveMossWallBlock wallBlock = NWBlocks.GROVE_MOSS_WALL.get();
    protected final GroveMossHangingBlock hangingBlock = NWBlocks.GROVE_MOSS_HANGING.get();
    protected final GroveMossCoverBlock coverBlock = NWBlocks.GROVE_MOSS_COVER.get();

    public GroveMossItem(Properties pProperties) {
        super(NWBlocks.GROVE_MOSS_COVER.get(), pProperties);
    }

    protected boolean canPlace(LevelReader pLevelReader, BlockState pState, BlockPos pPos) {
        return pState.canSurvive(pLevelReader, pPos);
    }

    @Override
    public @NotNull String getDescriptionId() {
        // A fixed translation key, replacing the one BlockItem would take from the cover block.
        return "newworld.item.grove_moss_cover";
    }

    @Nullable
    protected BlockState getPlacementState(@NotNull BlockPlaceContext pContext) {
        BlockState blockstate = this.wallBlock.getStateForPlacement(pContext);
        BlockState blockstate1 = this.hangingBlock.getStateForPlacement(pContext);
        BlockState blockstate2 = this.coverBlock.getStateForPlacement(pContext);
        BlockState blockstate3 = null;
        LevelReader levelreader = pContext.getLevel();
        BlockPos blockpos = pContext.getClickedPos();

        for(Direction direction : pContext.getNearestLookingDirections()) {
            // DOWN maps to cover, UP to hanging, and any horizontal direction to wall. Looking at
            // the floor tries cover first; if cover can't survive there, the next direction's
            // state is tried.
            BlockState blockstate4 = direction == Direction.DOWN ? blockstate2 : (direction == Direction.UP ? blockstate1 : blockstate);
            if (blockstate4 != null && this.canPlace(levelreader, blockstate4, blockpos)) {
                blockstate3 = blockstate4;
                break;
            }
        }

        return blockstate3 != null && levelreader.isUnobstructed(blockstate3, blockpos, CollisionContext.empty()) ? blockstate3 : null;
    }
}
