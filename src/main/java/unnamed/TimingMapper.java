package unnamed;

/**
 * Maps times in a timing context: the time an event starts at, the time it ends at, and the
 * start time bounded by the context's limit.
 */
public interface TimingMapper
{
  long computeTime(TimingContext context);

  long computeEndTime(TimingContext context);

  long computeBoundedTime(TimingContext context);
}
