/*
 * Defines plushie items that all place the same plushie block and then tag the new block entity
 * with the item's lowercased name, so one block type can show many plushies. Each constructed item
 * registers itself in a static name map, which getStackFromType reads to build a stack from a
 * stored name. Each item supplies its display name, a coloured tooltip tag chosen by its
 * PlushieType, and a GeckoLib renderer built lazily.
 */
package jp.synobex.server.item.obj;

import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

import jp.synobex.client.render.item.PlushieRenderer;
import jp.synobex.server.block.NWBlocks;
import jp.synobex.server.block.entity.geo.PlushieBlockEntity;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.codehaus.plexus.util.StringUtils;
import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;

@SuppressWarnings({"unused", "DataFlowIssue"})
public class PlushieItem extends BlockItem implements GeoItem {

	// A singleton cache, so all stacks of this item share one animatable instance.
	private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
	// Keyed by lowercased plushie name; putIfAbsent keeps the first item registered under a name,
	// so a later duplicate is not reachable through getStackFromType.
	private static final HashMap<String, PlushieItem> items = new HashMap<>();
	private final String plushieName;
	// An empty string means no override, and getName then falls back to plushieName.
	private final String overrideName;
	private final PlushieType type;

	public PlushieItem(Properties pProperties, String plushieName, PlushieType type) {
		this(pProperties, plushieName, type, "");
	}

	public PlushieItem(Properties pProperties, String plushieName, PlushieType plushieType, String overrideName) {
		super(NWBlocks.PLUSHIE.get(), pProperties);
		this.plushieName = plushieName;
		this.type = plushieType;
		items.putIfAbsent(plushieName.toLowerCase(), this);
		this.overrideName = overrideName;
	}

	// The key must already be lowercase to match the map; for an unknown key get returns null and
	// the call throws NullPointerException.
	public static ItemStack getStackFromType(String type) {
		return items.get(type).getDefaultInstance();
	}

    @NotNull
    @Override
    public Component getName(@NotNull ItemStack stack) {
		// Example: plushieName "rex" with no override yields "Rex Plushie"; only the first letter
		// is capitalised.
		return Component.literal(StringUtils.capitalise(overrideName.isEmpty() ? plushieName : overrideName) + " Plushie");
    }

    @Override
	protected boolean placeBlock(@NotNull BlockPlaceContext context, @NotNull BlockState state) {
		// The block entity exists only after the parent places the block, so the type is written
		// afterward; a failed placement returns false and writes nothing.
		if(super.placeBlock(context, state)) {
			BlockEntity entity = context.getLevel().getBlockEntity(context.getClickedPos());
			// Any other kind of block entity gets no type, yet the placement is still reported as
			// successful.
			if(entity instanceof PlushieBlockEntity block) {
				block.setPlushieType(plushieName.toLowerCase());
			}
			return true;
		}
		return false;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {

	}

	@Override
	public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
		consumer.accept(new GeoRenderProvider() {
			private PlushieRenderer renderer;

			@Override
			public BlockEntityWithoutLevelRenderer getGeoItemRenderer() {
				// Built on first request and then reused by this provider.
				if(this.renderer == null)
					this.renderer = new PlushieRenderer();
				return this.renderer;
			}
		});
	}

	@Override
	public void appendHoverText(@NotNull ItemStack pStack, @NotNull TooltipContext pContext, @NotNull List<Component> pTooltipComponents, @NotNull TooltipFlag pTooltipFlag) {
		// Adds one coloured line per type; each of the five constants has a case.
		switch (type) {
			case EX_MEMBER -> pTooltipComponents.add(Component.literal("Ex Member").withStyle(ChatFormatting.RED));
			case PALEONTOLOGIST -> pTooltipComponents.add(Component.literal("Paleontologist").withStyle(ChatFormatting.YELLOW));
			case EARLY_SUPPORTER -> pTooltipComponents.add(Component.literal("Early Supporters").withStyle(ChatFormatting.GOLD));
			case CONTRIBUTOR -> pTooltipComponents.add(Component.literal("Contributor").withStyle(ChatFormatting.BLUE));
			case TEAM_MEMBER -> pTooltipComponents.add(Component.literal("Team Member").withStyle(ChatFormatting.AQUA));
		}
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return cache;
	}

	public String getPlushieName() {
		return plushieName;
	}

	public String getOverrideName() {
		return overrideName;
	}

	public PlushieType getType() {
		return type;
	}
}
