package unnamed;

/**
 * A timeline renderer, as the timeline code reads it.
 */
public interface TimelineRenderer {
}
