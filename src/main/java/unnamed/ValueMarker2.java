package unnamed;

/**
 * A value that is marked as belonging to a document root.
 */
public interface ValueMarker2 {
}
