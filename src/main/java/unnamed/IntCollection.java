package unnamed;

import java.util.Iterator;

/**
 * A list of int values.
 */
public interface IntCollection {

  void add(int value);

  int get(int index);

  int size();

  /** The values, boxed, in order. */
  Iterator<Integer> valueIterator();
}
