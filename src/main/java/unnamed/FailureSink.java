package unnamed;

/**
 * Told why an operation could not be done.
 */
public interface FailureSink {

    void onFailure(String message);
}
