package unnamed;

/**
 * TODO
 */
public interface TimelineRange {
}
