/*
 * Shared Item.Properties presets: a plain default and a rare one that stacks to one.
 */
package jp.synobex.server.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class NWItemProperties {

    public static final Item.Properties EMPTY = new Item.Properties();
    public static final Item.Properties MUSIC = new Item.Properties().rarity(Rarity.RARE).stacksTo(1);
}
