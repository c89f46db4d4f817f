// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.entries.AlternativesEntry: the first of its children that applies.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class AlternativesEntry extends LootPoolEntryContainer {
	private final List<LootPoolEntryContainer> children;

	AlternativesEntry(List<LootPoolEntryContainer> children, List<LootItemCondition> conditions) {
		super(conditions);
		this.children = children;
	}

	public static Builder alternatives(LootPoolEntryContainer.Builder<?>... children) {
		return new Builder(children);
	}

	@Override
	public Map<String, Object> toJson() {
		Map<String, Object> json = new LinkedHashMap<>();
		json.put("type", "minecraft:alternatives");
		json.put("children", children.stream().map(LootPoolEntryContainer::toJson).toList());
		putConditions(json);
		return json;
	}

	public static class Builder extends LootPoolEntryContainer.Builder<Builder> {
		private final List<LootPoolEntryContainer> children = new ArrayList<>();

		public Builder(LootPoolEntryContainer.Builder<?>... children) {
			for (LootPoolEntryContainer.Builder<?> child : children)
				this.children.add(child.build());
		}

		@Override
		protected Builder getThis() {
			return this;
		}

		@Override
		public Builder otherwise(LootPoolEntryContainer.Builder<?> other) {
			children.add(other.build());
			return this;
		}

		@Override
		public LootPoolEntryContainer build() {
			return new AlternativesEntry(List.copyOf(children), List.copyOf(conditions));
		}
	}
}
