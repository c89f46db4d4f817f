// Stand-in for GeckoLib's software.bernie.geckolib.util.ClientUtil: shortcuts to the client's level and player.
package software.bernie.geckolib.util;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public final class ClientUtil {
	private ClientUtil() {
	}

	public static Level getLevel() {
		return Minecraft.getInstance().level;
	}

	public static Player getClientPlayer() {
		return Minecraft.getInstance().player;
	}
}
