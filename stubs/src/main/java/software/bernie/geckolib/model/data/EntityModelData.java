// Stand-in for GeckoLib's software.bernie.geckolib.model.data.EntityModelData: a plain replacement for the host class, with only what the mod uses.
package software.bernie.geckolib.model.data;

public class EntityModelData {
}
