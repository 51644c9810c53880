package unnamed;

/**
 * A marker node, as the timeline code reads it.
 */
public interface MarkerNode {
}
