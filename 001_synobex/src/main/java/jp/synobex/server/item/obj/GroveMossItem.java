/*
 * Places grove moss as one of three block variants: floor cover, hanging moss or wall moss. For
 * each placement it asks all three blocks for a placement state. It then walks the player's
 * looking directions from nearest to farthest and takes the first state whose block can survive at
 * the clicked position. Placement is refused when no state is found or the spot is blocked by an
 * entity.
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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;

import org.jetbrains.annotations.NotNull;

public class GroveMossItem extends BlockItem {
    /**
     * The three fields are resolved from the registry when the item is built, so the blocks must
     * already be registered. A registered block of another type would throw ClassCastException
     * here.
     */
    protected final GroveMossWallBlock wallBlock = (GroveMossWallBlock) NWBlocks.GROVE_MOSS_WALL.get();
    protected final GroveMossHangingBlock hangingBlock = (GroveMossHangingBlock) NWBlocks.GROVE_MOSS_HANGING.get();
    protected final GroveMossCoverBlock coverBlock = (GroveMossCoverBlock) NWBlocks.GROVE_MOSS_COVER.get();

    public GroveMossItem(Properties pProperties) {
        // The cover block is the block this BlockItem is tied to, even though the other two
        // variants may be the ones that get placed.
        super((Block) NWBlocks.GROVE_MOSS_COVER.get(), pProperties);
    }

    /**
     * Survival is the only test, so a subclass can add placement rules by overriding this method.
     */
    protected boolean canPlace(LevelReader pLevel, BlockState pState, BlockPos pPos) {
        return pState.canSurvive(pLevel, pPos);
    }

    @Override
    public @NotNull String getDescriptionId() {
        return "newworld.item.grove_moss";
    }

    // Picks cover, hanging or wall moss depending on the nearest looking direction that can survive
    @Override
    protected @Nullable BlockState getPlacementState(@NotNull BlockPlaceContext pContext) {
        // Any of these three states may be null. The loop skips null states and moves on to the
        // next direction.
        BlockState wallState = wallBlock.getStateForPlacement(pContext);
        BlockState hangingState = hangingBlock.getStateForPlacement(pContext);
        BlockState coverState = coverBlock.getStateForPlacement(pContext);
        BlockState state = null;
        LevelReader level = pContext.getLevel();
        BlockPos clickedPos = pContext.getClickedPos();
        for(Direction direction : pContext.getNearestLookingDirections()) {
            // Looking DOWN selects cover and looking UP selects hanging moss. A player looking
            // mostly at a floor gets DOWN first, and if cover can't survive there, the next
            // direction, such as NORTH, tries the wall state.
            BlockState blockstate2 = direction == Direction.DOWN
                    ? coverState
                    : (direction == Direction.UP ? hangingState : wallState);
            if (blockstate2 != null && canPlace(level, blockstate2, clickedPos)) {
                state = blockstate2;
                break;
            }
        }
        // A null result makes BlockItem refuse the placement, which also happens when an entity
        // occupies the chosen state's collision shape.
        return state != null && level.isUnobstructed(state, clickedPos, CollisionContext.empty()) ? state : null;
    }
}
