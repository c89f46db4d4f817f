package jp.synobex.server.item.obj;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Items;

/**
 * Food values of the mod's own foods. The stew leaves its bowl behind, like vanilla stews.
 */
public class NWFoods {
    /**
     * The fruit restores 4 hunger points with a low saturation modifier of 0.3.
     */
    public static final FoodProperties GUANACASTE_FRUIT_FOOD = new FoodProperties.Builder()
            .nutrition(4)
            .saturationModifier(0.3F)
            .build();
    /**
     * Twice the fruit's nutrition and saturation modifier.
     */
    public static final FoodProperties GUANACASTE_FRUIT_STEW_FOOD = new FoodProperties.Builder()
            .nutrition(8)
            .saturationModifier(0.6F)
            .usingConvertsTo(Items.BOWL)
            .build();
}
