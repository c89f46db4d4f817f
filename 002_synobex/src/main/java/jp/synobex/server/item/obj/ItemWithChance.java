/*
 * Pairs an item with an integer chance value.
 */
package jp.synobex.server.item.obj;

import net.minecraft.world.item.Item;

public record ItemWithChance(Item item, int chance) {
}
