package unnamed;

/**
 * Refers to an item of a timeline.
 */
public interface ItemRef {

    TimelineItem getTimelineItem();
}
