// Stand-in for NeoForge's net.neoforged.neoforge.common.NeoForge: holds the game event bus.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.IModBusEvent;

/**
 * NeoForge's bus starts shut down; this one accepts posts at once.
 */
public class NeoForge {
	/** The game bus: game events (not mod-bus events) are posted here. */
	public static final IEventBus EVENT_BUS = BusBuilder.builder()
			.classChecker(type -> {
				if (IModBusEvent.class.isAssignableFrom(type))
					throw new IllegalArgumentException(type + " is a mod-bus event and cannot be posted on the game bus");
			})
			.build();
}
