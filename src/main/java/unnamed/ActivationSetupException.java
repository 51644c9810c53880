package unnamed;

/**
 * The activation manager could not be set up; the cause says why.
 */
public class ActivationSetupException extends ActivationException {

    public ActivationSetupException(Throwable cause) {
        super(cause);
    }

    public ActivationSetupException(String message) {
        super(message);
    }
}
