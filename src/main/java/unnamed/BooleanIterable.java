package unnamed;

import java.util.Iterator;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * A type-specific {@link Iterable}; provides a type-specific {@link #booleanIterator()} method.
 */
public interface BooleanIterable extends Iterable {
  /**
   * Returns a type-specific iterator.
   *
   * @return a type-specific iterator.
   * @see Iterable#iterator()
   */
  BooleanIterator booleanIterator();

  /**
   * Performs the given action for each remaining element until all elements
   * have been processed or the action throws an exception.
   *
   * @param action The action to be performed for each element
   * @throws NullPointerException if the specified action is null
   */
  default void forEachBoolean(BooleanConsumer action) {
    // A null action fails at once, even when there is nothing to iterate.
    Objects.requireNonNull(action);
    for (BooleanIterator each = booleanIterator(); each.hasNext(); ) {
      action.accept(each.nextBoolean());
    }
  }

  /**
   * @deprecated in favour of the more specific {@link
   *     #forEachBoolean(BooleanConsumer)}
   */
  @Override
  @Deprecated
  default void forEach(Consumer action) {
    // The generic consumer gets boxed values, one call for each element.
    forEachBoolean(action::accept);
  }

  @Override
  default Iterator iterator() {
    // The plain iteration uses the type-specific iterator.
    return booleanIterator();
  }
}
