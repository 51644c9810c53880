package unnamed;

/**
 * Marker for the widgets that insert widgets open under.
 */
public interface InsertParent {
}
