package unnamed;

/**
 * Hears the errors of an operation, as text for the user.
 */
public interface ErrorSink {

    void reportError(String message);
}
