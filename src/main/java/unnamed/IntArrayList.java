/*
 * Keeps ints unboxed in an array that doubles when full, so adds are amortized constant time.
 * Values are read by index or through a boxing iterator.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An IntCollection kept in a growing array.
 */
public class IntArrayList implements IntCollection {
  private int[] values;
  private int size;

  public IntArrayList(int capacity) {
    // A capacity of zero or less becomes 1, so doubling never stays at length zero: 0 gives 1,
    // then 2, then 4.
    values = new int[Math.max(1, capacity)];
  }

  @Override
  public void add(int value) {
    if (size == values.length) {
      // When 4 values fill a length-4 array, a length-8 copy is made before the fifth is stored.
      values = Arrays.copyOf(values, size * 2);
    }
    values[size++] = value;
  }

  @Override
  public int get(int index) {
    // Only the upper bound is checked here. A negative index fails at the array access instead.
    if (index >= size) {
      throw new IndexOutOfBoundsException(index);
    }
    return values[index];
  }

  @Override
  public int size() {
    return size;
  }

  @Override
  public Iterator<Integer> valueIterator() {
    return new Iterator<Integer>() {
      private int next;

      @Override
      public boolean hasNext() {
        // Reads size live, so values added during iteration are visited too.
        return next < size;
      }

      @Override
      public Integer next() {
        if (next >= size) {
          throw new NoSuchElementException();
        }
        return values[next++];
      }
    };
  }
}
