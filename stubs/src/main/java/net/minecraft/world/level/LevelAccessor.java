// Stand-in for Minecraft's net.minecraft.world.level.LevelAccessor: what blocks and features may do to a world.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.Vec3;

public interface LevelAccessor extends LevelReader, LevelSimulatedRW, EntityGetter {
	RandomSource getRandom();

	MinecraftServer getServer();

	long getGameTime();

	long dayTime();

	DifficultyInstance getCurrentDifficultyAt(BlockPos pos);

	void scheduleTick(BlockPos pos, Block block, int delay);

	void scheduleTick(BlockPos pos, Fluid fluid, int delay);

	void blockUpdated(BlockPos pos, Block block);

	void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);

	void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz);

	void levelEvent(Player except, int type, BlockPos pos, int data);

	void gameEvent(Holder<GameEvent> event, Vec3 pos, GameEvent.Context context);

	@Override
	default <T extends net.minecraft.world.level.block.entity.BlockEntity> java.util.Optional<T> getBlockEntity(BlockPos pos, net.minecraft.world.level.block.entity.BlockEntityType<T> type) {
		return LevelReader.super.getBlockEntity(pos, type);
	}

	default void levelEvent(int type, BlockPos pos, int data) {
		levelEvent(null, type, pos, data);
	}

	default void gameEvent(Entity entity, Holder<GameEvent> event, Vec3 pos) {
		gameEvent(event, pos, new GameEvent.Context(entity, null));
	}

	default void gameEvent(Entity entity, Holder<GameEvent> event, BlockPos pos) {
		gameEvent(event, pos, new GameEvent.Context(entity, null));
	}

	default void gameEvent(Holder<GameEvent> event, BlockPos pos, GameEvent.Context context) {
		gameEvent(event, Vec3.atCenterOf(pos), context);
	}
}
