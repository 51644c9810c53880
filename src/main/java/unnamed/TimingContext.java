package unnamed;

/**
 * The context times are mapped in: it resolves offsets to times and bounds them.
 */
public interface TimingContext
{
  /** The time at the offset from the context's origin. */
  long resolve(long offset);

  long getMinimum();

  long getMaximum();

  /** The latest time a mapped time may have. */
  long getLimit();
}
