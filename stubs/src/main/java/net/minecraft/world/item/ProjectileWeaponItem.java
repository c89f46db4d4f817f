// Stand-in for Minecraft's net.minecraft.world.item.ProjectileWeaponItem (with NeoForge's customArrow hook): a weapon that shoots ammo items.
package net.minecraft.world.item;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public abstract class ProjectileWeaponItem extends Item {
	public ProjectileWeaponItem(Properties properties) {
		super(properties);
	}

	public Predicate<ItemStack> getSupportedHeldProjectiles() {
		return getAllSupportedProjectiles();
	}

	public abstract Predicate<ItemStack> getAllSupportedProjectiles();

	public abstract int getDefaultProjectileRange();

	protected abstract void shootProjectile(LivingEntity shooter, Projectile projectile, int index, float velocity, float inaccuracy, float angle, LivingEntity target);

	/** Makes one projectile per ammo stack, aims it (spread evenly over 10 degrees when several) and adds it to the level. */
	protected void shoot(ServerLevel level, LivingEntity shooter, InteractionHand hand, ItemStack weapon, List<ItemStack> projectiles, float velocity, float inaccuracy, boolean isCrit, LivingEntity target) {
		int n = projectiles.size();
		// A fixed 10 degrees here; Minecraft takes the spread from the weapon's enchantments.
		float spread = n == 1 ? 0.0F : 10.0F;
		float step = n == 1 ? 0.0F : spread / (n - 1);
		for (int i = 0; i < n; i++) {
			ItemStack ammo = projectiles.get(i);
			if (ammo.isEmpty()) continue;
			Projectile projectile = createProjectile(level, shooter, weapon, ammo, isCrit);
			shootProjectile(shooter, projectile, i, velocity, inaccuracy, -spread / 2.0F + i * step, target);
			level.addFreshEntity(projectile);
			weapon.hurtAndBreak(1, shooter);
			if (weapon.isEmpty()) break;
		}
	}

	/** Subclasses make their own projectile; the host's default is an arrow, which is not part of this stand-in. */
	protected Projectile createProjectile(Level level, LivingEntity shooter, ItemStack weapon, ItemStack ammo, boolean isCrit) {
		throw new UnsupportedOperationException(getClass().getName() + " makes no projectile");
	}

	public AbstractArrow customArrow(AbstractArrow arrow, ItemStack projectileStack, ItemStack weaponStack) {
		return arrow;
	}
}
