/*
 * Ground remains items whose tooltip format depends on the GrindData kind fixed at construction,
 * filled from the stack's grinding and DNA components.
 */
package jp.synobex.server.item.obj.entity.dna;

import java.util.List;

import jp.synobex.server.item.DataComponentTypes;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.codehaus.plexus.util.StringUtils;
import org.jetbrains.annotations.NotNull;

@SuppressWarnings("unused")
public class GrindedRemains extends Item {

	private final GrindData grindData;

	public GrindedRemains(Properties pProperties, GrindData grindData) {
		super(pProperties);
		this.grindData = grindData;
	}

	@Override
	public void appendHoverText(@NotNull ItemStack pStack, @NotNull TooltipContext pContext, @NotNull List<Component> pTooltipComponents, @NotNull TooltipFlag pTooltipFlag) {
		super.appendHoverText(pStack, pContext, pTooltipComponents, pTooltipFlag);
		if (!pStack.isEmpty()) {
			String data = pStack.getOrDefault(DataComponentTypes.GRINDING_DATA, "empty");
			// No extra lines appear unless the stack has grinding data other than the literal
			// "empty".
			if (data.equals("empty")) {
				return;
			}
			if (this.grindData == GrindData.FOSSILS) {
				// Fossils show the raw stored value with its first letter capitalised, not a
				// translation; e.g. "amber" becomes "Amber".
				pTooltipComponents.add(Component.translatable("tooltip.item.fossil_data").append(StringUtils.capitalise(data)));
			} else if (this.grindData == GrindData.FOSSILIZED_BONES) {
				pTooltipComponents.add(Component.translatable("tooltip.item.species_data").append(Component.translatable("entity.newworld." + data)));
			} else if (this.grindData == GrindData.AMBER || this.grindData == GrindData.FROZEN) {
				// Amber and frozen remains translate the value as an item key, while the other
				// kinds use an entity key.
				pTooltipComponents.add(Component.translatable("tooltip.item.generic_data").append(Component.translatable("item.newworld." + data)));
			} else if (this.grindData == GrindData.MEAT) {
				// Meat alone adds a DNA line, which falls back to a fixed literal sequence when
				// the DNA component is missing.
				pTooltipComponents.add(Component.translatable("tooltip.item.species_data").append(Component.translatable("entity.newworld." + data)));
				String dna = pStack.getOrDefault(DataComponentTypes.DNA_DATA, "CTCTGTTACACTTAGACT");
				pTooltipComponents.add(Component.translatable("tooltip.item.dna").append(dna).withStyle(ChatFormatting.GREEN));
			}
		}
	}

	public GrindData getGrindData() {
		return grindData;
	}

}
