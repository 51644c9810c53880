package unnamed;

/**
 * The server refused to refresh the license.
 */
public class RefreshRejectedException extends ActivationException {

    public RefreshRejectedException() {
    }

    public RefreshRejectedException(String message) {
        super(message);
    }

    public RefreshRejectedException(Throwable cause) {
        super(cause);
    }
}
