package unnamed;

/**
 * A connection that can be closed and waited for until its threads have ended.
 */
public interface ConnectionLifecycle {

    void close();

    void awaitTermination();
}
