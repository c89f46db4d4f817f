package jp.synobex.server.item;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.neoforge.registries.DeferredRegister;

public class NWEnchantments {
    public static final DeferredRegister<Enchantment> ENCHANTMENT_DEFERRED = DeferredRegister.create(Registries.ENCHANTMENT, "newworld");
    public static final ResourceKey<Enchantment> FOSSIL_HUNTING;

    public NWEnchantments() {
    }

    public static void bootstrap(BootstrapContext<Enchantment> pContext) {
        HolderGetter<Item> items = pContext.lookup(Registries.ITEM);
        // Applies to shovels, which the subfossil ore's loot checks for it, with weight 10, max
        // level 1, and min and max cost of 3 plus 5 per level above 1. That gives 3 at level 1.
        // The anvil cost is 50. The empty slot array means the enchantment is active in no slot.
        // The description path must match the key.
        pContext.register(FOSSIL_HUNTING, Enchantment.enchantment(Enchantment.definition(items.getOrThrow(ItemTags.SHOVELS), 10, 1, new Enchantment.Cost(3, 5), new Enchantment.Cost(3, 5), 50, new EquipmentSlotGroup[0])).build(ResourceLocation.fromNamespaceAndPath("newworld", "fossil_hunting")));
    }

    private static ResourceKey<Enchantment> createKey(String pKey) {
        return ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.fromNamespaceAndPath("newworld", pKey));
    }

    static {
        // Set in the static block, so the key exists before bootstrap registers the enchantment
        // under it.
        FOSSIL_HUNTING = createKey("fossil_hunting");
    }

}
