/*
 * Keeps ints in insertion order in an array that doubles when full; put does not check for
 * duplicates, and containsKey scans linearly.
 */
package unnamed;

import java.util.Arrays;

/**
 * An IntValues kept in a growing array.
 */
public class IntValueList implements IntValues {
  private int[] values;
  private int size;

  public IntValueList(int capacity) {
    // At least one slot, so doubling in put never leaves a zero-length array.
    values = new int[Math.max(1, capacity)];
  }

  @Override
  public void put(int value) {
    if (size == values.length) {
      values = Arrays.copyOf(values, size * 2);
    }
    values[size++] = value;
  }

  @Override
  public boolean containsKey(int value) {
    for (int i = 0; i < size; i++) {
      if (values[i] == value) {
        return true;
      }
    }
    return false;
  }

  @Override
  public int get(int index) {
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
    // Only resets the count; old values stay until later puts overwrite them.
    size = 0;
  }
}
