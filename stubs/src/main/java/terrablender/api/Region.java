// Stand-in for TerraBlender's terrablender.api.Region: a plain replacement for the host class, with only what the mod uses.
package terrablender.api;

public class Region {
}
