/*
 * Registers both sequoia regions with TerraBlender unless the config disables sequoia; weights 9
 * and 4 set their relative chance of selection.
 */
package jp.synobex.server.world.biome;

import jp.synobex.NewWorld;
import jp.synobex.NewWorldConfig;

import terrablender.api.Regions;

public class NWTerraBlender {
	public static void registerBiomes() {
		if (!NewWorldConfig.disableSequoia) {
			Regions.register(new NWOldGroveSequoiaRegion(NewWorld.createIdentifier("old_grove_sequoia"), 9));
			Regions.register(new NWSequoiaRegion(NewWorld.createIdentifier("sequoia"), 4));
		}
	}
}
