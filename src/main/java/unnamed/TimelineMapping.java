package unnamed;

/**
 * How a track's state maps onto the timeline, as a value its views follow.
 */
public interface TimelineMapping extends MeterSource {
}
