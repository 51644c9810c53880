package unnamed;

/**
 * The user was logged out while the request ran.
 */
public class LoggedOutException extends ActivationException {

    public LoggedOutException() {
    }

    public LoggedOutException(String message) {
        super(message);
    }

    public LoggedOutException(Throwable cause) {
        super(cause);
    }
}
