package unnamed;

/**
 * The user name or password was not accepted.
 */
public class InvalidCredentialsException extends ActivationException {

    public InvalidCredentialsException() {
    }

    public InvalidCredentialsException(String message) {
        super(message);
    }

    public InvalidCredentialsException(Throwable cause) {
        super(cause);
    }
}
