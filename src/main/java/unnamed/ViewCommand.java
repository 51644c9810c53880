package unnamed;

/**
 * Marker for the commands a document view registers notification filters for.
 */
public interface ViewCommand {
}
