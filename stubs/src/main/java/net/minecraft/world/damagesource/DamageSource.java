// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSource: a damage type with the entities that caused it.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class DamageSource {
	private final Holder<DamageType> type;
	@Nullable
	private final Entity causingEntity;
	@Nullable
	private final Entity directEntity;
	@Nullable
	private final Vec3 damageSourcePosition;

	public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity, @Nullable Vec3 position) {
		this.type = type;
		this.directEntity = directEntity;
		this.causingEntity = causingEntity;
		this.damageSourcePosition = position;
	}

	public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
		this(type, directEntity, causingEntity, null);
	}

	public DamageSource(Holder<DamageType> type, Vec3 position) {
		this(type, null, null, position);
	}

	public DamageSource(Holder<DamageType> type, @Nullable Entity entity) {
		this(type, entity, entity);
	}

	public DamageSource(Holder<DamageType> type) {
		this(type, null, null, null);
	}

	/** The entity responsible (the shooter of an arrow, the attacker). */
	@Nullable
	public Entity getEntity() {
		return this.causingEntity;
	}

	/** The entity that hit (the arrow itself, or the attacker). */
	@Nullable
	public Entity getDirectEntity() {
		return this.directEntity;
	}

	public boolean isDirect() {
		return this.causingEntity == this.directEntity;
	}

	@Nullable
	public Vec3 getSourcePosition() {
		if (this.damageSourcePosition != null) {
			return this.damageSourcePosition;
		}
		return this.directEntity != null ? this.directEntity.position() : null;
	}

	public Holder<DamageType> typeHolder() {
		return this.type;
	}

	public DamageType type() {
		return this.type.value();
	}

	public String getMsgId() {
		return this.type().msgId();
	}

	public boolean is(ResourceKey<DamageType> key) {
		return this.type.is(key);
	}

	@Override
	public String toString() {
		return "DamageSource (" + this.getMsgId() + ")";
	}
}
