// Stand-in for Minecraft's net.minecraft.core.Position: a point with double coordinates.
package net.minecraft.core;

public interface Position {
	double x();

	double y();

	double z();
}
