// Stand-in for FML's net.neoforged.fml.event.lifecycle.ParallelDispatchEvent: a setup event whose queued work
// the loader runs on its own thread right after the event.
package net.neoforged.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.IModBusEvent;

public class ParallelDispatchEvent extends Event implements IModBusEvent {
	private final ModContainer container;
	private final List<Runnable> work = new ArrayList<>();

	public ParallelDispatchEvent(ModContainer container) { this.container = container; }

	public ModContainer getContainer() { return container; }

	public CompletableFuture<Void> enqueueWork(Runnable runnable) {
		CompletableFuture<Void> future = new CompletableFuture<>();
		work.add(() -> {
			try {
				runnable.run();
				future.complete(null);
			} catch (RuntimeException e) {
				future.completeExceptionally(e);
				throw e;
			}
		});
		return future;
	}

	public <T> CompletableFuture<T> enqueueWork(Supplier<T> supplier) {
		CompletableFuture<T> future = new CompletableFuture<>();
		// A throwing supplier leaves this future incomplete, unlike FML, where it completes
		// exceptionally.
		work.add(() -> future.complete(supplier.get()));
		return future;
	}

	/** Runs and clears the queued work (called by the loader after posting). */
	public void runEnqueuedWork() {
		List<Runnable> copy = new ArrayList<>(work);
		work.clear();
		copy.forEach(Runnable::run);
	}
}
