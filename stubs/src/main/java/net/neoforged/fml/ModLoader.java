// Stand-in for FML's net.neoforged.fml.ModLoader: loads one mod the way the host does (plain, in this process).
// load(...) bootstraps the host's own entries (vanilla blocks, items, ... register themselves when their classes
// load), builds the mod bus with the real bus library, constructs the @Mod class, registers the
// @EventBusSubscriber classes on the bus they name (client-only ones only on Dist.CLIENT), posts RegisterEvent
// for every built-in registry, loads the configs (ModConfigEvent.Loading), creates default attributes and spawn placements, then
// posts the common setup (then RegisterPayloadHandlersEvent) and the side's setup events, running the work they queue.
package net.neoforged.fml;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLDedicatedServerSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.neoforged.fml.event.lifecycle.ParallelDispatchEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
	private static final List<ModContainer> CONTAINERS = new ArrayList<>();
	/** Classes whose static fields register the host's (vanilla) entries, loaded in this order before the registry events. */
	private static final List<String> VANILLA_CONTENT = List.of("net.minecraft.sounds.SoundEvents", "net.minecraft.world.level.gameevent.GameEvent", "net.minecraft.world.level.material.Fluids",
			"net.minecraft.world.level.block.Blocks", "net.minecraft.core.component.DataComponents", "net.minecraft.world.item.Items",
			"net.minecraft.world.entity.EntityType", "net.minecraft.world.level.block.entity.BlockEntityType");
	private static Object modInstance;

	private ModLoader() {
	}

	/** Loads the mod, finding its @EventBusSubscriber classes on the class path under the @Mod class's package. */
	public static ModContainer load(Class<?> modClass, Dist dist) {
		return load(modClass, dist, findSubscribers(modClass.getPackageName()));
	}

	/** Loads the mod with the given @EventBusSubscriber classes (by binary name). */
	public static ModContainer load(Class<?> modClass, Dist dist, List<String> subscriberClassNames) {
		Mod mod = modClass.getAnnotation(Mod.class);
		if (mod == null) throw new IllegalArgumentException(modClass + " has no @Mod annotation");
		FMLEnvironment.dist = dist;
		// bootstrap: the host's own entries register themselves when their holder classes load
		for (String name : VANILLA_CONTENT) {
			try {
				Class.forName(name, true, loader());
			} catch (ClassNotFoundException e) {
				// not part of this stand-in
			}
		}

		IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
		ModContainer container = new ModContainer(mod.value(), modBus);
		CONTAINERS.add(container);
		ModList.get().add(container);

		// construction: the mod class, then its automatic subscribers
		modInstance = construct(modClass, modBus, container, dist);
		for (String name : subscriberClassNames) registerSubscriber(name, mod.value(), dist, modBus);

		// registries, in the order of BuiltInRegistries.REGISTRY
		for (Registry<?> registry : BuiltInRegistries.REGISTRY) postEvent(new RegisterEvent(registry.key(), registry));

		// configs that load at start-up
		for (ModConfig config : container.getConfigs()) {
			// SERVER and STARTUP configs load here along with COMMON ones, while FML loads SERVER
			// configs per world when a server starts.
			if (config.getType() == ModConfig.Type.CLIENT && dist != Dist.CLIENT) continue;
			config.load();
			modBus.post(new ModConfigEvent.Loading(config));
		}

		postEvent(new EntityAttributeCreationEvent());
		postEvent(new RegisterSpawnPlacementsEvent());
		postEvent(new net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent());
		dispatch(new FMLCommonSetupEvent(container));
		postEvent(new RegisterPayloadHandlersEvent());
		dispatch(dist == Dist.CLIENT ? new FMLClientSetupEvent(container) : new FMLDedicatedServerSetupEvent(container));
		dispatch(new FMLLoadCompleteEvent(container));
		return container;
	}

	/** The constructed @Mod instance of the last load. */
	public static Object getModInstance() { return modInstance; }

	public static List<ModContainer> getContainers() { return Collections.unmodifiableList(CONTAINERS); }

	/** Posts a mod-bus event to every loaded mod's bus. */
	public static <T extends Event & IModBusEvent> void postEvent(T event) {
		for (ModContainer c : CONTAINERS) c.getEventBus().post(event);
	}

	public static <T extends Event & IModBusEvent> T postEventWithReturn(T event) {
		postEvent(event);
		return event;
	}

	/**
	 * Handlers run on this thread one mod after another, and the queued work right after them; FML
	 * dispatches these events on worker threads and runs the queued work on the main thread.
	 */
	private static void dispatch(ParallelDispatchEvent event) {
		postEvent(event);
		event.runEnqueuedWork();
	}

	private static Object construct(Class<?> modClass, IEventBus modBus, ModContainer container, Dist dist) {
		Constructor<?> ctor = Arrays.stream(modClass.getDeclaredConstructors())
				.filter(c -> Arrays.stream(c.getParameterTypes()).allMatch(t -> t == IEventBus.class || t == ModContainer.class || t == Dist.class))
				.findFirst().orElseThrow(() -> new IllegalStateException(modClass + " has no constructor taking (IEventBus, ModContainer, Dist)"));
		Object[] args = Arrays.stream(ctor.getParameterTypes())
				.map(t -> t == IEventBus.class ? modBus : t == ModContainer.class ? container : dist).toArray();
		try {
			ctor.setAccessible(true);
			return ctor.newInstance(args);
		} catch (InvocationTargetException e) {
			throw new IllegalStateException("Failed to construct " + modClass.getName(), e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Failed to construct " + modClass.getName(), e);
		}
	}

	private static void registerSubscriber(String className, String modId, Dist dist, IEventBus modBus) {
		Class<?> cls;
		try {
			cls = Class.forName(className, false, loader());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException("Subscriber class not found: " + className, e);
		}
		EventBusSubscriber sub = cls.getAnnotation(EventBusSubscriber.class);
		if (sub == null) return;
		if (!sub.modid().isEmpty() && !sub.modid().equals(modId)) return;
		if (!Arrays.asList(sub.value()).contains(dist)) return;
		(sub.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(cls);
	}

	/** Binary names of the classes under the package (directories and jars on the class path) carrying @EventBusSubscriber. */
	public static List<String> findSubscribers(String packageName) {
		List<String> found = new ArrayList<>();
		for (String name : classNamesUnder(packageName)) {
			try {
				Class<?> cls = Class.forName(name, false, loader());
				if (cls.isAnnotationPresent(EventBusSubscriber.class)) found.add(name);
			} catch (ClassNotFoundException | LinkageError e) {
				// a class that cannot be loaded on this side is skipped
			}
		}
		Collections.sort(found);
		return found;
	}

	private static List<String> classNamesUnder(String packageName) {
		String dir = packageName.replace('.', '/');
		List<String> names = new ArrayList<>();
		try {
			for (URL url : Collections.list(loader().getResources(dir))) {
				if ("file".equals(url.getProtocol())) {
					Path root = Path.of(url.toURI());
					try (Stream<Path> files = Files.walk(root)) {
						files.filter(p -> p.toString().endsWith(".class")).forEach(p -> {
							String rel = root.relativize(p).toString().replace(File.separatorChar, '/');
							names.add((dir + "/" + rel).replace('/', '.').replaceAll("\\.class$", ""));
						});
					}
				} else if ("jar".equals(url.getProtocol())) {
					JarURLConnection conn = (JarURLConnection) url.openConnection();
					conn.setUseCaches(false);
					try (JarFile jar = conn.getJarFile()) {
						jar.stream().map(e -> e.getName()).filter(n -> n.startsWith(dir + "/") && n.endsWith(".class"))
								.forEach(n -> names.add(n.substring(0, n.length() - 6).replace('/', '.')));
					}
				}
			}
		} catch (IOException | URISyntaxException e) {
			throw new IllegalStateException("Cannot scan the class path for " + packageName, e);
		}
		return names;
	}

	private static ClassLoader loader() {
		ClassLoader cl = Thread.currentThread().getContextClassLoader();
		return cl != null ? cl : ModLoader.class.getClassLoader();
	}
}
