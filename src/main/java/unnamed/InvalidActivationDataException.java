package unnamed;

/**
 * The activation data sent back by the server could not be used.
 */
public class InvalidActivationDataException extends ActivationException {

    public InvalidActivationDataException() {
    }

    public InvalidActivationDataException(String message) {
        super(message);
    }

    public InvalidActivationDataException(Throwable cause) {
        super(cause);
    }
}
