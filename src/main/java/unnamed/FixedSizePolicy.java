package unnamed;

/**
 * Keeps the preferred size, whatever space is available.
 */
public final class FixedSizePolicy implements SizePolicy {
  private static final FixedSizePolicy INSTANCE = new FixedSizePolicy();

  private FixedSizePolicy() {
  }

  public static FixedSizePolicy get() {
    return INSTANCE;
  }

  @Override
  public long size(long available, long preferred) {
    return preferred;
  }
}
