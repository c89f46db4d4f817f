/*
 * Lets an empty net catch a ButterFly. The butterfly is removed and its net item is either swapped
 * into the hand or added to the inventory. Any other target gets the default item behaviour.
 */
package jp.synobex.server.item.obj;

import jp.synobex.server.entity.living.animal.insect.ButterFly;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class NWEmptyButterflyNet extends Item {
    public NWEmptyButterflyNet(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public @NotNull InteractionResult interactLivingEntity(@NotNull ItemStack pStack, @NotNull Player pPlayer, @NotNull LivingEntity pInteractionTarget, @NotNull InteractionHand pUsedHand) {
        if (pInteractionTarget instanceof ButterFly butterflyEntity) {
            // A lone net in survival is replaced in place, so no free inventory slot is needed.
            if (pStack.getCount() == 1 && !pPlayer.isCreative()) {
                pPlayer.setItemInHand(pUsedHand,butterflyEntity.getNetItem());
                butterflyEntity.discard();
                return InteractionResult.CONSUME;
            } else {
                // With a stack of several nets, or in creative, the filled net must fit in the
                // inventory. If it doesn't, FAIL is returned and the butterfly stays.
                if (pPlayer.addItem(butterflyEntity.getNetItem())) {
                    // Creative players keep their empty net.
                    if (!pPlayer.isCreative())pStack.shrink(1);
                    butterflyEntity.discard();
                    return InteractionResult.CONSUME;
                } else {
                    return InteractionResult.FAIL;
                }
            }
        }
        return super.interactLivingEntity(pStack, pPlayer, pInteractionTarget, pUsedHand);
    }
}
