package unnamed;

/**
 * A layout target, as the timeline code reads it.
 */
public interface LayoutTarget {
}
