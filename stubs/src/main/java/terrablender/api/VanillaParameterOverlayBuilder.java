// Stand-in for TerraBlender's terrablender.api.VanillaParameterOverlayBuilder: a plain replacement for the host class, with only what the mod uses.
package terrablender.api;

public class VanillaParameterOverlayBuilder {
}
