/*
 * DNA sample items bound to an extinct animal and a DNA type string, whose tooltips read species
 * and sequence from the stack's data components.
 */
package jp.synobex.server.item.obj.entity.dna;

import java.util.List;

import jp.synobex.server.animal.NWAnimals;
import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.entity.extinct.NWExtinctBase;
import jp.synobex.server.item.DataComponentTypes;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.jetbrains.annotations.NotNull;

public class DNAItem extends Item {

    private final NWAnimal<? extends NWExtinctBase> extinct;
    private final String dnaType;

    public DNAItem(Properties pProperties, NWAnimal<? extends NWExtinctBase> extinctDNASample, String dnaType) {
        super(pProperties);
        this.extinct = extinctDNASample;
        this.dnaType = dnaType;
    }

    @Override
    public @NotNull ItemStack getDefaultInstance() {
        ItemStack stack = super.getDefaultInstance();
        // Default stacks carry the literal "EMPTY" as their DNA component.
        stack.set(DataComponentTypes.DNA_DATA, "EMPTY");
        return stack;
    }

    public NWAnimal<? extends NWExtinctBase> getExtinct() {
        // Looks the animal up again by its attribute name instead of returning the stored field,
        // and casts the result unchecked.
        return (NWAnimal<? extends NWExtinctBase>) NWAnimals.getAnimalFromStr(extinct.getAnimalAttributes().getName());
    }

    @Override
    public void appendHoverText(@NotNull ItemStack pStack, @NotNull TooltipContext pContext, @NotNull List<Component> pTooltipComponents, @NotNull TooltipFlag pTooltipFlag) {
        super.appendHoverText(pStack, pContext, pTooltipComponents, pTooltipFlag);
        if (!pStack.isEmpty()) {
            String data = pStack.getOrDefault(DataComponentTypes.GRINDING_DATA, "empty");
            // Stacks without grinding data, or holding the literal "empty", show no species or DNA
            // lines.
            if (data.equals("empty")) {
                return;
            }
            // The species name comes from the translation key "entity.newworld." plus the stored
            // grinding value.
            pTooltipComponents.add(Component.translatable("tooltip.item.species_data").append(Component.translatable("entity.newworld." + data)));
            // A missing DNA component shows this fixed literal sequence; a default stack shows
            // "EMPTY" instead.
            String dna = pStack.getOrDefault(DataComponentTypes.DNA_DATA, "CTCTGTTACACTTAGACT");
            pTooltipComponents.add(Component.translatable("tooltip.item.dna").append(dna).withStyle(ChatFormatting.GREEN));
        }
    }

    public String getDnaType() {
        return dnaType;
    }
}
