package unnamed;

import java.util.Arrays;

/**
 * A fixed set of ints, kept as a bit mask for the values 0 to 60 and as a sorted array of all
 * values, with the smallest and largest value for a quick range check.
 */
abstract class IntSetBase {
  protected final IntSetContext context;
  protected final int[] sortedValues;
  protected final long lowBits;
  protected final int minValue;
  protected final int maxValue;

  protected IntSetBase(IntSetContext context, int[] values) {
    this.context = context;
    this.sortedValues = values.clone();
    Arrays.sort(this.sortedValues);
    long bits = 0L;
    for (int value : this.sortedValues) {
      if (value >= 0 && value <= 60) bits |= 1L << value;
    }
    this.lowBits = bits;
    this.minValue = sortedValues.length > 0 ? sortedValues[0] : Integer.MAX_VALUE;
    this.maxValue = sortedValues.length > 0 ? sortedValues[sortedValues.length - 1] : Integer.MIN_VALUE;
  }

  public abstract boolean containsValue(int value);

  /** Whether any of the first count values of the array is in the set. */
  public abstract boolean containsAny(int[] values, int count);
}
