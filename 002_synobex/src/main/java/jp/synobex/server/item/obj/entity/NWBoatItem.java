/*
 * Places a boat on right-click. use traces the player's view and builds a plain or chest boat of
 * the stored wood type at the hit point, turned to the player's yaw. The boat is spawned on the
 * server only when its box is free.
 */
package jp.synobex.server.item.obj.entity;

import jp.synobex.server.entity.other.NWBoatEntity;
import jp.synobex.server.entity.other.NWChestBoatEntity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

/**
 * Places a boat, or a chest boat, of one of this mod's woods where the player looks, facing the
 * way the player faces.
 */
public class NWBoatItem extends Item {
    private final boolean hasChest;
    private final NWBoatEntity.ModType type;

    public NWBoatItem(boolean pHasChest, NWBoatEntity.ModType pType, Properties pProperties) {
        super(pProperties);
        this.hasChest = pHasChest;
        this.type = pType;
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> use(@NotNull Level pLevel, Player pPlayer, @NotNull InteractionHand pHand) {
        ItemStack stack = pPlayer.getItemInHand(pHand);
        // Fluid.ANY lets the trace stop at a water surface, so the boat can be set on water; a
        // miss passes the use on to other handlers.
        HitResult hitResult = getPlayerPOVHitResult(pLevel, pPlayer, ClipContext.Fluid.ANY);
        if (hitResult.getType() != HitResult.Type.BLOCK) {
            return InteractionResultHolder.pass(stack);
        }
        Vec3 pos = hitResult.getLocation();
        Boat boat;
        // The wood type is set right after building and before the boat is added, so it spawns
        // with the right type.
        if (this.hasChest) {
            NWChestBoatEntity chestBoat = new NWChestBoatEntity(pLevel, pos.x, pos.y, pos.z);
            chestBoat.setNWBoatEntityType(this.type);
            boat = chestBoat;
        } else {
            NWBoatEntity plainBoat = new NWBoatEntity(pLevel, pos.x, pos.y, pos.z);
            plainBoat.setNWBoatEntityType(this.type);
            boat = plainBoat;
        }
        boat.setYRot(pPlayer.getYRot());
        // No room for the boat: nothing is placed.
        if (!pLevel.noCollision(boat, boat.getBoundingBox())) {
            return InteractionResultHolder.fail(stack);
        }
        if (!pLevel.isClientSide) {
            pLevel.addFreshEntity(boat);
            // consume leaves the stack as it is for players with infinite materials, as in
            // creative; the client only reports success, and the boat reaches it from the server.
            stack.consume(1, pPlayer);
        }
        return InteractionResultHolder.sidedSuccess(stack, pLevel.isClientSide());
    }
}
