package unnamed;

import java.util.function.Consumer;

/** A type-specific {@link Consumer}; provides a more efficient method avoiding boxing/unboxing. */
@FunctionalInterface
public interface BooleanConsumer extends Consumer {
  /** @see Consumer#accept(Object) */
  void accept(boolean t);

  /**
   * Consumes a boxed Boolean.
   *
   * <p>This method is a type-specific, <em>boxing version</em> of {@link #accept(boolean)}
   * .
   *
   * @param t the value to be consumed.
   * @deprecated Please use the corresponding type-specific method instead.
   */
  @Deprecated
  default void accept(final Boolean t) {
    // A null argument throws when it is unboxed.
    accept(t.booleanValue());
  }

  @Override
  @Deprecated
  default Consumer andThen(final Consumer after) {
    // This keeps the standard Consumer chaining.
    return Consumer.super.andThen(after);
  }

  @Override
  @Deprecated
  default void accept(final Object t) {
    // The object path casts and then goes through the boxed overload to the primitive accept.
    accept(((Boolean) t));
  }
}
