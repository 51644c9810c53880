package unnamed;

/**
 * Marker for the description of an event to insert as a clip.
 */
public interface EventSpec {
}
