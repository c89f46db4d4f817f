package jp.synobex.server.item.obj;

import jp.synobex.server.entity.NWEntities;
import jp.synobex.server.entity.other.DartEntity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Ammunition for the dart gun. The fired dart carries one item of the ammo stack, which is what
 * it drops when picked up again.
 */
public class DartItem extends Item {
    public DartItem(Properties pProperties) {
        super(pProperties);
    }

    public DartEntity createDart(Level pLevel, ItemStack pAmmo, LivingEntity pShooter, @Nullable ItemStack pWeapon) {
        // copyWithCount(1) gives a one-item copy, so the dart holds exactly one dart however large
        // the ammo stack is. The ammo stack is not shrunk here.
        return new DartEntity(NWEntities.DART.get(), pShooter, pLevel, pAmmo.copyWithCount(1), pWeapon);
    }
}
