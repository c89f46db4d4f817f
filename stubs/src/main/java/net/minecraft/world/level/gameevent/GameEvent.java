// Stand-in for Minecraft's net.minecraft.world.level.gameevent.GameEvent: a kind of world event (block opened, entity placed, ...) heard within a radius.
package net.minecraft.world.level.gameevent;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public record GameEvent(int notificationRadius) {
	public static final int DEFAULT_NOTIFICATION_RADIUS = 16;
	public static final Holder.Reference<GameEvent> BLOCK_ACTIVATE = register("block_activate");
	public static final Holder.Reference<GameEvent> BLOCK_ATTACH = register("block_attach");
	public static final Holder.Reference<GameEvent> BLOCK_CHANGE = register("block_change");
	public static final Holder.Reference<GameEvent> BLOCK_CLOSE = register("block_close");
	public static final Holder.Reference<GameEvent> BLOCK_DEACTIVATE = register("block_deactivate");
	public static final Holder.Reference<GameEvent> BLOCK_DESTROY = register("block_destroy");
	public static final Holder.Reference<GameEvent> BLOCK_OPEN = register("block_open");
	public static final Holder.Reference<GameEvent> BLOCK_PLACE = register("block_place");
	public static final Holder.Reference<GameEvent> ENTITY_DAMAGE = register("entity_damage");
	public static final Holder.Reference<GameEvent> ENTITY_DIE = register("entity_die");
	public static final Holder.Reference<GameEvent> ENTITY_INTERACT = register("entity_interact");
	public static final Holder.Reference<GameEvent> ENTITY_PLACE = register("entity_place");
	public static final Holder.Reference<GameEvent> EAT = register("eat");
	public static final Holder.Reference<GameEvent> HIT_GROUND = register("hit_ground");
	public static final Holder.Reference<GameEvent> ITEM_INTERACT_FINISH = register("item_interact_finish");
	public static final Holder.Reference<GameEvent> SHEAR = register("shear");
	public static final Holder.Reference<GameEvent> STEP = register("step");

	private static Holder.Reference<GameEvent> register(String name) {
		return Registry.registerForHolder(BuiltInRegistries.GAME_EVENT, ResourceLocation.withDefaultNamespace(name), new GameEvent(DEFAULT_NOTIFICATION_RADIUS));
	}

	/** Who caused the event and which block state it touched (either may be null). */
	public record Context(Entity sourceEntity, BlockState affectedState) {
		public static Context of(Entity source) {
			return new Context(source, null);
		}

		public static Context of(BlockState state) {
			return new Context(null, state);
		}

		public static Context of(Entity source, BlockState state) {
			return new Context(source, state);
		}
	}
}
