package unnamed;

/**
 * What runs the tests of a client, as a test sees it.
 */
public interface ClientHandler {

    /**
     * Whether tests wait without a time limit, as when a developer steps through them.
     */
    boolean ignoresTimeouts();
}
