/*
 * A boolean collection whose boxed and primitive iteration are both served by the mutable list
 * that getDelegate returns.
 */
package unnamed;

import java.util.Iterator;

public interface BooleanList extends BooleanCollection, BooleanSetOps, Comparable {
  MutableBooleanList getDelegate();

  @Override
  default Iterator iterator() {
    return getDelegate();
  }

  @Override
  default BooleanIterator booleanIterator() {
    return getDelegate();
  }
}
