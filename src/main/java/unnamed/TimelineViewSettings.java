package unnamed;

/**
 * The view settings of a document's timelines.
 */
public class TimelineViewSettings {
    private final TimelineFit timelineFit = new TimelineFit(false);

    public TimelineFit getTimelineFit() {
        return timelineFit;
    }
}
