/*
 * Releases the butterfly that a filled net stands for. On the server, useOn builds a butterfly
 * entity with this item's variant and places it in front of the clicked face. It then swaps the
 * net for an empty one unless the player is in creative.
 */
package jp.synobex.server.item.obj.entity;

import jp.synobex.server.animal.NWAnimals;
import jp.synobex.server.entity.living.animal.insect.ButterFly;
import jp.synobex.server.entity.objects.enums.NWButterflyVariant;
import jp.synobex.server.item.NWItems;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

/**
 * A net holding a caught butterfly. Used on a block it lets the butterfly go in front of that
 * face and turns back into an empty net.
 */
public class NWButterflyNet extends Item {
    private final NWButterflyVariant variant;

    public NWButterflyNet(Properties pProperties, NWButterflyVariant variant) {
        super(pProperties);
        this.variant = variant;
    }

    @Override
    public @NotNull InteractionResult useOn(UseOnContext pContext) {
        Level level = pContext.getLevel();
        if (level.isClientSide) {
            return InteractionResult.SUCCESS;
        }
        ButterFly butterFly = NWAnimals.BUTTERFLY.getAnimalAttributes().getEntityType().create(level);
        // create returns null when the entity type can't be made in this level; nothing is
        // released then and the net is kept.
        if (butterFly == null) {
            return InteractionResult.FAIL;
        }
        BlockPos pos = pContext.getClickedPos().relative(pContext.getClickedFace());
        // Centres the butterfly on the block's x and z at its floor, facing the player's yaw with
        // level pitch.
        butterFly.moveTo(pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D, pContext.getRotation(), 0.0F);
        butterFly.setVariant(this.variant);
        level.addFreshEntity(butterFly);
        Player player = pContext.getPlayer();
        // Creative players keep the filled net.
        if (player == null || !player.isCreative()) {
            // Shrinking first frees the hand slot when it held one net, so addItem can put the
            // empty net there; if it still won't fit, it is dropped at the player.
            pContext.getItemInHand().shrink(1);
            ItemStack emptyNet = new ItemStack(NWItems.BUTTERFLY_NET.get());
            if (player != null && !player.addItem(emptyNet)) {
                player.drop(emptyNet, false);
            }
        }
        return InteractionResult.CONSUME;
    }
}
