/*
 * Path navigation for NWExtinctBase mobs that plans walking paths with the vanilla walk node
 * evaluator. It lets a path be recomputed only while the mob stands on the ground or is inside a
 * fluid.
 */
package jp.synobex.server.entity.objects.ai.control;

import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.entity.extinct.NWExtinctBase;

import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class GroundAnimalNavigation extends PathNavigation {

    private final NWExtinctBase entity;
    private final NWAnimal<?> dinosaur;

    public GroundAnimalNavigation(NWExtinctBase entity, Level world) {
        super(entity, world);
        this.entity = entity;
        dinosaur = entity.getAnimal();
    }

    @NotNull
    @Override
    protected PathFinder createPathFinder(int pMaxVisitedNodes) {
        // PathNavigation calls this from its own constructor, before the fields here are assigned,
        // so it must not read entity or dinosaur.
        this.nodeEvaluator = new WalkNodeEvaluator();
        return new PathFinder(this.nodeEvaluator, pMaxVisitedNodes);
    }

    @NotNull
    @Override
    protected Vec3 getTempMobPos() {
        // The mob's raw coordinates serve as the path start, with no height adjustment.
        return new Vec3(entity.getX(), entity.getY(), entity.getZ());
    }

    @Override
    protected boolean canUpdatePath() {
        return entity.onGround() || entity.isInFluidType();
    }
}
