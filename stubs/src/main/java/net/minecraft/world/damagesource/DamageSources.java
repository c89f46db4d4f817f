// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSources: makes damage sources of the level's damage types.
package net.minecraft.world.damagesource;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
	private final Map<ResourceKey<DamageType>, Holder<DamageType>> types = new HashMap<>();

	public DamageSources() {
	}

	/** Damage types are not read from data in the stand-in: each key makes its own type. */
	public DamageSources(RegistryAccess registryAccess) {
	}

	/** Each damage type is known by its key; its message id is the key's path. */
	public Holder<DamageType> type(ResourceKey<DamageType> key) {
		// Message ids here are key paths, such as in_wall; vanilla data gives some other ids, such
		// as inWall.
		return this.types.computeIfAbsent(key, k -> new Holder.Reference<>(k, new DamageType(k.location().getPath())));
	}

	public DamageSource source(ResourceKey<DamageType> key) {
		return new DamageSource(this.type(key));
	}

	public DamageSource source(ResourceKey<DamageType> key, @Nullable Entity entity) {
		return new DamageSource(this.type(key), entity);
	}

	public DamageSource source(ResourceKey<DamageType> key, @Nullable Entity direct, @Nullable Entity causing) {
		return new DamageSource(this.type(key), direct, causing);
	}

	public DamageSource generic() {
		return this.source(DamageTypes.GENERIC);
	}

	public DamageSource genericKill() {
		return this.source(DamageTypes.GENERIC_KILL);
	}

	public DamageSource fall() {
		return this.source(DamageTypes.FALL);
	}

	public DamageSource drown() {
		return this.source(DamageTypes.DROWN);
	}

	public DamageSource inWall() {
		return this.source(DamageTypes.IN_WALL);
	}

	public DamageSource mobAttack(LivingEntity mob) {
		return this.source(DamageTypes.MOB_ATTACK, mob);
	}

	public DamageSource playerAttack(Player player) {
		return this.source(DamageTypes.PLAYER_ATTACK, player);
	}

	public DamageSource arrow(Entity arrow, @Nullable Entity owner) {
		return this.source(DamageTypes.ARROW, arrow, owner);
	}
}
