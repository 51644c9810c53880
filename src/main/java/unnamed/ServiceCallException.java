/*
 * Unchecked, so failed license service calls propagate without throws clauses.
 */
package unnamed;

/**
 * A call to the license service failed.
 */
public class ServiceCallException extends RuntimeException {

    public ServiceCallException(String message) {
        super(message);
    }

    public ServiceCallException(Throwable cause) {
        super(cause);
    }

    /**
     * Keeps the caller's message and the underlying failure as its cause.
     */
    public ServiceCallException(String message, Throwable cause) {
        super(message, cause);
    }
}
