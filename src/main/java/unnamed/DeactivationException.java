package unnamed;

/**
 * Giving the activation back to the server failed; the cause says why.
 */
public class DeactivationException extends ActivationException {

    public DeactivationException(Throwable cause) {
        super(cause);
    }

    public DeactivationException(String message) {
        super(message);
    }
}
