// Stand-in for TerraBlender's terrablender.api.ParameterUtils: a plain replacement for the host class, with only what the mod uses.
package terrablender.api;

public class ParameterUtils {
}
