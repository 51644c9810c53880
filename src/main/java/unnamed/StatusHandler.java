package unnamed;

/**
 * A window that messages about an operation are shown over.
 */
public interface StatusHandler {
}
