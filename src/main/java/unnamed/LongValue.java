package unnamed;

/**
 * A style given by its number, as the theme numbers styles.
 */
public class LongValue {
  private final long value;

  public LongValue(final long value) {
    this.value = value;
  }

  public long getValue() {
    return value;
  }

  @Override
  public boolean equals(final Object o) {
    return o instanceof LongValue && ((LongValue) o).value == value;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(value);
  }
}
