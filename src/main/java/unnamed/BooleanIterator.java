package unnamed;

import java.util.Iterator;
import java.util.Objects;
import java.util.function.Consumer;

/** A type-specific iterator; provides an additional method to avoid (un)boxing. */
public interface BooleanIterator extends Iterator {
  /**
   * The next element as a primitive type.
   *
   * @return the next element as a primitive type.
   * @see java.util.Iterator#next()
   */
  boolean nextBoolean();

  /**
   * A type-specific, <em>boxing version</em> of next().
   *
   * @see java.util.Iterator#next()
   * @deprecated Please use the corresponding type-specific method instead.
   */
  @Deprecated
  default Boolean nextBoxed() {
    // Boxes the primitive result.
    return nextBoolean();
  }

  /**
   * Performs the given action for each remaining element until all elements
   * have been processed or the action throws an exception.
   *
   * @param action The action to be performed for each element
   * @throws NullPointerException if the specified action is null
   */
  default void forEachRemainingBoolean(BooleanConsumer action) {
    // A null action fails at once, even when nothing remains.
    Objects.requireNonNull(action);
    while (hasNext()) {
      action.accept(nextBoolean());
    }
  }

  /**
   * @deprecated in favour of the more specific {@link
   *     #forEachRemainingBoolean(BooleanConsumer)}
   */
  @Override
  @Deprecated
  default void forEachRemaining(Consumer action) {
    // The generic consumer gets each remaining value boxed.
    forEachRemainingBoolean(action::accept);
  }

  @Override
  @Deprecated
  default Object next() {
    // next boxes the value, so callers should prefer nextBoolean.
    return nextBoxed();
  }
}
