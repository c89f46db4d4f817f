/*
 * A container menu tied to the paddock sign block; it adds no slots of its own.
 */
package jp.synobex.server.menu;

import jp.synobex.server.block.NWBlocks;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public class PaddockSignMenu extends AbstractContainerMenu{

    /**
     * Protected, so only subclasses or classes in this package can create one.
     */
    protected PaddockSignMenu(@Nullable MenuType<?> pMenuType, int pContainerId) {
        super(pMenuType, pContainerId);
    }

    @Override
    public ItemStack quickMoveStack(Player pPlayer, int pIndex) {
        return null;
    }

    @Override
    public boolean stillValid(Player pPlayer) {
        // ContainerLevelAccess.NULL carries no level or position, so the block check never runs,
        // the result falls back to true, and the menu stays open.
        return stillValid(ContainerLevelAccess.NULL,pPlayer, NWBlocks.PADDOCK_SIGN.get());
    }
}
