package unnamed;

/**
 * Notified once when a drag is committed.
 */
public interface CompletionCallback {

    /**
     * Executes the callback.
     */
    void onCompleted();
}
