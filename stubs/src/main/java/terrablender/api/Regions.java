// Stand-in for TerraBlender's terrablender.api.Regions: the registered regions, by type.
package terrablender.api;

import java.util.ArrayList;
import java.util.List;

public class Regions {
	private static final List<Region> REGIONS = new ArrayList<>();

	public static synchronized void register(Region region) {
		for (Region existing : REGIONS)
			if (existing.getType() == region.getType() && existing.getName().equals(region.getName()))
				throw new IllegalStateException("Region " + region.getName() + " is already registered");
		REGIONS.add(region);
	}

	public static synchronized List<Region> get(RegionType type) {
		return REGIONS.stream().filter(region -> region.getType() == type).toList();
	}

	public static synchronized int getCount(RegionType type) {
		return get(type).size();
	}
}
