// Stand-in for Minecraft's net.minecraft.world.level.chunk.ChunkGenerator: the generator of a level's terrain; here it only knows the level's vertical layout.
package net.minecraft.world.level.chunk;

public class ChunkGenerator {
	private final int minY;
	private final int genDepth;
	private final int seaLevel;

	public ChunkGenerator(int minY, int genDepth, int seaLevel) {
		this.minY = minY;
		this.genDepth = genDepth;
		this.seaLevel = seaLevel;
	}

	public int getMinY() {
		return minY;
	}

	public int getGenDepth() {
		return genDepth;
	}

	public int getSeaLevel() {
		return seaLevel;
	}
}
