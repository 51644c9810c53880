package unnamed;

import java.util.Comparator;

/** A type-specific {@link Comparator}; provides methods to compare primitive types without wrapping. */
@FunctionalInterface
public interface BooleanComparator extends Comparator {
  /** @see java.util.Comparator#compare(Object, Object) */
  int compareBooleans(boolean t1, boolean t2);

  @Deprecated
  default int compareBoxed(final Boolean o1, final Boolean o2) {
    // A null argument throws when it is unboxed.
    return compareBooleans(o1.booleanValue(), o2.booleanValue());
  }

  @Override
  @Deprecated
  default int compare(final Object o1, final Object o2) {
    // Both arguments must be Boolean, or the cast throws.
    return compareBoxed((Boolean) o1, (Boolean) o2);
  }
}
