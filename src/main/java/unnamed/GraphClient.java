package unnamed;

/**
 * Who asks a project for its dependency graph; each client gets a graph built for its own use.
 */
public enum GraphClient {
    /** The in-app tests, which check the graph. */
    TEST_RUNNER
}
