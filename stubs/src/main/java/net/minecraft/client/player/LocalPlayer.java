// Stand-in for Minecraft's net.minecraft.client.player.LocalPlayer: the client's own player, in the client's level.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
	public final ClientLevel clientLevel;

	public LocalPlayer(Level level, BlockPos pos, float yRot, String name) {
		super(level, pos, yRot, name);
		this.clientLevel = level instanceof ClientLevel client ? client : null;
	}
}
