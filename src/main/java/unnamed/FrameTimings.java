package unnamed;

/**
 * Records when the render threads pass the points of a frame, to tell how long frames take.
 */
public final class FrameTimings {
  private static final int SIZE = 256;
  private static final long[] samples = new long[SIZE];
  private static int next;

  private FrameTimings() {
  }

  /** Records the current time. */
  public static synchronized void sample() {
    samples[next] = System.nanoTime();
    next = (next + 1) % SIZE;
  }

  /** The time between the last two samples, in nanoseconds; 0 with fewer than two. */
  public static synchronized long lastInterval() {
    final long last = samples[(next + SIZE - 1) % SIZE];
    final long before = samples[(next + SIZE - 2) % SIZE];
    return before == 0L ? 0L : last - before;
  }
}
