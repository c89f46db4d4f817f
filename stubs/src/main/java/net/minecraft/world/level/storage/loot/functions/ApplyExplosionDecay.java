// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.ApplyExplosionDecay: loses some items when blown up.
package net.minecraft.world.level.storage.loot.functions;

public class ApplyExplosionDecay {
	public static LootItemConditionalFunction.Builder<?> explosionDecay() {
		return LootItemConditionalFunction.simpleBuilder("minecraft:explosion_decay");
	}
}
