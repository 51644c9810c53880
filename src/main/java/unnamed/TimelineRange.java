package unnamed;

/**
 * Marker for the time range of a timeline item.
 */
public interface TimelineRange {
}
