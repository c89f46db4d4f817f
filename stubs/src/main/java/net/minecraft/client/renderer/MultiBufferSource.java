// Stand-in for Minecraft's net.minecraft.client.renderer.MultiBufferSource: hands out a vertex consumer per render type.
package net.minecraft.client.renderer;

import java.util.LinkedHashSet;
import java.util.Set;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
	VertexConsumer getBuffer(RenderType renderType);

	/** The frame's buffers: remembers which render types were asked for until the batch ends; keeps no vertices. */
	class BufferSource implements MultiBufferSource {
		private final Set<RenderType> pending = new LinkedHashSet<>();

		@Override
		public VertexConsumer getBuffer(RenderType renderType) {
			// No vertices are buffered, unlike Minecraft's; only the type is recorded.
			this.pending.add(renderType);
			return VertexConsumer.NONE;
		}

		public Set<RenderType> getPending() {
			return this.pending;
		}

		public void endBatch() {
			this.pending.clear();
		}

		public void endBatch(RenderType renderType) {
			this.pending.remove(renderType);
		}
	}
}
