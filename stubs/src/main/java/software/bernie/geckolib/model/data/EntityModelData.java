// Stand-in for GeckoLib's software.bernie.geckolib.model.data.EntityModelData: an entity's pose values for one frame.
package software.bernie.geckolib.model.data;

public record EntityModelData(boolean isSitting, boolean isChild, float netHeadYaw, float headPitch) {
}
