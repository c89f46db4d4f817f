/*
 * Fires darts from a pistol on the server. use picks a dart, fires it through the parent's shoot
 * routine and starts a cooldown. Speed, spread and damage come from a DartGunAttributes tier plus
 * a scoped flag. shoot's crit argument carries the lethal choice into createProjectile.
 */
package jp.synobex.server.item.obj;

import java.util.List;
import java.util.function.Predicate;

import jp.synobex.server.entity.other.DartEntity;
import jp.synobex.server.item.NWItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DartGun extends ProjectileWeaponItem {
    /**
     * Accepts only tranquilizer and lethal darts, and is also returned as the supported-ammo
     * predicate.
     */
    public static final Predicate<ItemStack> DART = stack -> stack.is(NWItems.DART_TRANQUILIZER) || stack.is(NWItems.DART_LETHAL);

    public static final DartGunAttributes TIER_1 = new DartGunAttributes(1200, 11, 5);
    public static final DartGunAttributes TIER_2 = new DartGunAttributes(1500, 16, 7);
    public static final DartGunAttributes TIER_3 = new DartGunAttributes(1800, 19, 9);
    public static final DartGunAttributes TIER_4 = new DartGunAttributes(2100, 24, 11);
    public static final DartGunAttributes TIER_5 = new DartGunAttributes(2400, 29, 13);

    private final DartGunAttributes attributes;
    private final boolean scoped;

    public DartGun(Properties pProperties, DartGunAttributes attributes) {
        this(pProperties, attributes, false);
    }

    public DartGun(Properties pProperties, DartGunAttributes attributes, boolean scoped) {
        super(pProperties);
        this.scoped = scoped;
        this.attributes = attributes;
    }


    @Override
    public @NotNull InteractionResultHolder<ItemStack> use(Level pLevel, Player pPlayer, @NotNull InteractionHand pUsedHand) {
        ItemStack itemstack = pPlayer.getItemInHand(pUsedHand);

        // The ammo search and firing run only on the server, since shoot takes a ServerLevel.
        if (!pLevel.isClientSide) {
            ItemStack itemstack1 = null;
            // When fired from the main hand, a dart held in the off hand takes priority over the
            // inventory.
            if (pUsedHand == InteractionHand.MAIN_HAND) {
                ItemStack offhandItems = pPlayer.getOffhandItem();
                if (offhandItems.is(NWItems.DART_LETHAL) || offhandItems.is(NWItems.DART_TRANQUILIZER)) {
                    itemstack1 = offhandItems;
                }
            }

            if (itemstack1 == null) {
                // ищу дротики
                for (ItemStack item : pPlayer.getInventory().items) {
                    if (item.is(NWItems.DART_LETHAL) || item.is(NWItems.DART_TRANQUILIZER)) {
                        itemstack1 = item;
                        break;
                    }
                }
                if (itemstack1 == null) {
                    if (pPlayer.isCreative()) {
                        itemstack1 = NWItems.DART_TRANQUILIZER.toStack();
                    }
                }
            }

            if (itemstack1 != null) {
                // Launch speed scales with range. TIER_3's range of 19 gives 0.15 × 19 = 2.85, or
                // 3.23 when scoped. Scoped guns also cut inaccuracy from 2.0 to 0.2.
                float v = (scoped ? 0.17F : 0.15F) * attributes.range();
                if (itemstack1.is(NWItems.DART_LETHAL)) {
                    this.shoot(((ServerLevel)pLevel), pPlayer, pUsedHand, itemstack, List.of(itemstack1), v, scoped ? 0.2F : 2F, true, null);
                }
                else if (itemstack1.is(NWItems.DART_TRANQUILIZER)) {
                    this.shoot(((ServerLevel)pLevel), pPlayer, pUsedHand, itemstack, List.of(itemstack1), v, scoped ? 0.2F : 2F, false, null);
                }


                // Shrinks the found stack itself, so the dart leaves the off hand or inventory.
                // Creative players keep theirs.
                if (!pPlayer.isCreative()) {
                    itemstack1.shrink(1);
                }
                pPlayer.getCooldowns().addCooldown(this, 15);
            }
        }


        // The result comes from the parent's use whether or not a dart was fired.
        return super.use(pLevel, pPlayer, pUsedHand);
    }

    @Override
    public @NotNull Predicate<ItemStack> getAllSupportedProjectiles() {
        return DART;
    }

    @Override
    public int getDefaultProjectileRange() {
        return attributes.range();
    }

    @Override
    protected void shootProjectile(@NotNull LivingEntity pShooter, Projectile pProjectile, int pIndex, float pVelocity, float pInaccuracy, float pAngle, @Nullable LivingEntity pTarget) {
        // Aims from the shooter's pitch and yaw, with yaw shifted by pAngle. Velocity and
        // inaccuracy pass straight through.
        pProjectile.shootFromRotation(pShooter, pShooter.getXRot(), pShooter.getYRot() + pAngle, 0.0F, pVelocity, pInaccuracy);
    }

    protected @NotNull Projectile createProjectile(@NotNull Level pLevel, @NotNull LivingEntity pShooter, @NotNull ItemStack pPistolStack, ItemStack pAmmoStack, boolean pIsCrit) {
        // Ammo whose item is not a DartItem is built as a tranquilizer dart, but the ammo stack is
        // still passed along.
        DartItem dart = (pAmmoStack.getItem() instanceof DartItem arrowitem) ? arrowitem :((DartItem) NWItems.DART_TRANQUILIZER.get());
        DartEntity dartEntity = dart.createDart(pLevel, pAmmoStack, pShooter, pPistolStack);

        // use passes true only for lethal darts, so this flag sets both the crit mark and
        // lethality.
        if (pIsCrit) {
            dartEntity.setCritArrow(true);
            dartEntity.setIsLethal();
        }

        // Base damage comes from the tier: 5 for TIER_1, up to 13 for TIER_5.
        dartEntity.setBaseDamage(attributes.damage());

        return customArrow(dartEntity, pAmmoStack, pPistolStack);
    }
}
