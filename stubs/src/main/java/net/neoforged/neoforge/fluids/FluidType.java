// Stand-in for NeoForge's net.neoforged.neoforge.fluids.FluidType: what a fluid is like for entities (name, density, whether it pushes, can drown).
package net.neoforged.neoforge.fluids;

public class FluidType {
	private final String descriptionId;
	private final int density;
	private final boolean canPushEntity;
	private final boolean canDrown;
	private final double motionScale;

	public FluidType(Properties p) {
		this.descriptionId = p.descriptionId;
		this.density = p.density;
		this.canPushEntity = p.canPushEntity;
		this.canDrown = p.canDrown;
		this.motionScale = p.motionScale;
	}

	public String getDescriptionId() {
		return descriptionId;
	}

	public int getDensity() {
		return density;
	}

	public boolean canPushEntity(net.minecraft.world.entity.Entity entity) {
		return canPushEntity;
	}

	public boolean canDrownIn(net.minecraft.world.entity.LivingEntity entity) {
		return canDrown;
	}

	public double motionScale(net.minecraft.world.entity.Entity entity) {
		return motionScale;
	}

	/**
	 * Decided here only by comparing the description id, while NeoForge's isAir compares this type
	 * with its own registered empty fluid type.
	 */
	public boolean isAir() {
		return "block.minecraft.air".equals(descriptionId);
	}

	@Override
	public String toString() {
		return "FluidType{" + descriptionId + "}";
	}

	public static final class Properties {
		private String descriptionId = "";
		private int density = 1000;
		private boolean canPushEntity = true;
		private boolean canDrown;
		private double motionScale = 0.014;

		private Properties() {
		}

		public static Properties create() {
			return new Properties();
		}

		public Properties descriptionId(String id) {
			this.descriptionId = id;
			return this;
		}

		public Properties density(int d) {
			this.density = d;
			return this;
		}

		public Properties canPushEntity(boolean b) {
			this.canPushEntity = b;
			return this;
		}

		public Properties canDrown(boolean b) {
			this.canDrown = b;
			return this;
		}

		public Properties motionScale(double m) {
			this.motionScale = m;
			return this;
		}
	}
}
