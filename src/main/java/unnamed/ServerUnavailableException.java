/*
 * Unchecked exception built with no argument, a message or a cause.
 */
package unnamed;

/**
 * The license server is not available.
 */
public class ServerUnavailableException extends RuntimeException {

    public ServerUnavailableException() {
    }

    public ServerUnavailableException(String message) {
        super(message);
    }

    /**
     * The message defaults to the cause's toString.
     */
    public ServerUnavailableException(Throwable cause) {
        super(cause);
    }
}
