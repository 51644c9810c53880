package unnamed;

/**
 * Refreshing the license from the server failed.
 */
public class RefreshFailedException extends ActivationException {

    public RefreshFailedException() {
    }

    public RefreshFailedException(String message) {
        super(message);
    }

    public RefreshFailedException(Throwable cause) {
        super(cause);
    }
}
