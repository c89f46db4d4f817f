// Stand-in for DataFixerUpper's com.mojang.serialization.DataResult: either a result or an error message (with an optional partial result).
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

public final class DataResult<R> {
	/** The error side of a result: its message and an optional partial value. */
	public record Error<R>(Supplier<String> messageSupplier, Optional<R> partialValue) {
		public String message() {
			return messageSupplier.get();
		}
	}

	private final R value;
	private final Error<R> error;

	private DataResult(R value, Error<R> error) {
		this.value = value;
		this.error = error;
	}

	public static <R> DataResult<R> success(R value) {
		return new DataResult<>(value, null);
	}

	/**
	 * The lifecycle argument is ignored; DataFixerUpper keeps it on the result.
	 */
	public static <R> DataResult<R> success(R value, Lifecycle lifecycle) {
		return success(value);
	}

	public static <R> DataResult<R> error(Supplier<String> message) {
		return new DataResult<>(null, new Error<>(message, Optional.empty()));
	}

	public static <R> DataResult<R> error(Supplier<String> message, R partial) {
		return new DataResult<>(null, new Error<>(message, Optional.ofNullable(partial)));
	}

	/**
	 * The lifecycle argument is ignored here, as in the two-argument success.
	 */
	public static <R> DataResult<R> error(Supplier<String> message, Lifecycle lifecycle) {
		return error(message);
	}

	public boolean isSuccess() {
		return error == null;
	}

	public boolean isError() {
		return error != null;
	}

	public Optional<R> result() {
		return isSuccess() ? Optional.ofNullable(value) : Optional.empty();
	}

	public Optional<Error<R>> error() {
		return Optional.ofNullable(error);
	}

	/**
	 * Always stable in this stub, whatever the result was built with; DataFixerUpper reports the
	 * lifecycle the result carries.
	 */
	public Lifecycle lifecycle() {
		return Lifecycle.stable();
	}

	public Optional<R> resultOrPartial(Consumer<String> onError) {
		if (isSuccess()) return Optional.ofNullable(value);
		onError.accept(error.message());
		return error.partialValue();
	}

	public Optional<R> resultOrPartial() {
		return isSuccess() ? Optional.ofNullable(value) : error.partialValue();
	}

	public R getOrThrow() {
		return getOrThrow(IllegalStateException::new);
	}

	public <E extends Throwable> R getOrThrow(Function<String, E> exception) throws E {
		if (isSuccess()) return value;
		throw exception.apply(error.message());
	}

	public R getPartialOrThrow() {
		if (isSuccess()) return value;
		return error.partialValue().orElseThrow(() -> new IllegalStateException(error.message()));
	}

	public R orElse(R other) {
		return isSuccess() ? value : other;
	}

	public R orElseGet(Supplier<? extends R> other) {
		return isSuccess() ? value : other.get();
	}

	public DataResult<R> ifSuccess(Consumer<? super R> c) {
		if (isSuccess()) c.accept(value);
		return this;
	}

	public DataResult<R> ifError(Consumer<? super Error<R>> c) {
		if (isError()) c.accept(error);
		return this;
	}

	public <T> DataResult<T> map(Function<? super R, ? extends T> fn) {
		if (isSuccess()) return success(fn.apply(value));
		return new DataResult<>(null, new Error<>(error.messageSupplier(), error.partialValue().map(fn)));
	}

	@SuppressWarnings("unchecked")
	public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> fn) {
		if (isSuccess()) return fn.apply(value);
		// The partial value is dropped here; DataFixerUpper applies fn to a partial value and
		// keeps the partial that gives.
		return new DataResult<>(null, new Error<>(error.messageSupplier(), Optional.empty()));
	}

	public DataResult<R> mapError(UnaryOperator<String> fn) {
		if (isSuccess()) return this;
		// The message supplier runs as soon as mapError is called, not lazily as in
		// DataFixerUpper.
		String msg = error.message();
		return new DataResult<>(null, new Error<>(() -> fn.apply(msg), error.partialValue()));
	}

	public DataResult<R> setPartial(R partial) {
		if (isSuccess()) return this;
		return new DataResult<>(null, new Error<>(error.messageSupplier(), Optional.ofNullable(partial)));
	}

	/**
	 * Ignores the lifecycle and returns this result unchanged, unlike DataFixerUpper, which stores
	 * it.
	 */
	public DataResult<R> setLifecycle(Lifecycle lifecycle) {
		return this;
	}

	/** Combines two results into one by a function; the first error wins. */
	public <R2, S> DataResult<S> apply2(java.util.function.BiFunction<R, R2, S> fn, DataResult<R2> other) {
		return flatMap(a -> other.map(b -> fn.apply(a, b)));
	}

	@Override
	public String toString() {
		return isSuccess() ? "DataResult.Success[" + value + "]" : "DataResult.Error['" + error.message() + "']";
	}
}
