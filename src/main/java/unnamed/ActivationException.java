package unnamed;

/**
 * Base of the failures reported while activating, refreshing or checking a license. Unchecked,
 * since the panels catch them around calls that do not declare them.
 */
public class ActivationException extends RuntimeException {

    public ActivationException() {
    }

    public ActivationException(String message) {
        super(message);
    }

    public ActivationException(Throwable cause) {
        super(cause);
    }

    public ActivationException(String message, Throwable cause) {
        super(message, cause);
    }
}
