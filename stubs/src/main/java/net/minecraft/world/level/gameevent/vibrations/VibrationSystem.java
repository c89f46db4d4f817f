// Stand-in for Minecraft's net.minecraft.world.level.gameevent.vibrations.VibrationSystem: hearing game events as vibrations.
// A Listener (registered with Level.registerGameEventListener, or carried by an entity in a DynamicGameEventListener) stores the heard vibration in Data; Ticker.tick delivers it to the User
// once it has travelled (one tick per block of distance).
package net.minecraft.world.level.gameevent.vibrations;

import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.gameevent.GameEventListener;
import net.minecraft.world.level.gameevent.PositionSource;
import net.minecraft.world.phys.Vec3;

public interface VibrationSystem {
	Data getVibrationData();

	User getVibrationUser();

	interface User {
		int getListenerRadius();

		PositionSource getPositionSource();

		boolean canReceiveVibration(ServerLevel level, BlockPos pos, Holder<GameEvent> event, GameEvent.Context context);

		void onReceiveVibration(ServerLevel level, BlockPos pos, Holder<GameEvent> event, Entity source, Entity projectileOwner, float distance);

		default void onDataChanged() {
		}

		default boolean canTriggerAvoidVibration() {
			return false;
		}
	}

	/** A vibration on its way: the event, how far it came, from where, who made it, and the owner of the projectile that made it (if any). */
	record Vibration(Holder<GameEvent> gameEvent, float distance, Vec3 pos, Entity entity, Entity projectileOwner) {
	}

	/** The owner of the projectile that made the vibration; null when the source is not a projectile. */
	static Entity projectileOwner(Entity source) {
		return source instanceof Projectile projectile ? projectile.getOwner() : null;
	}

	class Data {
		private Vibration currentVibration;
		private int travelTimeInTicks;

		public Vibration getCurrentVibration() {
			return currentVibration;
		}

		public void setCurrentVibration(Vibration v) {
			this.currentVibration = v;
		}

		public int getTravelTimeInTicks() {
			return travelTimeInTicks;
		}

		public void setTravelTimeInTicks(int t) {
			this.travelTimeInTicks = t;
		}
	}

	final class Ticker {
		private Ticker() {
		}

		public static void tick(net.minecraft.world.level.Level level, Data data, User user) {
			if (!(level instanceof ServerLevel server) || data.currentVibration == null) {
				return;
			}
			if (data.travelTimeInTicks > 0) {
				data.travelTimeInTicks--;
				return;
			}
			Vibration v = data.currentVibration;
			data.currentVibration = null;
			Optional<Vec3> at = user.getPositionSource().getPosition(level);
			if (at.isPresent()) {
				// Minecraft passes the vibration's source position here; this stub passes the
				// listener's own position.
				user.onReceiveVibration(server, BlockPos.containing(at.get().x, at.get().y, at.get().z), v.gameEvent(), v.entity(), v.projectileOwner(), v.distance());
				user.onDataChanged();
			}
		}
	}

	/** Feeds heard game events into a Data. */
	class Listener implements GameEventListener {
		private final VibrationSystem system;

		public Listener(VibrationSystem system) {
			this.system = system;
		}

		@Override
		public PositionSource getListenerSource() {
			return system.getVibrationUser().getPositionSource();
		}

		@Override
		public int getListenerRadius() {
			return system.getVibrationUser().getListenerRadius();
		}

		@Override
		public boolean handleGameEvent(ServerLevel level, Holder<GameEvent> event, GameEvent.Context context, Vec3 pos) {
			Data data = system.getVibrationData();
			User user = system.getVibrationUser();
			if (data.getCurrentVibration() != null) {
				return false;
			}
			Optional<Vec3> at = user.getPositionSource().getPosition(level);
			// Minecraft also drops events blocked by occluding blocks between source and listener
			// and keeps the closest of a tick; not here.
			if (at.isEmpty() || !user.canReceiveVibration(level, BlockPos.containing(pos.x, pos.y, pos.z), event, context)) {
				return false;
			}
			float distance = (float) at.get().distanceTo(pos);
			Entity source = context.sourceEntity();
			data.setCurrentVibration(new Vibration(event, distance, pos, source, projectileOwner(source)));
			data.setTravelTimeInTicks((int) Math.floor(distance));
			user.onDataChanged();
			return true;
		}
	}
}
