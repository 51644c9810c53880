package unnamed;

/**
 * A service that is shut down with the application.
 */
public interface ShutdownListener {

    void shutdown();
}
