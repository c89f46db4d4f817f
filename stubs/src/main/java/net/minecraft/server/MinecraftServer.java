// Stand-in for Minecraft's net.minecraft.server.MinecraftServer: holds the levels, players, registries and commands; runs queued tasks and level ticks; its console prints to standard output.
package net.minecraft.server;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.biome.BiomeData;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

public class MinecraftServer implements CommandSource {
	private final RegistryAccess registryAccess;
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final PlayerList playerList = new PlayerList(this);
	private final Queue<Runnable> tasks = new ArrayDeque<>();
	private Commands commands = new Commands();
	private net.minecraft.world.item.crafting.RecipeManager recipeManager = new net.minecraft.world.item.crafting.RecipeManager();
	private Thread serverThread = Thread.currentThread();
	private boolean running;
	private int tickCount;

	public MinecraftServer() {
		this(RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY));
	}

	public MinecraftServer(RegistryAccess registryAccess) {
		this.registryAccess = registryAccess;
	}

	/**
	 * A server whose data-pack registries hold the host's own entries (its plains biome and enchantments) and those
	 * of the given pack. The host reads the pack's files back; the stand-in builds the entries from the
	 * RegistrySetBuilder that the pack's data run writes those files from.
	 */
	public MinecraftServer(RegistrySetBuilder dataPack) {
		this(dataPackRegistries(dataPack));
	}

	private static RegistryAccess dataPackRegistries(RegistrySetBuilder dataPack) {
		RegistrySetBuilder all = new RegistrySetBuilder().add(Registries.BIOME, BiomeData::bootstrap).add(Registries.ENCHANTMENT, Enchantments::bootstrap);
		dataPack.getEntries().forEach(entry -> addEntry(all, entry));
		return all.buildRegistryAccess(RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY));
	}

	private static <T> void addEntry(RegistrySetBuilder builder, RegistrySetBuilder.RegistryStub<T> entry) {
		builder.add(entry.key(), entry.bootstrap());
	}

	/** Marks the server as the current one, loads the recipes, builds its commands (posting RegisterCommandsEvent on the game bus). */
	public void start() {
		serverThread = Thread.currentThread();
		running = true;
		ServerLifecycleHooks.handleServerAboutToStart(this);
		recipeManager = net.minecraft.world.item.crafting.RecipeManager.fromRecipeProviders(registryAccess);
		reloadCommands();
	}

	/** The players leave through the player list, then the server stops. */
	public void stop() {
		for (var player : playerList.getPlayers()) playerList.remove(player);
		running = false;
		ServerLifecycleHooks.handleServerStopped(this);
	}

	/** A fresh dispatcher, filled by the listeners of RegisterCommandsEvent. */
	public void reloadCommands() {
		commands = new Commands(Commands.CommandSelection.INTEGRATED);
		NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher(), commands.getSelection()));
	}

	public boolean isRunning() {
		return running;
	}

	public RegistryAccess registryAccess() {
		return registryAccess;
	}

	public void addLevel(ServerLevel level) {
		levels.put(level.dimension(), level);
	}

	public ServerLevel getLevel(ResourceKey<Level> dimension) {
		return levels.get(dimension);
	}

	public ServerLevel overworld() {
		ServerLevel l = levels.get(Level.OVERWORLD);
		// With no overworld added, this gives the first level added; Minecraft's overworld() only
		// looks up the overworld key.
		return l != null || levels.isEmpty() ? l : levels.values().iterator().next();
	}

	public Iterable<ServerLevel> getAllLevels() {
		return levels.values();
	}

	public Set<ResourceKey<Level>> levelKeys() {
		return levels.keySet();
	}

	public PlayerList getPlayerList() {
		return playerList;
	}

	public net.minecraft.world.item.crafting.RecipeManager getRecipeManager() {
		return recipeManager;
	}

	public Commands getCommands() {
		return commands;
	}

	public int getTickCount() {
		return tickCount;
	}

	/** Runs the queued tasks, then ticks every level. */
	public void tickServer() {
		runAllTasks();
		for (ServerLevel level : levels.values()) level.tick(() -> true);
		tickCount++;
	}

	public void runAllTasks() {
		Runnable r;
		while ((r = tasks.poll()) != null) r.run();
	}

	public boolean isSameThread() {
		return Thread.currentThread() == serverThread;
	}

	/** Runs now on the server thread, else queues for the next tick. */
	public void executeIfPossible(Runnable task) {
		if (isSameThread()) task.run();
		else execute(task);
	}

	public void execute(Runnable task) {
		synchronized (tasks) {
			tasks.add(task);
		}
	}

	public CompletableFuture<Void> submit(Runnable task) {
		if (isSameThread()) {
			task.run();
			return CompletableFuture.completedFuture(null);
		}
		CompletableFuture<Void> f = new CompletableFuture<>();
		execute(() -> {
			task.run();
			f.complete(null);
		});
		return f;
	}

	/** The console's command source: full permission, in the overworld. */
	public CommandSourceStack createCommandSourceStack() {
		return new CommandSourceStack(this, Vec3.ZERO, overworld(), Commands.LEVEL_OWNERS, "Server", Component.literal("Server"), this, null);
	}

	/**
	 * Fixed false here; Minecraft's dedicated server returns true.
	 */
	public boolean isDedicatedServer() {
		return false;
	}

	public boolean isSingleplayer() {
		return true;
	}

	@Override
	public void sendSystemMessage(Component message) {
		// Printed to standard output; Minecraft's server writes it to its log.
		System.out.println(message.getString());
	}

	@Override
	public boolean acceptsSuccess() {
		return true;
	}

	@Override
	public boolean acceptsFailure() {
		return true;
	}

	@Override
	public boolean shouldInformAdmins() {
		return true;
	}
}
