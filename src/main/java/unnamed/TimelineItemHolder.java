package unnamed;

/**
 * Timeline item holder, as its callers use it: a value that holds a timeline item, or none.
 */
public class TimelineItemHolder {
    private final TimelineItem item;

    public TimelineItemHolder(TimelineItem item) {
        this.item = item;
    }

    public TimelineItem getItem() {
        return item;
    }
}
