// Stand-in for FML's net.neoforged.fml.loading.FMLEnvironment: the physical side the game runs as (set by the loader).
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment {
	public static Dist dist = Dist.CLIENT;
	public static boolean production = false;
}
