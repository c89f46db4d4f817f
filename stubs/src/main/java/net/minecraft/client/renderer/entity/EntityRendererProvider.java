// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRendererProvider: builds an entity renderer from the client's context.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.Font;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
	EntityRenderer<T> create(Context context);

	/**
	 * Carries only models and font; Minecraft's context also holds the dispatchers, item renderers
	 * and resource manager.
	 */
	class Context {
		private final EntityModelSet modelSet;
		private final ModelManager modelManager;
		private final Font font;

		public Context(EntityModelSet modelSet, ModelManager modelManager, Font font) {
			this.modelSet = modelSet;
			this.modelManager = modelManager;
			this.font = font;
		}

		public ModelPart bakeLayer(ModelLayerLocation layer) {
			return this.modelSet.bakeLayer(layer);
		}

		public EntityModelSet getModelSet() {
			return this.modelSet;
		}

		public ModelManager getModelManager() {
			return this.modelManager;
		}

		public Font getFont() {
			return this.font;
		}
	}
}
