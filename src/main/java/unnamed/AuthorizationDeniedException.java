/*
 * An unchecked exception reporting a denied authorization, made with no detail, with a message, or
 * with a cause.
 */
package unnamed;

/**
 * The license service denied the authorization.
 */
public class AuthorizationDeniedException extends RuntimeException {

    public AuthorizationDeniedException() {
    }

    public AuthorizationDeniedException(String message) {
        super(message);
    }

    /**
     * The detail message becomes the cause's toString(), or null when the cause is null.
     */
    public AuthorizationDeniedException(Throwable cause) {
        super(cause);
    }
}
