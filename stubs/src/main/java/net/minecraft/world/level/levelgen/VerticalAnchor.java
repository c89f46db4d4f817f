// Stand-in for Minecraft's net.minecraft.world.level.levelgen.VerticalAnchor: a height given absolutely or relative to the world's bottom or top.
package net.minecraft.world.level.levelgen;

public interface VerticalAnchor {
	VerticalAnchor BOTTOM = aboveBottom(0);
	VerticalAnchor TOP = belowTop(0);

	/** The data form: {"absolute": y}, {"above_bottom": n} or {"below_top": n}. */
	default java.util.Map<String, Object> toJson() {
		if (this instanceof Absolute a)
			return java.util.Map.of("absolute", a.y());
		if (this instanceof AboveBottom b)
			return java.util.Map.of("above_bottom", b.offset());
		return java.util.Map.of("below_top", ((BelowTop) this).offset());
	}

	/** The y this anchor stands for in a world from bottom (inclusive) to top (exclusive). */
	int resolveY(int bottom, int top);

	static VerticalAnchor absolute(int y) {
		return new Absolute(y);
	}

	static VerticalAnchor aboveBottom(int offset) {
		return new AboveBottom(offset);
	}

	static VerticalAnchor belowTop(int offset) {
		return new BelowTop(offset);
	}

	static VerticalAnchor bottom() {
		return BOTTOM;
	}

	static VerticalAnchor top() {
		return TOP;
	}

	record Absolute(int y) implements VerticalAnchor {
		@Override
		public int resolveY(int bottom, int top) {
			return y;
		}
	}

	record AboveBottom(int offset) implements VerticalAnchor {
		@Override
		public int resolveY(int bottom, int top) {
			return bottom + offset;
		}
	}

	record BelowTop(int offset) implements VerticalAnchor {
		@Override
		public int resolveY(int bottom, int top) {
			return top - 1 - offset;
		}
	}
}
