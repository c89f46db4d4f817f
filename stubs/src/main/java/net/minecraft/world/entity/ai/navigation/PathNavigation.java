// Stand-in for Minecraft's net.minecraft.world.entity.ai.navigation.PathNavigation: follows a path node by node through the move control.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.DebugPackets;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.NodeEvaluator;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
	protected final Mob mob;
	protected final Level level;
	@Nullable
	protected Path path;
	protected double speedModifier;
	protected int tick;
	protected int lastStuckCheck;
	protected Vec3 lastStuckCheckPos = Vec3.ZERO;
	protected float maxDistanceToWaypoint = 0.5F;
	protected NodeEvaluator nodeEvaluator;
	private final PathFinder pathFinder;
	private boolean isStuck;
	@Nullable
	private BlockPos targetPos;

	public PathNavigation(Mob mob, Level level) {
		this.mob = mob;
		this.level = level;
		this.pathFinder = this.createPathFinder(256);
		if (this.nodeEvaluator == null) {
			this.nodeEvaluator = this.pathFinder.getNodeEvaluator();
		}
	}

	protected abstract PathFinder createPathFinder(int maxVisitedNodes);

	protected abstract Vec3 getTempMobPos();

	protected abstract boolean canUpdatePath();

	public NodeEvaluator getNodeEvaluator() {
		return this.nodeEvaluator;
	}

	public void setCanFloat(boolean canFloat) {
		this.nodeEvaluator.setCanFloat(canFloat);
	}

	public boolean canFloat() {
		return this.nodeEvaluator.canFloat();
	}

	public void setSpeedModifier(double speed) {
		this.speedModifier = speed;
	}

	@Nullable
	public BlockPos getTargetPos() {
		return this.targetPos;
	}

	@Nullable
	public Path createPath(double x, double y, double z, int accuracy) {
		return this.createPath(new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)), accuracy);
	}

	@Nullable
	public Path createPath(BlockPos pos, int accuracy) {
		float range = (float) Math.max(16.0, this.mob.getAttributeValue(Attributes.FOLLOW_RANGE)) * 4.0F;
		Path p = this.pathFinder.findPath(this.mob, pos, range, accuracy);
		if (p != null) {
			this.targetPos = pos;
		}
		return p;
	}

	@Nullable
	public Path createPath(Entity entity, int accuracy) {
		return this.createPath(entity.blockPosition(), accuracy);
	}

	public boolean moveTo(double x, double y, double z, double speed) {
		return this.moveTo(this.createPath(x, y, z, 1), speed);
	}

	public boolean moveTo(double x, double y, double z, int accuracy, double speed) {
		return this.moveTo(this.createPath(x, y, z, accuracy), speed);
	}

	public boolean moveTo(Entity entity, double speed) {
		Path p = this.createPath(entity, 1);
		return p != null && this.moveTo(p, speed);
	}

	public boolean moveTo(@Nullable Path path, double speed) {
		if (path == null) {
			this.path = null;
			return false;
		}
		this.path = path;
		this.speedModifier = speed;
		this.isStuck = false;
		this.lastStuckCheck = this.tick;
		this.lastStuckCheckPos = this.getTempMobPos();
		return !path.isDone();
	}

	@Nullable
	public Path getPath() {
		return this.path;
	}

	public void tick() {
		++this.tick;
		if (this.isDone()) {
			return;
		}
		if (this.canUpdatePath()) {
			this.followThePath();
		} else if (this.path != null && !this.path.isDone()) {
			Vec3 pos = this.getTempMobPos();
			Vec3 next = this.path.getNextEntityPos(this.mob);
			if (pos.y > next.y && !this.mob.onGround() && Math.floor(pos.x) == Math.floor(next.x) && Math.floor(pos.z) == Math.floor(next.z)) {
				this.path.advance();
			}
		}
		DebugPackets.sendPathFindingPacket(this.level, this.mob, this.path, this.maxDistanceToWaypoint);
		if (!this.isDone()) {
			Vec3 target = this.path.getNextEntityPos(this.mob);
			this.mob.getMoveControl().setWantedPosition(target.x, target.y, target.z, this.speedModifier);
		}
	}

	/** Advances to the next node once the mob is within reach of the current one. */
	protected void followThePath() {
		Vec3 pos = this.getTempMobPos();
		this.maxDistanceToWaypoint = this.mob.getBbWidth() > 0.75F ? this.mob.getBbWidth() / 2.0F : 0.75F - this.mob.getBbWidth() / 2.0F;
		BlockPos next = this.path.getNextNodePos();
		double dx = Math.abs(this.mob.getX() - (next.getX() + 0.5));
		double dy = Math.abs(this.mob.getY() - next.getY());
		double dz = Math.abs(this.mob.getZ() - (next.getZ() + 0.5));
		// Only the within-reach test advances the path; Minecraft's version can also skip ahead
		// when canCutCorner allows it, a check this stub never reaches.
		if (dx < this.maxDistanceToWaypoint && dz < this.maxDistanceToWaypoint && dy < 1.0) {
			this.path.advance();
		}
		this.doStuckDetection(pos);
	}

	/** Every 100 ticks: a mob that moved less than 1.5 blocks is stuck and stops. */
	protected void doStuckDetection(Vec3 pos) {
		if (this.tick - this.lastStuckCheck > 100) {
			if (pos.distanceToSqr(this.lastStuckCheckPos) < 2.25) {
				this.isStuck = true;
				this.stop();
			}
			this.lastStuckCheck = this.tick;
			this.lastStuckCheckPos = pos;
		}
	}

	protected boolean canCutCorner(PathType type) {
		return type != PathType.DANGER_FIRE && type != PathType.DANGER_OTHER && type != PathType.WALKABLE_DOOR;
	}

	/** Plain: nothing is checked between the two points. */
	protected boolean canMoveDirectly(Vec3 from, Vec3 to) {
		return true;
	}

	public boolean isDone() {
		return this.path == null || this.path.isDone();
	}

	public boolean isInProgress() {
		return !this.isDone();
	}

	public boolean isStuck() {
		return this.isStuck;
	}

	public void stop() {
		this.path = null;
	}

	public void recomputePath() {
		// Recomputes at once with accuracy 1; Minecraft's version defers this if the last
		// recompute was within 20 game ticks and keeps the original reach range.
		if (this.targetPos != null && this.path != null) {
			this.path = this.createPath(this.targetPos, 1);
		}
	}
}
