// Stand-in for Minecraft's net.minecraft.world.phys.shapes.BooleanOp: how two shapes are combined, as a truth function.
package net.minecraft.world.phys.shapes;

public interface BooleanOp {
	/**
	 * Only OR and AND exist here, unlike Minecraft's full set.
	 */
	BooleanOp OR = (a, b) -> a || b;
	BooleanOp AND = (a, b) -> a && b;

	boolean apply(boolean a, boolean b);
}
