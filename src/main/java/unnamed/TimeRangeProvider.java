package unnamed;

/**
 * Gives a time range, when it has one.
 */
public interface TimeRangeProvider {

    boolean hasRange();
}
