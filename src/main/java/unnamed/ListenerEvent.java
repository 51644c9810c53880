package unnamed;

/**
 * A file of a library that was added, removed or updated, as the browser's listeners hear it.
 */
public interface ListenerEvent {
}
