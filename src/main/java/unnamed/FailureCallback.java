package unnamed;

/**
 * A completion that is also told why an operation failed.
 */
public interface FailureCallback {

    void onFailure(Exception error);
}
