/*
 * A block whose only behaviour is opening a menu. An empty-hand use on the server asks the block
 * state for its menu provider. getMenuProvider builds a SimpleMenuProvider that creates an
 * EditorsWorkbenchMenu tied to this level and position, under a translatable title.
 */
package jp.synobex.server.block.obj;

import jp.synobex.server.menu.machine.EditorsWorkbenchMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.NotNull;

/**
 * The editor's workbench: like a loom, it opens a menu in which a blank signpost and a plant or
 * coral item become an attraction sign. It keeps no items itself.
 */
public class EditorsWorkbench extends Block {
    private static final Component CONTAINER_TITLE = Component.translatable("container.newworld.editors_workbench");

    public EditorsWorkbench(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    protected @NotNull InteractionResult useWithoutItem(@NotNull BlockState pState, Level pLevel, @NotNull BlockPos pPos,
                                                        @NotNull Player pPlayer, @NotNull BlockHitResult pHitResult) {
        // The menu is opened only on the server, which then sends it to the client.
        if (!pLevel.isClientSide) {
            pPlayer.openMenu(pState.getMenuProvider(pLevel, pPos));
        }
        // The client gets SUCCESS, so the hand swings; the server gets CONSUME, so the use is
        // handled and goes no further.
        return InteractionResult.sidedSuccess(pLevel.isClientSide);
    }

    @Override
    protected MenuProvider getMenuProvider(@NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos) {
        // A new menu is built each time it is opened, using the window id and inventory that
        // openMenu supplies; ContainerLevelAccess passes this level and position into the menu.
        return new SimpleMenuProvider((id, inventory, player) -> new EditorsWorkbenchMenu(id, inventory, ContainerLevelAccess.create(pLevel, pPos)), CONTAINER_TITLE);
    }
}
