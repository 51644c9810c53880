package unnamed;

import java.util.Collection;
import java.util.Iterator;

/**
 * A type-specific {@link Collection} of booleans; {@link #iterator()} returns a {@link
 * BooleanIterator}.
 */
public interface BooleanCollection extends BooleanIterable, Collection {
  @Override
  BooleanIterator booleanIterator();

  boolean addBoolean(boolean k);

  @Deprecated
  boolean addBoxed(Boolean element);

  /**
   * The boxed add unboxes its argument, so a null or a non-Boolean value throws.
   */
  @Override
  @Deprecated
  default boolean add(Object o) {
    return addBoxed((Boolean) o);
  }

  /**
   * The plain iterator is the boolean iterator.
   */
  @Override
  default Iterator iterator() {
    return booleanIterator();
  }
}
