// Stand-in for Minecraft's net.minecraft.world.entity.player.Player: a living entity with an inventory, abilities, cooldowns and an open menu.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;
import java.util.OptionalInt;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	private final String name;
	private final Map<Stat<?>, Integer> stats = new HashMap<>();
	@Nullable
	public AbstractContainerMenu containerMenu;
	private int containerCounter;

	public Player(Level level, BlockPos pos, float yRot, String name) {
		super(EntityType.PLAYER, level);
		this.name = name;
		this.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, yRot, 0.0F);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1).add(Attributes.ATTACK_SPEED);
	}

	public Inventory getInventory() {
		return this.inventory;
	}

	public Abilities getAbilities() {
		return this.abilities;
	}

	public ItemCooldowns getCooldowns() {
		return this.cooldowns;
	}

	public String getScoreboardName() {
		return this.name;
	}

	@Override
	public Component getName() {
		return Component.literal(this.name);
	}

	/**
	 * Creative is read from the instabuild ability, not from a game mode as in the game.
	 */
	public boolean isCreative() {
		return this.abilities.instabuild;
	}

	@Override
	public boolean isSpectator() {
		return false;
	}

	public boolean hasInfiniteMaterials() {
		return this.isCreative();
	}

	public boolean isSecondaryUseActive() {
		return this.isShiftKeyDown();
	}

	/**
	 * Position, face and stack are ignored, so adventure-mode placement rules never grant use.
	 */
	public boolean mayUseItemAt(BlockPos pos, Direction face, ItemStack stack) {
		return this.abilities.mayBuild;
	}

	public boolean mayBuild() {
		return this.abilities.mayBuild;
	}

	// ---- hands come from the inventory

	@Override
	public ItemStack getMainHandItem() {
		return this.inventory.getSelected();
	}

	@Override
	public ItemStack getOffhandItem() {
		return this.inventory.offhand.get(0);
	}

	@Override
	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		if (hand == InteractionHand.MAIN_HAND) {
			this.inventory.items.set(this.inventory.selected, stack);
		} else {
			this.inventory.offhand.set(0, stack);
		}
	}

	/** Using an entity: the entity answers first, then the held item acts on a living target. */
	public InteractionResult interactOn(Entity entity, InteractionHand hand) {
		InteractionResult result = entity.interact(this, hand);
		if (result.consumesAction()) {
			return result;
		}
		// Unlike the game, a creative stack is not shielded from use and an emptied stack stays in
		// the hand.
		ItemStack stack = this.getItemInHand(hand);
		if (!stack.isEmpty() && entity instanceof LivingEntity living) {
			return stack.getItem().interactLivingEntity(stack, this, living, hand);
		}
		return InteractionResult.PASS;
	}

	public boolean addItem(ItemStack stack) {
		return this.inventory.add(stack);
	}

	/** Throws the stack in front of the player (or all around when scattering). */
	@Nullable
	public ItemEntity drop(ItemStack stack, boolean scatter) {
		if (stack.isEmpty() || this.level().isClientSide) {
			return null;
		}
		ItemEntity item = new ItemEntity(this.level(), this.getX(), this.getEyeY() - 0.3, this.getZ(), stack);
		item.setPickUpDelay(40);
		Vec3 look = scatter ? new Vec3(this.random.nextDouble() - 0.5, 0.2, this.random.nextDouble() - 0.5) : this.getLookAngle();
		item.setDeltaMovement(look.scale(0.3));
		this.level().addFreshEntity(item);
		return item;
	}

	// ---- menus

	/** Opens the provider's menu on this side; the same menu object serves both sides of the stand-in host. */
	public OptionalInt openMenu(@Nullable MenuProvider provider) {
		return this.createMenu(provider);
	}

	public OptionalInt openMenu(MenuProvider provider, BlockPos pos) {
		return this.createMenu(provider);
	}

	/**
	 * The extra data writer is never called, so a menu that expects those bytes gets none.
	 */
	public OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
		return this.createMenu(provider);
	}

	/** Closes any open menu and makes the provider's menu the open one; its id, or empty. */
	protected OptionalInt createMenu(@Nullable MenuProvider provider) {
		if (provider == null) {
			return OptionalInt.empty();
		}
		if (this.containerMenu != null) {
			this.closeContainer();
		}
		this.containerCounter = this.containerCounter % 100 + 1;
		AbstractContainerMenu menu = provider.createMenu(this.containerCounter, this.inventory, this);
		if (menu == null) {
			return OptionalInt.empty();
		}
		this.containerMenu = menu;
		return OptionalInt.of(this.containerCounter);
	}

	public void closeContainer() {
		if (this.containerMenu != null) {
			this.containerMenu.removed(this);
			this.containerMenu = null;
		}
	}

	public boolean canInteractWithBlock(BlockPos pos, double extraRange) {
		// Unlike the game, which measures to the nearest face with the reach attribute, this stub
		// uses the block centre and a fixed 4.5, refusing for example a face 4.2 away whose centre
		// is 4.7 away.
		double range = 4.5 + extraRange;
		double dx = pos.getX() + 0.5 - this.getX();
		double dy = pos.getY() + 0.5 - this.getEyeY();
		double dz = pos.getZ() + 0.5 - this.getZ();
		return dx * dx + dy * dy + dz * dz < range * range;
	}

	public boolean canInteractWithEntity(Entity entity, double extraRange) {
		double range = this.entityInteractionRange() + extraRange;
		AABB box = entity.getBoundingBox();
		double dx = Math.max(0, Math.max(box.minX - this.getX(), this.getX() - box.maxX));
		double dy = Math.max(0, Math.max(box.minY - this.getEyeY(), this.getEyeY() - box.maxY));
		double dz = Math.max(0, Math.max(box.minZ - this.getZ(), this.getZ() - box.maxZ));
		return dx * dx + dy * dy + dz * dz < range * range;
	}

	public double blockInteractionRange() {
		return 4.5;
	}

	public double entityInteractionRange() {
		return 3.0;
	}

	// ---- messages and stats

	public void displayClientMessage(Component message, boolean actionBar) {
		// The action-bar flag is ignored and the message is only printed to standard output.
		this.sendSystemMessage(message);
	}

	public void sendSystemMessage(Component message) {
		System.out.println("[" + this.name + "] " + message.getString());
	}

	public void awardStat(Stat<?> stat) {
		this.awardStat(stat, 1);
	}

	public void awardStat(Stat<?> stat, int amount) {
		this.stats.merge(stat, amount, Integer::sum);
	}

	public int getStat(Stat<?> stat) {
		return this.stats.getOrDefault(stat, 0);
	}

	@Override
	public void tick() {
		super.tick();
		this.cooldowns.tick();
		if (!this.level().isClientSide && this.isAlive()) {
			for (net.minecraft.world.entity.Entity touched : this.level().getEntities(this, this.getBoundingBox().inflate(1.0, 0.5, 1.0), e -> !e.isRemoved())) {
				touched.playerTouch(this);
			}
		}
		if (this.containerMenu != null && !this.level().isClientSide && !this.containerMenu.stillValid(this)) {
			this.closeContainer();
		}
	}

	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		tag.putInt("SelectedItemSlot", this.inventory.selected);
		tag.putBoolean("instabuild", this.abilities.instabuild);
		// Only item ids and counts are saved, so item components are lost, and instabuild is the
		// only ability kept.
		for (int i = 0; i < this.inventory.getContainerSize(); i++) {
			ItemStack stack = this.inventory.getItem(i);
			if (!stack.isEmpty()) {
				tag.putString("Item" + i, BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
				tag.putInt("Count" + i, stack.getCount());
			}
		}
	}

	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		this.inventory.selected = tag.getInt("SelectedItemSlot");
		this.abilities.instabuild = tag.getBoolean("instabuild");
		for (int i = 0; i < this.inventory.getContainerSize(); i++) {
			this.inventory.setItem(i, tag.contains("Item" + i) ? new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(tag.getString("Item" + i))), tag.getInt("Count" + i)) : ItemStack.EMPTY);
		}
	}
}
