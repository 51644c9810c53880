package unnamed;

/**
 * Marker for the event lists of editable sources.
 */
public interface EventSequence {
}
