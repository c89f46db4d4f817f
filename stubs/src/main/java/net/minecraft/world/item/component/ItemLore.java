// Stand-in for Minecraft's net.minecraft.world.item.component.ItemLore: extra tooltip lines of an item.
package net.minecraft.world.item.component;

import java.util.List;

import net.minecraft.network.chat.Component;

public record ItemLore(List<Component> lines) {
	public static final ItemLore EMPTY = new ItemLore(List.of());

	public ItemLore {
		lines = List.copyOf(lines);
	}
}
