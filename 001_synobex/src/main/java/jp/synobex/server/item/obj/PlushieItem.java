/*
 * Makes a GeckoLib-rendered plushie item that carries a name and a PlushyType. The type decides
 * the single coloured tooltip line, and the name is only exposed through a getter. Rendering goes
 * through a provider that builds a PlushieRenderer on first use. No animation controllers are
 * registered, so the cache only satisfies the GeoItem contract.
 */
package jp.synobex.server.item.obj;

import java.util.List;
import java.util.function.Consumer;

import jp.synobex.client.render.item.PlushieRenderer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;

public class PlushieItem extends Item implements GeoItem {
    /**
     * A singleton cache keeps one animation state for this item instance, and all of its stacks
     * share it.
     */
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    private final String plushieName;
    private final PlushyType type;

    public PlushieItem(Properties pProperties,String plushieName,PlushyType type) {
        super(pProperties);
        this.plushieName = plushieName;
        this.type = type;
    }

    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {
            // Each provider keeps its own renderer, created on the first call to
            // getGeoItemRenderer and reused after that.
            private PlushieRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getGeoItemRenderer() {
                if (this.renderer == null)
                    this.renderer = new PlushieRenderer();

                return this.renderer;
            }
        });
    }

    @Override
    public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
        // Every PlushyType constant has a case, so every plushie gets exactly one line. The label
        // text is a fixed English literal, not a translation key. A null type would throw
        // NullPointerException at this switch.
        switch (type) {
            case EX_MEMBER:pTooltipComponents.add(Component.literal("Ex Member").withStyle(ChatFormatting.RED));break;
            case PALEONTOLOGIST:pTooltipComponents.add(Component.literal("Paleontologist").withStyle(ChatFormatting.YELLOW));break;
            case EARLY_SUPPORTER:pTooltipComponents.add(Component.literal("Early Supporters").withStyle(ChatFormatting.GOLD));break;
            case CONTRIBUTOR:pTooltipComponents.add(Component.literal("Contributor").withStyle(ChatFormatting.BLUE));break;
            case TEAM_MEMBER:pTooltipComponents.add(Component.literal("Team Member").withStyle(ChatFormatting.AQUA));break;
        }
    }

    @Override
    public void registerControllers(final AnimatableManager.ControllerRegistrar controllers) {

    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    public String getPlushieName() {
        return plushieName;
    }

    public PlushyType getType() {
        return type;
    }
}
