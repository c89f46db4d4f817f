// Stand-in for Minecraft's net.minecraft.client.model.BoatModel: a boat hull with two paddles (geometry written for the stand-in).
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.vehicle.Boat;

public class BoatModel extends ListModel<Boat> {
	private static final String[] HULL = {"bottom", "back", "front", "right", "left"};
	private final ModelPart leftPaddle;
	private final ModelPart rightPaddle;
	private final List<ModelPart> parts = new ArrayList<>();

	public BoatModel(ModelPart root) {
		for (String name : HULL) this.parts.add(root.getChild(name));
		this.leftPaddle = root.getChild("left_paddle");
		this.rightPaddle = root.getChild("right_paddle");
		this.parts.add(this.leftPaddle);
		this.parts.add(this.rightPaddle);
	}

	/** Hull plates around a 28 x 16 floor, sides 6 high, and a paddle on each side. */
	protected static void createHull(PartDefinition root) {
		root.addOrReplaceChild("bottom", CubeListBuilder.create().texOffs(0, 0).addBox(-14.0F, -8.0F, -3.0F, 28.0F, 16.0F, 3.0F), PartPose.offsetAndRotation(0.0F, 3.0F, 0.0F, (float) (Math.PI / 2), 0.0F, 0.0F));
		root.addOrReplaceChild("back", CubeListBuilder.create().texOffs(0, 19).addBox(-8.0F, -6.0F, -1.0F, 16.0F, 6.0F, 2.0F), PartPose.offsetAndRotation(-14.0F, 4.0F, 0.0F, 0.0F, (float) (Math.PI * 3 / 2), 0.0F));
		root.addOrReplaceChild("front", CubeListBuilder.create().texOffs(0, 27).addBox(-8.0F, -6.0F, -1.0F, 16.0F, 6.0F, 2.0F), PartPose.offsetAndRotation(14.0F, 4.0F, 0.0F, 0.0F, (float) (Math.PI / 2), 0.0F));
		root.addOrReplaceChild("right", CubeListBuilder.create().texOffs(0, 35).addBox(-14.0F, -6.0F, -1.0F, 28.0F, 6.0F, 2.0F), PartPose.offsetAndRotation(0.0F, 4.0F, -8.0F, 0.0F, (float) Math.PI, 0.0F));
		root.addOrReplaceChild("left", CubeListBuilder.create().texOffs(0, 43).addBox(-14.0F, -6.0F, -1.0F, 28.0F, 6.0F, 2.0F), PartPose.offset(0.0F, 4.0F, 8.0F));
		CubeListBuilder paddle = CubeListBuilder.create().texOffs(62, 0).addBox(-1.0F, 0.0F, -5.0F, 2.0F, 2.0F, 18.0F).addBox(-0.5F, -3.0F, 8.0F, 1.0F, 6.0F, 7.0F);
		root.addOrReplaceChild("left_paddle", paddle, PartPose.offsetAndRotation(3.0F, -5.0F, 9.0F, 0.0F, 0.0F, (float) (Math.PI / 16)));
		root.addOrReplaceChild("right_paddle", paddle, PartPose.offsetAndRotation(3.0F, -5.0F, -9.0F, 0.0F, (float) Math.PI, (float) (Math.PI / 16)));
	}

	public static LayerDefinition createBodyModel() {
		MeshDefinition mesh = new MeshDefinition();
		createHull(mesh.getRoot());
		return LayerDefinition.create(mesh, 128, 64);
	}

	/** Swings the paddles with the boat's rowing time. */
	@Override
	public void setupAnim(Boat entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Unlike Minecraft, which drives each paddle from the boat's rowing time, this ignores the
		// boat and swings both from ageInTicks alone, half a cycle apart: amplitude 0.5 radians,
		// period 2π/0.3, about 21 ticks.
		this.leftPaddle.xRot = (float) Math.sin(ageInTicks * 0.3F) * 0.5F;
		this.rightPaddle.xRot = (float) Math.sin(ageInTicks * 0.3F + Math.PI) * 0.5F;
	}

	@Override
	public List<ModelPart> parts() {
		// Hands out the mutable list itself, which ChestBoatModel appends to; Minecraft's model
		// keeps an immutable list.
		return this.parts;
	}
}
