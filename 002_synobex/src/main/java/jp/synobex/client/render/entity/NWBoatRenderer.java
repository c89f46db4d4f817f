package jp.synobex.client.render.entity;

import com.mojang.datafixers.util.Pair;

import java.util.EnumMap;
import java.util.Map;

import jp.synobex.NewWorld;
import jp.synobex.client.model.entity.NWBoatModel;
import jp.synobex.client.model.entity.NWChestBoatModel;
import jp.synobex.server.entity.other.NWBoatEntity;
import jp.synobex.server.entity.other.NWChestBoatEntity;

import net.minecraft.client.model.ListModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.BoatRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.vehicle.Boat;

/**
 * Renders the boats and chest boats of this mod's woods. One renderer serves one of the two kinds;
 * each wood type gets its own baked model layer and texture.
 */
public class NWBoatRenderer extends BoatRenderer {
    /**
     * The constructor fills this for every ModType, so a lookup by wood type always finds an
     * entry.
     */
    private final Map<NWBoatEntity.ModType, Pair<ResourceLocation, ListModel<Boat>>> boatResources = new EnumMap<>(NWBoatEntity.ModType.class);

    public NWBoatRenderer(EntityRendererProvider.Context pContext, boolean pChestBoat) {
        super(pContext, pChestBoat);
        // The layers are registered under the same names in NWClientEvents, so baking finds them.
        for (NWBoatEntity.ModType type : NWBoatEntity.ModType.values()) {
            // Only the kind chosen by pChestBoat is baked. A renderer therefore holds either chest
            // boat models or plain ones, never both.
            ListModel<Boat> model = pChestBoat
                    ? new NWChestBoatModel(pContext.bakeLayer(createChestBoatModelName(type)))
                    : new NWBoatModel(pContext.bakeLayer(createBoatModelName(type)));
            this.boatResources.put(type, Pair.of(getTextureLocation(type, pChestBoat), model));
        }
    }

    /**
     * For example textures/entity/boat/baobab.png, or textures/entity/chest_boat/baobab.png.
     */
    private static ResourceLocation getTextureLocation(NWBoatEntity.ModType type, boolean chestBoat) {
        return NewWorld.createIdentifier((chestBoat ? "textures/entity/chest_boat/" : "textures/entity/boat/") + type.getName() + ".png");
    }

    public static ModelLayerLocation createBoatModelName(NWBoatEntity.ModType type) {
        // For example, newworld:boat/baobab with the layer "main"; the chest boat form is
        // chest_boat/baobab.
        return new ModelLayerLocation(NewWorld.createIdentifier("boat/" + type.getName()), "main");
    }

    public static ModelLayerLocation createChestBoatModelName(NWBoatEntity.ModType type) {
        return new ModelLayerLocation(NewWorld.createIdentifier("chest_boat/" + type.getName()), "main");
    }

    /**
     * The wood type is read from the entity, so the boat and chest boat classes both work here.
     */
    @Override
    public Pair<ResourceLocation, ListModel<Boat>> getModelWithLocation(Boat boat) {
        // Chest boats are tested first and read through their own type getter. Every other boat is
        // read as an NWBoatEntity.
        if (boat instanceof NWChestBoatEntity chestBoat) {
            return this.boatResources.get(chestBoat.getNWBoatEntityType());
        }
        return this.boatResources.get(((NWBoatEntity) boat).getNWBoatEntityType());
    }
}
