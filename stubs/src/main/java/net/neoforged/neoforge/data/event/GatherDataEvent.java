// Stand-in for NeoForge's net.neoforged.neoforge.data.event.GatherDataEvent: posted on the mod bus in a data run so mods add their providers.
package net.neoforged.neoforge.data.event;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class GatherDataEvent extends Event implements IModBusEvent {
	private final DataGenerator generator;
	private final ExistingFileHelper existingFileHelper;
	private final CompletableFuture<HolderLookup.Provider> lookupProvider;
	private final boolean client;
	private final boolean server;

	public GatherDataEvent(DataGenerator generator, ExistingFileHelper existingFileHelper, CompletableFuture<HolderLookup.Provider> lookupProvider, boolean client, boolean server) {
		this.generator = generator;
		this.existingFileHelper = existingFileHelper;
		this.lookupProvider = lookupProvider;
		this.client = client;
		this.server = server;
	}

	public DataGenerator getGenerator() {
		return generator;
	}

	public ExistingFileHelper getExistingFileHelper() {
		return existingFileHelper;
	}

	public CompletableFuture<HolderLookup.Provider> getLookupProvider() {
		return lookupProvider;
	}

	public <T extends DataProvider> T addProvider(T provider) {
		return generator.addProvider(true, provider);
	}

	public boolean includeClient() {
		return client;
	}

	public boolean includeServer() {
		return server;
	}

	public boolean includeDev() {
		// Always false in this stub, where NeoForge returns whether the data run was started with
		// dev output enabled.
		return false;
	}

	public boolean includeReports() {
		// Always false here too, where NeoForge returns whether reports were requested for the
		// run.
		return false;
	}
}
