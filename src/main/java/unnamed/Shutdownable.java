package unnamed;

/**
 * Something that can be shut down.
 */
interface Shutdownable {

    void shutdown();
}
