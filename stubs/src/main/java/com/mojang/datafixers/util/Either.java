// Stand-in for DataFixerUpper's com.mojang.datafixers.util.Either: holds a left or a right value.
package com.mojang.datafixers.util;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

public final class Either<L, R> {
	private final L left;
	private final R right;
	private final boolean isLeft;

	private Either(L left, R right, boolean isLeft) {
		this.left = left;
		this.right = right;
		this.isLeft = isLeft;
	}

	public static <L, R> Either<L, R> left(L value) {
		return new Either<>(value, null, true);
	}

	public static <L, R> Either<L, R> right(R value) {
		return new Either<>(null, value, false);
	}

	public Optional<L> left() {
		return isLeft ? Optional.ofNullable(left) : Optional.empty();
	}

	public Optional<R> right() {
		return isLeft ? Optional.empty() : Optional.ofNullable(right);
	}

	public <T> T map(Function<? super L, ? extends T> l, Function<? super R, ? extends T> r) {
		return isLeft ? l.apply(left) : r.apply(right);
	}

	public <L2> Either<L2, R> mapLeft(Function<? super L, ? extends L2> fn) {
		return isLeft ? left(fn.apply(left)) : right(right);
	}

	public <R2> Either<L, R2> mapRight(Function<? super R, ? extends R2> fn) {
		return isLeft ? left(left) : right(fn.apply(right));
	}

	public Either<L, R> ifLeft(Consumer<? super L> c) {
		if (isLeft) c.accept(left);
		return this;
	}

	public Either<L, R> ifRight(Consumer<? super R> c) {
		if (!isLeft) c.accept(right);
		return this;
	}

	public static <U> U unwrap(Either<? extends U, ? extends U> e) {
		return e.isLeft ? e.left : e.right;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Either<?, ?> e && e.isLeft == isLeft && Objects.equals(e.left, left) && Objects.equals(e.right, right);
	}

	@Override
	public int hashCode() {
		return Objects.hash(isLeft, left, right);
	}

	@Override
	public String toString() {
		return isLeft ? "Left[" + left + "]" : "Right[" + right + "]";
	}
}
