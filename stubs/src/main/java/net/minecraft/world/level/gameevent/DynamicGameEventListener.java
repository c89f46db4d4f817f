// Stand-in for Minecraft's net.minecraft.world.level.gameevent.DynamicGameEventListener: a listener that an entity carries; the level
// adds it when the entity joins and removes it when the entity leaves. The level asks the listener where it is at each event, so a
// moving entity needs no re-registering.
package net.minecraft.world.level.gameevent;

import net.minecraft.server.level.ServerLevel;

public class DynamicGameEventListener<T extends GameEventListener> {
	private final T listener;

	public DynamicGameEventListener(T listener) {
		this.listener = listener;
	}

	public T getListener() {
		return listener;
	}

	public void add(ServerLevel level) {
		level.registerGameEventListener(listener);
	}

	public void remove(ServerLevel level) {
		level.unregisterGameEventListener(listener);
	}
}
