// Stand-in for NeoForge's net.neoforged.neoforge.client.event.ModelEvent: mod-bus events of model loading.
package net.neoforged.neoforge.client.event;

import java.util.Set;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public abstract class ModelEvent extends Event implements IModBusEvent {
	protected ModelEvent() {
	}

	/** Asks for models no block state or item refers to, so they are baked too. */
	public static class RegisterAdditional extends ModelEvent {
		private final Set<ModelResourceLocation> models;

		public RegisterAdditional(Set<ModelResourceLocation> models) {
			this.models = models;
		}

		public void register(ModelResourceLocation model) {
			if (!ModelResourceLocation.STANDALONE_VARIANT.equals(model.variant())) throw new IllegalArgumentException("Additional models must use the standalone variant: " + model);
			this.models.add(model);
		}
	}
}
