/*
 * Keeps floats in an array that doubles in length when full, so add runs in amortized constant
 * time. size counts the slots in use.
 */
package unnamed;

import java.util.Arrays;

/**
 * A FloatValues kept in a growing array.
 */
public class FloatValueList implements FloatValues {
  private float[] values;
  private int size;

  public FloatValueList(int capacity) {
    // At least 1, so the doubling in add never starts from zero: capacity 0 gives length 1, then
    // 2, then 4.
    values = new float[Math.max(1, capacity)];
  }

  @Override
  public void add(float value) {
    if (size == values.length) {
      values = Arrays.copyOf(values, size * 2);
    }
    values[size++] = value;
  }

  @Override
  public float get(int index) {
    // Only the upper bound is checked here; a negative index reaches the array access, which
    // throws ArrayIndexOutOfBoundsException.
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
    // The array keeps its length and old values, and later adds overwrite them.
    size = 0;
  }
}
