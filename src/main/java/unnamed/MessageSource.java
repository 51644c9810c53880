package unnamed;

/**
 * Marker for the objects that send messages to a message sink.
 */
public interface MessageSource {
}
