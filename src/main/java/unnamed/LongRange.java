package unnamed;

/**
 * A range of longs from a minimum to a maximum, both included.
 */
public final class LongRange {
  private final long min;
  private final long max;

  public LongRange(long min, long max) {
    this.min = min;
    this.max = max;
  }

  public long getMin() {
    return min;
  }

  public long getMax() {
    return max;
  }

  /** The value brought into the range. */
  public long clamp(long value) {
    return Math.max(min, Math.min(max, value));
  }
}
