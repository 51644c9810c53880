package unnamed;

/**
 * Identifies what a listener of a library browser listens to.
 */
public interface ListenerKey {
}
