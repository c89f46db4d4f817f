/*
 * Mural variants, each with an id, a size in blocks and a name used both for serialization and for
 * the texture location. setItem must run for every constant before the creative-tab event fires,
 * because addItems dereferences each stored item; setItem also records a shared item model entry
 * in NWData's maps.
 */
package jp.synobex.server.block.obj.enums;

import jp.synobex.NewWorld;
import jp.synobex.datagen.NWData;
import jp.synobex.datagen.obj.ItemModelDataObject;
import jp.synobex.datagen.obj.ItemModelType;
import jp.synobex.server.event.BuildCreativeModeTabbedContentsEvent;
import jp.synobex.server.item.itemtab.ItemTabs;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.registries.DeferredItem;

import org.jetbrains.annotations.NotNull;

public enum MuralVariant implements StringRepresentable {
    /**
     * RANDOM carries id -1 and a 1 by 1 size; no constant has id 2, so fromID(2) returns
     * JP_MURAL_1.
     */
    RANDOM(-1, 1, 1, "random"),
    JP_MURAL_1(0, 4, 4, "jurassic_park_mural_1"),
    JP_MURAL_2(1, 4, 4, "jurassic_park_mural_2"),
    SHADOW(3, 1, 1, "shadow"),
    SUNROPOD(4, 2, 1, "sunropod"),
    THE_BONE_VALLEY(5, 2, 1, "the_bone_valley"),
    TYRANNO_MOUNTAINS(6, 4, 4, "tyranno_mountains");


    private final int id;
    private final int width;
    private final int height;
    private final String muralName;
    private DeferredItem<Item> item;

    MuralVariant(int id, int width, int height, String muralName) {
        this.id = id;
        this.width = width;
        this.height = height;
        this.muralName = muralName;
    }

    /**
     * Width times height, e.g. 16 for a 4 by 4 mural and 2 for SUNROPOD.
     */
    public int area() {
        return this.getWidth() * this.getHeight();
    }

    /**
     * Unknown ids return JP_MURAL_1, not RANDOM; only -1 yields RANDOM, and a null id throws on
     * unboxing.
     */
    public static MuralVariant fromID(Integer id) {
        for (MuralVariant variant : MuralVariant.values()) {
            if (variant.id == id) {
                return variant;
            }
        }
        return JP_MURAL_1;
    }

    public void setItem(DeferredItem<Item> item){
        // Every variant registers the same "mural" texture, so all mural items share one model.
        final ItemModelDataObject object = new ItemModelDataObject("Mural", ItemModelType.SIMPLE_ITEM,"artificial/placeable/sign/", "mural");
        NWData.getITEMS().put(item, object);
        NWData.getDATA().putIfAbsent(item, object);
        this.item = item;
    }

    public ResourceLocation getLoc() {
        // For example, TYRANNO_MOUNTAINS passes
        // block/artificial/placeable/sign/mural/tyranno_mountains to NewWorld.createIdentifier.
        return NewWorld.createIdentifier( "block/artificial/placeable/sign/mural/" + getMuralName());
    }

    @Override
    public @NotNull String getSerializedName() {
        return this.muralName;
    }

    @SubscribeEvent
    public static void addItems(@NotNull BuildCreativeModeTabbedContentsEvent event) {
        // RANDOM is included, so the misc tab receives all seven variants.
        if (event.getItemTab() == ItemTabs.Items.misc) {
            for (MuralVariant sign : MuralVariant.values()) {
                event.acceptLast(sign.item.get().getDefaultInstance());
            }
        }
    }

    public int getId() {
        return id;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getMuralName() {
        return muralName;
    }

    public DeferredItem<Item> getItem() {
        return item;
    }
}
