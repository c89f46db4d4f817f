// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition: passes when the broken block has given property values.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;

/**
 * The condition is only loot table JSON; no block state is ever tested here.
 */
public class LootItemBlockStatePropertyCondition {
	public static Builder hasBlockStateProperties(Block block) {
		return new Builder(block);
	}

	public static class Builder implements LootItemCondition.Builder {
		private final Block block;
		private StatePropertiesPredicate properties;

		public Builder(Block block) {
			this.block = block;
		}

		public Builder setProperties(StatePropertiesPredicate.Builder properties) {
			this.properties = properties.build().orElse(null);
			return this;
		}

		@Override
		public LootItemCondition build() {
			String id = BuiltInRegistries.BLOCK.getKey(block).toString();
			return properties == null ? LootItemCondition.of("minecraft:block_state_property", "block", id)
					: LootItemCondition.of("minecraft:block_state_property", "block", id, "properties", properties.toJson());
		}
	}
}
