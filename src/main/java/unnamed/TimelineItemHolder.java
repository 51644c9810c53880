package unnamed;

/**
 * Timeline item holder, as its callers use it.
 */
public class TimelineItemHolder {

    public TimelineItemHolder() {
    }

    public static TimelineItemHolder getItem() {
        return new TimelineItemHolder();
    }
}
