package unnamed;

/**
 * Activation failed for a reason that is not reported otherwise.
 */
public class UnknownActivationException extends ActivationException {

    public UnknownActivationException() {
    }

    public UnknownActivationException(String message) {
        super(message);
    }

    public UnknownActivationException(Throwable cause) {
        super(cause);
    }
}
