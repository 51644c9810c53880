package unnamed;

/**
 * The model a timeline item is configured from.
 */
public interface TimelineItemModel {
}
