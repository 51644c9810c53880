package unnamed;

/**
 * A sourced item, as the timeline code reads it.
 */
public interface SourcedItem {
    TimelineItem getSource();
}
