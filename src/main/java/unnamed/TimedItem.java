package unnamed;

/**
 * An item placed in time between a start and an end.
 */
public interface TimedItem {
    long getTime();

    long getStartTime();

    long getEndTime();
}
