package unnamed;

/**
 * Marker for the state of a source that a note editor shows.
 */
public interface SourceState {
}
