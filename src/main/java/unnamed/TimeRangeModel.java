package unnamed;

/**
 * A time range of an envelope, from a start to an end time.
 */
public interface TimeRangeModel {
}
