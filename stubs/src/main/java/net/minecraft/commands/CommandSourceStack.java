// Stand-in for Minecraft's net.minecraft.commands.CommandSourceStack: who runs a command (output target, position, level, permission level, name, server, entity).
package net.minecraft.commands;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

public class CommandSourceStack implements SharedSuggestionProvider {
	/**
	 * Plain English text here; Minecraft's message is a translatable key.
	 */
	public static final SimpleCommandExceptionType ERROR_NOT_PLAYER = new SimpleCommandExceptionType(new LiteralMessage("A player is required to run this command here"));
	public static final SimpleCommandExceptionType ERROR_NOT_ENTITY = new SimpleCommandExceptionType(new LiteralMessage("An entity is required to run this command here"));

	private final CommandSource source;
	private final Vec3 worldPosition;
	private final ServerLevel level;
	private final int permissionLevel;
	private final String textName;
	private final Component displayName;
	private final MinecraftServer server;
	private final Entity entity;

	/**
	 * Lacks Minecraft's rotation, anchor, silent flag and result callback, so nothing in this stub
	 * can silence output.
	 */
	public CommandSourceStack(CommandSource source, Vec3 worldPosition, ServerLevel level, int permissionLevel, String textName, Component displayName, MinecraftServer server, Entity entity) {
		this.source = source;
		this.worldPosition = worldPosition;
		this.level = level;
		this.permissionLevel = permissionLevel;
		this.textName = textName;
		this.displayName = displayName;
		this.server = server;
		this.entity = entity;
	}

	/**
	 * Keeps the old names; Minecraft's withEntity takes the new entity's name and display name.
	 */
	public CommandSourceStack withEntity(Entity entity) {
		return new CommandSourceStack(source, worldPosition, level, permissionLevel, textName, displayName, server, entity);
	}

	public CommandSourceStack withPermission(int permissionLevel) {
		return new CommandSourceStack(source, worldPosition, level, permissionLevel, textName, displayName, server, entity);
	}

	public CommandSourceStack withSource(CommandSource source) {
		return new CommandSourceStack(source, worldPosition, level, permissionLevel, textName, displayName, server, entity);
	}

	public CommandSourceStack withPosition(Vec3 position) {
		return new CommandSourceStack(source, position, level, permissionLevel, textName, displayName, server, entity);
	}

	/**
	 * Keeps the position as is; Minecraft scales it by the two dimensions' teleportation scale.
	 */
	public CommandSourceStack withLevel(ServerLevel level) {
		return new CommandSourceStack(source, worldPosition, level, permissionLevel, textName, displayName, server, entity);
	}

	@Override
	public boolean hasPermission(int level) {
		return permissionLevel >= level;
	}

	public int getPermissionLevel() {
		return permissionLevel;
	}

	public String getTextName() {
		return textName;
	}

	public Component getDisplayName() {
		return displayName;
	}

	public Vec3 getPosition() {
		return worldPosition;
	}

	public ServerLevel getLevel() {
		return level;
	}

	public MinecraftServer getServer() {
		return server;
	}

	public Entity getEntity() {
		return entity;
	}

	public Entity getEntityOrException() throws CommandSyntaxException {
		if (entity == null) throw ERROR_NOT_ENTITY.create();
		return entity;
	}

	/** The player running the command, or null. */
	public ServerPlayer getPlayer() {
		Object e = entity;
		return e instanceof ServerPlayer p ? p : null;
	}

	public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
		ServerPlayer p = getPlayer();
		if (p == null) throw ERROR_NOT_PLAYER.create();
		return p;
	}

	public boolean isPlayer() {
		return getPlayer() != null;
	}

	/**
	 * allowLogging is ignored here; in Minecraft it also broadcasts the message to operators when
	 * the source informs admins.
	 */
	public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
		if (source.acceptsSuccess()) source.sendSystemMessage(message.get());
	}

	public void sendFailure(Component message) {
		if (source.acceptsFailure()) source.sendSystemMessage(Component.empty().append(message).withStyle(ChatFormatting.RED));
	}

	public void sendSystemMessage(Component message) {
		source.sendSystemMessage(message);
	}

	@Override
	public Collection<String> getOnlinePlayerNames() {
		if (server == null) return List.of();
		return server.getPlayerList().getPlayers().stream().map(p -> p.getName().getString()).toList();
	}
}
