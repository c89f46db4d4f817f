/*
 * Adds a tooltip line to a ground remains item, built from the string stored in its GRINDING_DATA
 * component. The GrindData kind passed to the constructor decides how that string is shown: as
 * capitalised text, or as a suffix of an entity or item translation key. The MEAT kind also adds a
 * green DNA line. Stacks without the component show only the base tooltip.
 */
package jp.synobex.server.item.obj;

import java.util.List;

import jp.synobex.server.item.DataComponentTypes;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.codehaus.plexus.util.StringUtils;

public class GrindedRemains extends Item {
    private final GrindData grindData;
    public GrindedRemains(Properties pProperties, GrindData data) {
        super(pProperties);
        grindData = data;
    }

    @Override
    public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
        super.appendHoverText(pStack, pContext, pTooltipComponents, pTooltipFlag);
        if (!pStack.isEmpty()) {
            // When the component is absent, the default "empty" is returned, and the next line
            // then returns, so only the super tooltip is shown.
            String data = pStack.getOrDefault(DataComponentTypes.GRINDING_DATA,"empty");
            if (data.equals("empty"))return;
            if (grindData == GrindData.FOSSILS) {
                // StringUtils.capitalise upper-cases only the first character, so the data "abc"
                // is shown after the label as "Abc".
                pTooltipComponents.add(Component.translatable("tooltip.item.fossil_data")
                        .append(StringUtils.capitalise(data)));
            } else if (grindData == GrindData.FOSSILIZED_BONES) {
                // The data is used as a key suffix. The data "abc" looks up "entity.newworld.abc";
                // the AMBER and FROZEN case below uses "item.newworld.abc" instead.
                pTooltipComponents.add(Component.translatable("tooltip.item.species_data")
                        .append(Component.translatable("entity.newworld." + data)));
            } else if (grindData == GrindData.AMBER || grindData == GrindData.FROZEN) {
                pTooltipComponents.add(Component.translatable("tooltip.item.generic_data")
                        .append(Component.translatable("item.newworld." + data)));
            } else if (grindData == GrindData.MEAT) {
                pTooltipComponents.add(Component.translatable("tooltip.item.species_data")
                        .append(Component.translatable("entity.newworld." + data)));
                String dna = pStack.getOrDefault(DataComponentTypes.GRINDING_DATA,"CTCTGTTACACTTAGACT");
                // withStyle is applied to the label after the DNA string has been appended, so the
                // whole line is green, not only the DNA text.
                pTooltipComponents.add(Component.translatable("tooltip.item.dna")
                        .append(dna).withStyle(ChatFormatting.GREEN));
            }
        }
    }
}
