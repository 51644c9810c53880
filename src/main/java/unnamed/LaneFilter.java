package unnamed;

/**
 * Decides whether an item (a lane, event, component or file, as the caller hands in) is kept.
 */
public interface LaneFilter {

    boolean accepts(Object item);
}
