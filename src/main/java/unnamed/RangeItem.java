package unnamed;

/**
 * A timeline item that stands for a range of time.
 */
public interface RangeItem extends TimelineItem {
}
