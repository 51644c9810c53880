package unnamed;

/**
 * The account has no activation left for this host.
 */
public class TooManyActivationsException extends ActivationException {

    public TooManyActivationsException() {
    }

    public TooManyActivationsException(String message) {
        super(message);
    }

    public TooManyActivationsException(Throwable cause) {
        super(cause);
    }
}
