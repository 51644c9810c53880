package unnamed;

/**
 * Says where in time a timed item falls.
 */
public interface TimingStrategy {
    long getTime(TimedItem item);

    long getStartTime(TimedItem item);

    long getEndTime(TimedItem item);
}
