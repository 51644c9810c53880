package unnamed;

/**
 * Sizes of the user interface, in pixels at the standard scale.
 */
public enum Metrics {
  /** The base height of a row. */
  BASE(16);

  private final long pixels;

  Metrics(long pixels) {
    this.pixels = pixels;
  }

  public long getPixels() {
    return pixels;
  }
}
