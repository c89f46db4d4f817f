// Stand-in for Minecraft's net.minecraft.world.level.material.Fluids: the vanilla fluids, registered under minecraft:.
package net.minecraft.world.level.material;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.fluids.FluidType;

public class Fluids {
	public static final Fluid EMPTY = register("empty", new Fluid(true, null, null));
	public static final FlowingFluid FLOWING_WATER = register("flowing_water", new FlowingFluid(false, () -> Fluids.WATER, () -> Blocks.WATER.defaultBlockState(), 5));
	public static final FlowingFluid WATER = register("water", new FlowingFluid(true, () -> Fluids.FLOWING_WATER, () -> Blocks.WATER.defaultBlockState(), 5));
	public static final FlowingFluid FLOWING_LAVA = register("flowing_lava", new FlowingFluid(false, () -> Fluids.LAVA, () -> Blocks.LAVA.defaultBlockState(), 30));
	public static final FlowingFluid LAVA = register("lava", new FlowingFluid(true, () -> Fluids.FLOWING_LAVA, () -> Blocks.LAVA.defaultBlockState(), 30));

	static {
		FluidType empty = new FluidType(FluidType.Properties.create().descriptionId("block.minecraft.air").canPushEntity(false).density(0).motionScale(0));
		FluidType water = new FluidType(FluidType.Properties.create().descriptionId("block.minecraft.water").canDrown(true));
		// NeoForge's lava type also sets light level, viscosity and temperature; this stub sets
		// only the description id, density and motion scale.
		FluidType lava = new FluidType(FluidType.Properties.create().descriptionId("block.minecraft.lava").density(3000).motionScale(0.0023333333333333335));
		EMPTY.withFluidType(empty);
		WATER.withFluidType(water);
		FLOWING_WATER.withFluidType(water);
		LAVA.withFluidType(lava);
		FLOWING_LAVA.withFluidType(lava);
	}

	private static <F extends Fluid> F register(String id, F fluid) {
		return Registry.register(BuiltInRegistries.FLUID, id, fluid);
	}
}
