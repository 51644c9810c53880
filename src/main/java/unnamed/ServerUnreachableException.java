package unnamed;

/**
 * The license server could not be reached.
 */
public class ServerUnreachableException extends ActivationException {

    public ServerUnreachableException() {
    }

    public ServerUnreachableException(String message) {
        super(message);
    }

    public ServerUnreachableException(Throwable cause) {
        super(cause);
    }
}
