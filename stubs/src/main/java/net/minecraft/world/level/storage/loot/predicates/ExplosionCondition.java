// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.predicates.ExplosionCondition: passes when the drop survives the explosion.
package net.minecraft.world.level.storage.loot.predicates;

public class ExplosionCondition {
	public static LootItemCondition.Builder survivesExplosion() {
		return () -> LootItemCondition.of("minecraft:survives_explosion");
	}
}
