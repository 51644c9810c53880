package unnamed;

/**
 * Told when an operation fails.
 */
public interface FailureListener {

    void onFailure(Exception error);
}
