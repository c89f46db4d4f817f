/*
 * Hangs a sign entity on a wall. useOn finds the block in front of the clicked face and checks
 * that face and the player's build rights. It then asks the SignFactory for the entity and adds it
 * only on the server, while both sides use up one item. The factory is the only part that changes
 * per item, so one class serves every sign kind.
 */
package jp.synobex.server.item.obj;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.decoration.HangingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;

import org.jetbrains.annotations.NotNull;

/**
 * Hangs a sign entity (paddock, arrow, attraction sign or mural) on the side of the clicked block,
 * the way a painting is hung. The factory builds the entity facing away from the wall.
 */
public class NWSignItem extends Item {
    private final SignFactory factory;

    public NWSignItem(Properties pProperties, SignFactory factory) {
        super(pProperties);
        this.factory = factory;
    }

    @Override
    public @NotNull InteractionResult useOn(UseOnContext pContext) {
        Direction direction = pContext.getClickedFace();
        BlockPos pos = pContext.getClickedPos().relative(direction);
        Player player = pContext.getPlayer();
        ItemStack stack = pContext.getItemInHand();
        // Top and bottom faces fail, so signs only ever go on the four side faces; with no player
        // the permission check is skipped.
        if (direction.getAxis().isVertical() || (player != null && !player.mayUseItemAt(pos, direction, stack))) {
            return InteractionResult.FAIL;
        }
        Level level = pContext.getLevel();
        HangingEntity sign = this.factory.create(level, pos, direction, stack);
        // A sign without room or support is not placed: CONSUME ends the use with nothing added
        // and nothing spent.
        if (!sign.survives()) {
            return InteractionResult.CONSUME;
        }
        if (!level.isClientSide) {
            sign.playPlacementSound();
            level.gameEvent(player, GameEvent.ENTITY_PLACE, sign.position());
            level.addFreshEntity(sign);
        }
        // The stack shrinks on both sides so the client shows the new count at once; only the
        // server adds the entity.
        stack.shrink(1);
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    @FunctionalInterface
    public interface SignFactory {
        HangingEntity create(Level level, BlockPos pos, Direction direction, ItemStack stack);
    }
}
