/*
 * Catalogue of attraction sign variants, each with a numeric id, a sign type and a serialized
 * name, looked up by id or by item stack. Registration must call setItem on every constant: it
 * stores the item and records an item model entry in NWData's maps. fromItem, getItem and the
 * creative-tab handler all read that stored item. getLoc builds the block texture location from
 * the name, and every variant reports the same 6 by 3 size.
 */
package jp.synobex.server.block.obj.enums;

import jp.synobex.datagen.NWData;
import jp.synobex.datagen.obj.ItemModelDataObject;
import jp.synobex.datagen.obj.ItemModelType;
import jp.synobex.server.event.BuildCreativeModeTabbedContentsEvent;
import jp.synobex.server.item.itemtab.ItemTabs;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.registries.DeferredItem;

import org.jetbrains.annotations.NotNull;

public enum AttractionSigns implements StringRepresentable {

    /**
     * Ids run 0 to 21 in declaration order, each plain variant followed on the next id by its
     * "_plants" or "_coral" twin.
     */
    abelisaurs_safari_valley(0, AttractionSignType.BROWN, "abelisaurs_safari_valley"),
    abelisaurs_safari_valley_plants(1, AttractionSignType.BROWN_PLANTS, "abelisaurs_safari_valley_plants"),
    aquatic_park(2, AttractionSignType.PARK, "aquatic_park"),
    aquatic_park_plants(3, AttractionSignType.PARK_PLANTS, "aquatic_park_plants"),
    bamboo_forest(4, AttractionSignType.BROWN, "bamboo_forest"),
    bamboo_forest_plants(5, AttractionSignType.BROWN_PLANTS, "bamboo_forest_plants"),
    basilosaurus_sea(6, AttractionSignType.BLUE, "basilosaurus_sea"),
    basilosaurus_sea_coral(7, AttractionSignType.BLUE_CORALS, "basilosaurus_sea_coral"),
    coral_restaurant(8, AttractionSignType.BLUE, "coral_restaurant"),
    coral_restaurant_coral(9, AttractionSignType.BLUE_CORALS, "coral_restaurant_coral"),
    gentle_giants(10, AttractionSignType.BROWN, "gentle_giants"),
    gentle_giants_plants(11, AttractionSignType.BROWN_PLANTS, "gentle_giants_plants"),
    littlesaurs(12, AttractionSignType.BROWN, "littlesaurs"),
    littlesaurs_plants(13, AttractionSignType.BROWN_PLANTS, "littlesaurs_plants"),
    park_drive(14, AttractionSignType.BROWN, "park_drive"),
    park_drive_plants(15, AttractionSignType.BROWN_PLANTS, "park_drive_plants"),
    the_teeth_kings(16, AttractionSignType.BROWN, "the_teeth_kings"),
    the_teeth_kings_plants(17, AttractionSignType.BROWN_PLANTS, "the_teeth_kings_plants"),
    treetop_gazers(18, AttractionSignType.BROWN, "treetop_gazers"),
    treetop_gazers_plants(19, AttractionSignType.BROWN_PLANTS, "treetop_gazers_plants"),
    walk_in_aviary(20, AttractionSignType.BROWN, "walk_in_aviary"),
    walk_in_aviary_plants(21, AttractionSignType.BROWN_PLANTS, "walk_in_aviary_plants");

    private final int id;
    private final AttractionSignType type;
    private final String name;

    /**
     * Fixed on every constant rather than passed per variant.
     */
    private final int width = 6;
    private final int height = 3;


    /**
     * Null until setItem runs; fromItem, getItem and addItems rely on it being set.
     */
    private DeferredItem<Item> item;

    AttractionSigns(int id, AttractionSignType type, String name) {
        this.id = id;
        this.type = type;
        this.name = name;
    }

    /**
     * Linear scan over all variants; returns null when the stack matches none, so callers must
     * check the result.
     */
    public static AttractionSigns fromItem(ItemStack item) {
        for (AttractionSigns sign : AttractionSigns.values()) {
            if (item.is(sign.getItem())) {
                return sign;
            }
        }
        return null;
    }

    /**
     * Unknown ids fall back to abelisaurs_safari_valley rather than null; the Integer is unboxed
     * for the comparison, so a null id throws NullPointerException.
     */
    public static AttractionSigns fromID(Integer id) {
        for (AttractionSigns variant : AttractionSigns.values()) {
            if (variant.id == id) {
                return variant;
            }
        }
        return abelisaurs_safari_valley;
    }

    public @NotNull String getSerializedName() {
        return name;
    }

    public void setItem(DeferredItem<Item> item){
        // The model entry's texture is the sign type's name, so variants sharing a type share a
        // texture; ITEMS takes the entry unconditionally while DATA keeps any entry already stored
        // for this item.
        final ItemModelDataObject object = new ItemModelDataObject("Attraction Sign", ItemModelType.SIMPLE_ITEM,"artificial/placeable/sign/attraction/", getType().getName());
        NWData.getITEMS().put(item, object);
        NWData.getDATA().putIfAbsent(item, object);
        this.item = item;
    }

    public ResourceLocation getLoc() {
        // For example, aquatic_park resolves to
        // newworld:block/artificial/placeable/sign/attraction_signs/aquatic_park.
        return ResourceLocation.fromNamespaceAndPath("newworld", "block/artificial/placeable/sign/attraction_signs/" + name);
    }

    @SubscribeEvent
    public static void addItems(@NotNull BuildCreativeModeTabbedContentsEvent event) {
        // Only the misc tab receives signs; each variant's default stack is appended in
        // declaration order, ids 0 through 21.
        if (event.getItemTab() == ItemTabs.Items.misc) {
            for (AttractionSigns sign : AttractionSigns.values()) {
                event.acceptLast(sign.item.get().getDefaultInstance());
            }
        }
    }

    public int getId() {
        return id;
    }

    public AttractionSignType getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public DeferredItem<Item> getItem() {
        return item;
    }
}
