package unnamed;

/**
 * The license server answered with an error that has no meaning here.
 */
public class UnknownServerException extends ActivationException {

    public UnknownServerException() {
    }

    public UnknownServerException(String message) {
        super(message);
    }

    public UnknownServerException(Throwable cause) {
        super(cause);
    }
}
