/*
 * Keeps longs in an array that doubles when full.
 */
package unnamed;

import java.util.Arrays;

/**
 * A LongValues kept in a growing array.
 */
public class LongValueList implements LongValues {
  private long[] values;
  private int size;

  public LongValueList(int capacity) {
    // At least 1, so doubling in add grows the array; zero or negative capacity becomes 1.
    values = new long[Math.max(1, capacity)];
  }

  @Override
  public void add(long value) {
    if (size == values.length) {
      values = Arrays.copyOf(values, size * 2);
    }
    values[size++] = value;
  }

  @Override
  public long get(int index) {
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
  public void clear() {
    // Keeps the array and its old contents; later adds overwrite them.
    size = 0;
  }
}
