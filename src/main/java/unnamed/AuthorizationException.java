package unnamed;

/**
 * Authorizing an activation code failed; the cause says why.
 */
public class AuthorizationException extends ActivationException {

    public AuthorizationException(Throwable cause) {
        super(cause);
    }

    public AuthorizationException(String message) {
        super(message);
    }
}
